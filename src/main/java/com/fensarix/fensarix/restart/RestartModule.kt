/*
 * Supplies the restart screen's presenter to Dagger as one RestartPresenter per PerScreen-scoped
 * component.
 */
package com.fensarix.fensarix.restart

import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Module
import dagger.Provides

@Module
class RestartModule {
    @PerScreen @Provides fun providePresenter(): RestartPresenter {
        return RestartPresenter()
    }
}
