/*
 * Dagger component for the verification screen; it draws app-wide bindings from AppComponent and
 * injects one view per build.
 */
package com.fensarix.fensarix.verificationrequired

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [VerificationRequiredModule::class])
interface VerificationRequiredComponent {
    fun inject(verificationrequiredView: VerificationRequiredView)
}
