/*
 * Dagger component, scoped per screen, that combines bindings from AppComponent with
 * ChangePasswordModule and injects them into ChangePasswordView.
 */
package com.fensarix.fensarix.changepassword

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [ChangePasswordModule::class])
interface ChangePasswordComponent {
    fun inject(view: ChangePasswordView)
}
