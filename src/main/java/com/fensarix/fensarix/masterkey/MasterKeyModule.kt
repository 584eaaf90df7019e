/*
 * Supplies Dagger with the screen's presenter and the two use cases it needs. The repositories
 * those use cases wrap are not provided here, so they come from AppComponent. Each binding is
 * scoped with PerScreen, so one built MasterKeyComponent reuses a single instance of each.
 */
package com.fensarix.fensarix.masterkey

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class MasterKeyModule {

    @PerScreen
    @Provides
    fun providePresenter(
            userUseCase: UserUseCase,
            pictureUseCase: PictureUseCase): MasterKeyPresenter {
        return MasterKeyPresenter(
                            userUseCase,
                            pictureUseCase)
    }

    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository): PictureUseCase
            = PictureUseCase(storageRepository)

    @PerScreen
    @Provides
    fun provideUserUseCase(
            userRepository: UserRepository,
            masterDataRepository: MasterDataRepository
    ): UserUseCase
            = UserUseCase(userRepository, masterDataRepository)
}
