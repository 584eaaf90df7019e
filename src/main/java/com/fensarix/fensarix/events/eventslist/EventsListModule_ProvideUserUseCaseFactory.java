/*
 * Creates a UserUseCase from the EventsListModule, a UserRepository and a MasterDataRepository.
 * get() forwards to the static provideInstance, which resolves the user repository before the
 * master data repository and passes both to proxyProvideUserUseCase. That method calls the
 * module's provideUserUseCase and rejects a null result. Each get() repeats the whole path, since
 * this class stores no instance.
 */
package com.fensarix.fensarix.events.eventslist;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsListModule_ProvideUserUseCaseFactory  implements Factory<UserUseCase> {
    private final EventsListModule module;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<MasterDataRepository> masterDataRepositoryProvider;

    public EventsListModule_ProvideUserUseCaseFactory(
            EventsListModule module,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MasterDataRepository> masterDataRepositoryProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    }

    @Override
    public UserUseCase get() {
        return provideInstance(module, userRepositoryProvider, masterDataRepositoryProvider);
    }

    public static UserUseCase provideInstance(
            EventsListModule module,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MasterDataRepository> masterDataRepositoryProvider) {
        return proxyProvideUserUseCase(module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
    }

    /**
     * Stores its arguments unchecked; the events list component passes adapters over AppComponent
     * accessors, which throw on a null repository when resolved.
     */
    public static EventsListModule_ProvideUserUseCaseFactory create(
            EventsListModule module,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MasterDataRepository> masterDataRepositoryProvider) {
        return new EventsListModule_ProvideUserUseCaseFactory(
                module, userRepositoryProvider, masterDataRepositoryProvider);
    }

    public static UserUseCase proxyProvideUserUseCase(
        EventsListModule instance,
        UserRepository userRepository,
        MasterDataRepository masterDataRepository) {
        // A module method returning null raises NullPointerException with a fixed message rather
        // than returning null to the caller.
        return Preconditions.checkNotNull(
                instance.provideUserUseCase(userRepository, masterDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
