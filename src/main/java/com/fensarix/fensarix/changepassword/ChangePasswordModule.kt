/*
 * Dagger module for the change-password screen. It builds a UserUseCase from the user and
 * master-data repositories and passes it to a new ChangePasswordPresenter. Both bindings are
 * @PerScreen, so each component built with this module reuses one instance of each.
 */
package com.fensarix.fensarix.changepassword

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordModule {
    @PerScreen
    @Provides
    fun providePresenter(userUseCase: UserUseCase): ChangePasswordPresenter {
        return ChangePasswordPresenter(userUseCase)
    }

    /**
     * Neither repository is provided in this module, so both must come from the component's
     * dependency.
     */
    @PerScreen
    @Provides
    fun provideUserUseCase(
        userRepository: UserRepository,
        masterDataRepository: MasterDataRepository
    ): UserUseCase {
        return UserUseCase(userRepository, masterDataRepository)
    }
}
