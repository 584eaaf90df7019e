/*
 * Dagger module that builds one UserUseCase per screen scope from the user and master-data
 * repositories and passes it to a new UserSetupGeneralPresenter, so the presenter works on that
 * scoped use case.
 */
package com.fensarix.fensarix.usersetup.general

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.UserUseCase

import dagger.Module
import dagger.Provides

@Module
class UserSetupGeneralModule {

    @Provides
    @PerScreen
    fun providePresenter(userUseCase : UserUseCase) = UserSetupGeneralPresenter (userUseCase)

    @Provides
    @PerScreen
    fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository) = UserUseCase(userRepository, masterDataRepository)

}
