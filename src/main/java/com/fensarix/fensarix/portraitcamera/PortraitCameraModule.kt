/*
 * Builds the camera screen's presenter together with the two use cases it needs. The repositories
 * come from the parent AppComponent. Within one component, the presenter and both use cases are
 * each created once and then reused.
 */
package com.fensarix.fensarix.portraitcamera

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class PortraitCameraModule {
    @PerScreen
    @Provides
    fun providePresenter(userUseCase: UserUseCase, pictureUseCase: PictureUseCase): PortraitCameraPresenter {
        return PortraitCameraPresenter(userUseCase, pictureUseCase)
    }

    @PerScreen
    @Provides
    fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository): UserUseCase {
        return UserUseCase(userRepository, masterDataRepository)
    }

    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository): PictureUseCase {
        return PictureUseCase(storageRepository)
    }
}
