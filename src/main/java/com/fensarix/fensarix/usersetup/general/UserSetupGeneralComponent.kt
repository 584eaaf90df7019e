/*
 * Dagger component for the general user-setup screen, which combines AppComponent's bindings with
 * the screen module to inject a UserSetupGeneralView.
 */
package com.fensarix.fensarix.usersetup.general

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen

import dagger.Component

@Component(modules = [(UserSetupGeneralModule::class)], dependencies = [(AppComponent::class)])
@PerScreen
interface UserSetupGeneralComponent {

    fun inject(view: UserSetupGeneralView)

}
