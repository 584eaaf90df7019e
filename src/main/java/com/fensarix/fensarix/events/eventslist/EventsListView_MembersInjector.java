/*
 * Sets the presenter field of an already constructed EventsListView, taking a fresh value from the
 * held Provider on each injectMembers call.
 */
package com.fensarix.fensarix.events.eventslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsListView_MembersInjector
    implements MembersInjector<EventsListView> {
  private final Provider<EventsListPresenter> presenterProvider;

  public EventsListView_MembersInjector(Provider<EventsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventsListView> create(
      Provider<EventsListPresenter> presenterProvider) {
    return new EventsListView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventsListView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EventsListView instance, EventsListPresenter presenter) {
    // This is a plain field write, so the field must stay visible from this package, and a later
    // injection replaces any earlier presenter.
    instance.presenter = presenter;
  }
}
