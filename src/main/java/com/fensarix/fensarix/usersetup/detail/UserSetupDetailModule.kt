/*
 * Supplies the detail screen's presenter and the two use cases it needs, each under PerScreen, so
 * one component instance builds at most one of each. The repositories come from the AppComponent
 * dependency, and the presenter provider receives the scoped use cases built here.
 */
package com.fensarix.fensarix.usersetup.detail

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase

import dagger.Module
import dagger.Provides

@Module
class UserSetupDetailModule {
    @PerScreen
    @Provides
    fun providePresenter(userUseCase: UserUseCase, pictureUseCase: PictureUseCase): UserSetupDetailPresenter
            = UserSetupDetailPresenter(userUseCase, pictureUseCase)
    @PerScreen
    @Provides
    fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository): UserUseCase
            = UserUseCase(userRepository, masterDataRepository)
    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository): PictureUseCase
            = PictureUseCase(storageRepository)
}
