/*
 * Supplies the application Context and the preferences-backed app state store, and includes
 * AppDbModule so its repository bindings join the same graph.
 */
package com.fensarix.fensarix.dependencyinjection

import android.app.Application
import android.content.Context
import com.fensarix.fensarix.R
import com.fensarix.fensarix.data.SharedPreferencesAppStateRepository
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [(AppDbModule::class)])
class AppModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application.applicationContext

    @Provides
    @Singleton
    fun provideAppStateRepository(context: Context): AppStateRepository =
        SharedPreferencesAppStateRepository(context, R.string.preference_file)
}
