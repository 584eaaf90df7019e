/*
 * Fills the presenter field of an EventDetailView with a presenter taken from a Provider each time
 * injectMembers runs.
 */
package com.fensarix.fensarix.events.eventdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailView_MembersInjector
    implements MembersInjector<EventDetailView> {
  private final Provider<EventDetailPresenter> presenterProvider;

  public EventDetailView_MembersInjector(Provider<EventDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventDetailView> create(
      Provider<EventDetailPresenter> presenterProvider) {
    return new EventDetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventDetailView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventDetailView instance, EventDetailPresenter presenter) {
    // Writes the field directly, so presenter must stay reachable from this package; making it
    // private would break this assignment.
    instance.presenter = presenter;
  }
}
