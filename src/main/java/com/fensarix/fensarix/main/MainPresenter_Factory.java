/*
 * Constructs MainPresenter directly through its constructor, with no module in between. get()
 * passes seven use-case providers to provideInstance, which resolves each one and calls new
 * MainPresenter. newMainPresenter offers the same construction for callers that already hold the
 * use cases. Unlike MainModule_ProvidePresenterFactory, no null check is needed, because a
 * constructor call never yields null. Each get() builds a new presenter.
 */
package com.fensarix.fensarix.main;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.MessagingUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Serves as a Provider<MainPresenter> whose instances come from the constructor, not from
 * MainModule.providePresenter.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MessagingUseCase> messagingUserCaseProvider;
  private final Provider<UserUseCase> userUseCaseProvider;
  private final Provider<FriendsUseCase> friendsUseCaseProvider;
  private final Provider<PictureUseCase> pictureUseCaseProvider;
  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;
  private final Provider<EventsUseCase> eventsUseCaseProvider;
  private final Provider<AppStateUseCase> appStateUseCaseProvider;
  /**
   * Stores the seven providers without calling them, so no use case is created until get().
   */
  public MainPresenter_Factory(Provider<MessagingUseCase> messagingUserCaseProvider, Provider<UserUseCase> userUseCaseProvider, Provider<FriendsUseCase> friendsUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider, Provider<DeepLinkUseCase> deepLinkUseCaseProvider, Provider<EventsUseCase> eventsUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.messagingUserCaseProvider = messagingUserCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override 
  public MainPresenter get() {
    // Delegates to the static builder so the instance and static paths stay identical.
    return provideInstance(messagingUserCaseProvider, userUseCaseProvider, friendsUseCaseProvider, pictureUseCaseProvider, deepLinkUseCaseProvider, eventsUseCaseProvider, appStateUseCaseProvider);
  }

  public static MainPresenter provideInstance(Provider<MessagingUseCase> messagingUserCaseProvider, Provider<UserUseCase> userUseCaseProvider, Provider<FriendsUseCase> friendsUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider, Provider<DeepLinkUseCase> deepLinkUseCaseProvider, Provider<EventsUseCase> eventsUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    // The providers are resolved left to right in the MainPresenter constructor's parameter order:
    // messaging, user, friends, picture, deep link, events, app state. Every call creates a new
    // MainPresenter from freshly requested use cases.
    return new MainPresenter(messagingUserCaseProvider.get(), userUseCaseProvider.get(), friendsUseCaseProvider.get(), pictureUseCaseProvider.get(), deepLinkUseCaseProvider.get(), eventsUseCaseProvider.get(), appStateUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor for building the factory.
   */
  public static MainPresenter_Factory create(Provider<MessagingUseCase> messagingUserCaseProvider, Provider<UserUseCase> userUseCaseProvider, Provider<FriendsUseCase> friendsUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider, Provider<DeepLinkUseCase> deepLinkUseCaseProvider, Provider<EventsUseCase> eventsUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new MainPresenter_Factory(messagingUserCaseProvider, userUseCaseProvider, friendsUseCaseProvider, pictureUseCaseProvider, deepLinkUseCaseProvider, eventsUseCaseProvider, appStateUseCaseProvider);
  }

  /**
   * Skips the providers entirely and passes the given use cases straight to the constructor in the
   * same positional order.
   */
  public static MainPresenter newMainPresenter(MessagingUseCase muc, UserUseCase uuc, FriendsUseCase fuc, PictureUseCase puc, DeepLinkUseCase dluc, EventsUseCase euc, AppStateUseCase asuc) {
    return new MainPresenter(muc, uuc, fuc, puc, dluc, euc, asuc);
  }
}
