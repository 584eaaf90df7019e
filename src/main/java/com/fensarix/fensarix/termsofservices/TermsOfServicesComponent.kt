/*
 * Dagger component, scoped per screen, that depends on AppComponent and uses TermsOfServicesModule
 * to inject a TermsOfServicesView.
 */
package com.fensarix.fensarix.termsofservices

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [TermsOfServicesModule::class])
interface TermsOfServicesComponent
{
    fun inject(target: TermsOfServicesView)

}
