package com.fensarix.fensarix.usersetup.detail

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen

import dagger.Component

/**
 * Screen-scoped Dagger graph that takes app-wide bindings from AppComponent and the presenter and
 * use cases from UserSetupDetailModule.
 */
@PerScreen
@Component(dependencies = [AppComponent::class], modules = [UserSetupDetailModule::class])
interface UserSetupDetailComponent {
    fun inject(view: UserSetupDetailView)
}
