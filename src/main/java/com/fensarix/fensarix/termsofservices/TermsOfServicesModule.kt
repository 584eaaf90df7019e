/*
 * Dagger module that constructs the terms presenter, kept to one instance per component by the
 * PerScreen scope.
 */
package com.fensarix.fensarix.termsofservices

import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Module
import dagger.Provides

@Module
class TermsOfServicesModule {

    @PerScreen
    @Provides
    fun providePresenter(): TermsOfServicesPresenter {
        return TermsOfServicesPresenter()
    }
}
