/*
 * Supplies this screen's graph. A UserUseCase is built from two repositories, which must be
 * exposed by AppComponent, and the presenter is built from that use case. Both are PerScreen, so
 * each component gives out a single instance.
 */
package com.fensarix.fensarix.prviacynotifications

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class PrviacyNotificationsModule {

    @PerScreen
    @Provides
    fun provideUserUseCase(userRepository: UserRepository,
                           masterDataRepository: MasterDataRepository): UserUseCase {
        return UserUseCase(userRepository, masterDataRepository)
    }

    @PerScreen
    @Provides
    fun providePresenter(userUserCase: UserUseCase): PrviacyNotificationsPresenter {
        // The concrete presenter type is provided, not the contract interface, because the View's
        // @Inject field asks for PrviacyNotificationsPresenter.
        return PrviacyNotificationsPresenter(userUserCase)
    }

}
