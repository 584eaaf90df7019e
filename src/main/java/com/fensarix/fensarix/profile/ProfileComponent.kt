/*
 * Dagger component, scoped PerScreen, that builds the profile graph from AppComponent plus
 * ProfileModule and injects a ProfileView.
 */
package com.fensarix.fensarix.profile

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ProfileModule::class))
interface ProfileComponent {
    fun inject(profileFragment: ProfileView)
}
