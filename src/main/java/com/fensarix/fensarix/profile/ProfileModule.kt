/*
 * Supplies the profile presenter and the four use cases it depends on, each built from
 * repositories that this module does not provide itself. Every binding is PerScreen, so within one
 * ProfileComponent each use case is created once. That same instance is handed to the presenter
 * and to anything else injected from that component.
 */
package com.fensarix.fensarix.profile

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.repositories.DebugInfoRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.DebugInfoUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class ProfileModule {

    /**
     * Dagger fills these four parameters from the use-case providers below, so the presenter gets
     * the per-screen instances rather than fresh ones.
     */
    @PerScreen
    @Provides
    fun providePresenter(userUseCase: UserUseCase, pictureUseCase: PictureUseCase, debugInfoUseCase: DebugInfoUseCase, appStateUseCase: AppStateUseCase): ProfilePresenter {
        return ProfilePresenter(userUseCase, pictureUseCase, debugInfoUseCase, appStateUseCase)
    }

    @PerScreen
    @Provides
    fun provideDebugInfoUseCase(debugInfoRepository: DebugInfoRepository): DebugInfoUseCase {
        return DebugInfoUseCase(debugInfoRepository)
    }

    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository): PictureUseCase {
        return PictureUseCase(storageRepository)
    }

    /**
     * Needs both the user and master-data repositories, so both must be reachable from the
     * component.
     */
    @PerScreen
    @Provides
    fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository): UserUseCase {
        return UserUseCase(userRepository, masterDataRepository)
    }

    @PerScreen
    @Provides
    fun provideAppStateUseCase(appStateRepository: AppStateRepository): AppStateUseCase {
        return AppStateUseCase(appStateRepository)
    }
}
