/*
 * Builds login-screen objects once per screen from AppComponent's bindings and LoginModule's
 * providers, then injects them into LoginView.
 */
package com.fensarix.fensarix.login

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [LoginModule::class])
interface LoginComponent {
    fun inject(view: LoginView)
}
