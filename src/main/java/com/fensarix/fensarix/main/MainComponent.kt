/*
 * Per-screen Dagger component that combines AppComponent's bindings with MainModule to inject
 * MainView's presenter.
 */
package com.fensarix.fensarix.main

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = arrayOf(MainModule::class))
interface MainComponent {
    fun inject(mainView: MainView)
}
