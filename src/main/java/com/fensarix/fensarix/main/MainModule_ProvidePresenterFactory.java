/*
 * Provides a MainPresenter through MainModule.providePresenter, using seven use-case providers.
 * get() hands the module and providers to provideInstance, which resolves each provider in turn.
 * proxyProvidePresenter then passes the seven use cases positionally to the module and fails on a
 * null result. Each get() repeats the lookups and the module call, so sharing of use cases across
 * presenters is decided by the providers supplied at construction.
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Usable as a Provider<MainPresenter>; its get() is the only path here that calls
 * providePresenter.
 */
public final class MainModule_ProvidePresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;
  private final Provider<MessagingUseCase> messagingUserCaseProvider;
  private final Provider<UserUseCase> userUseCaseProvider;
  private final Provider<FriendsUseCase> friendsUseCaseProvider;
  private final Provider<PictureUseCase> pictureUseCaseProvider;
  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;
  private final Provider<EventsUseCase> eventsUseCaseProvider;
  private final Provider<AppStateUseCase> appStateUseCaseProvider;
  /**
   * Keeps the seven providers unresolved, so building this factory triggers no use-case creation.
   * The argument order here must stay aligned with create and provideInstance.
   */
  public MainModule_ProvidePresenterFactory(MainModule module, Provider<MessagingUseCase> messagingUserCaseProvider, Provider<UserUseCase> userUseCaseProvider, Provider<FriendsUseCase> friendsUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider, Provider<DeepLinkUseCase> deepLinkUseCaseProvider, Provider<EventsUseCase> eventsUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.module = module;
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
    // Forwards to the static method so the same steps serve instance and static callers.
    return provideInstance(module, messagingUserCaseProvider, userUseCaseProvider, friendsUseCaseProvider, pictureUseCaseProvider, deepLinkUseCaseProvider, eventsUseCaseProvider, appStateUseCaseProvider);
  }

  public static MainPresenter provideInstance(MainModule module, Provider<MessagingUseCase> messagingUserCaseProvider, Provider<UserUseCase> userUseCaseProvider, Provider<FriendsUseCase> friendsUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider, Provider<DeepLinkUseCase> deepLinkUseCaseProvider, Provider<EventsUseCase> eventsUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    // Each provider is asked exactly once per call, left to right: messaging, user, friends,
    // picture, deep link, events, app state. An exception from any of them prevents the later ones
    // and the module call from running.
    return proxyProvidePresenter(module, messagingUserCaseProvider.get(), userUseCaseProvider.get(), friendsUseCaseProvider.get(), pictureUseCaseProvider.get(), deepLinkUseCaseProvider.get(), eventsUseCaseProvider.get(), appStateUseCaseProvider.get());
  }

  /**
   * Same result as the constructor, available as a static call.
   */
  public static MainModule_ProvidePresenterFactory create(MainModule module, Provider<MessagingUseCase> messagingUserCaseProvider, Provider<UserUseCase> userUseCaseProvider, Provider<FriendsUseCase> friendsUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider, Provider<DeepLinkUseCase> deepLinkUseCaseProvider, Provider<EventsUseCase> eventsUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new MainModule_ProvidePresenterFactory(module, messagingUserCaseProvider, userUseCaseProvider, friendsUseCaseProvider, pictureUseCaseProvider, deepLinkUseCaseProvider, eventsUseCaseProvider, appStateUseCaseProvider);
  }

  /**
   * Parameters are positional. muc, uuc, fuc, puc, dluc, euc and asuc map to the messaging, user,
   * friends, picture, deep link, events and app state use cases, in the order providePresenter
   * declares them.
   */
  public static MainPresenter proxyProvidePresenter(MainModule instance, MessagingUseCase muc, UserUseCase uuc, FriendsUseCase fuc, PictureUseCase puc, DeepLinkUseCase dluc, EventsUseCase euc, AppStateUseCase asuc) {
    // A null from providePresenter raises a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(instance.providePresenter(muc, uuc, fuc, puc, dluc, euc, asuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
