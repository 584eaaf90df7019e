/*
 * Supplies the verification screen's presenter and the two use cases it needs. The repositories
 * they wrap are not provided here, so Dagger must obtain them from AppComponent.
 */
package com.fensarix.fensarix.verificationrequired

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class VerificationRequiredModule {
    /**
     * PerScreen scope gives one presenter per component instance, and each injectDependencies call
     * builds a fresh component.
     */
    @Provides
    @PerScreen
    fun providePresenter(userUseCase: UserUseCase,
                         appStateUseCase: AppStateUseCase): VerificationRequiredPresenter {
        return VerificationRequiredPresenter(userUseCase, appStateUseCase)
    }

    /**
     * The use cases share that scope, so within one component the presenter gets single instances.
     */
    @Provides
    @PerScreen
    fun provideUserUseCase(userRepository: UserRepository,
                           masterDataRepository: MasterDataRepository
    ): UserUseCase {
        return UserUseCase(userRepository, masterDataRepository)
    }

    @Provides
    @PerScreen
    fun provideAppStateUseCase(appStateRepository: AppStateRepository): AppStateUseCase {
        return AppStateUseCase(appStateRepository)
    }
}
