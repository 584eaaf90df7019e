/*
 * Dagger component for the root screen that combines AppComponent bindings with RootModule to
 * inject a RootView.
 */
package com.fensarix.fensarix.root

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [(AppComponent::class)], modules = [(RootModule::class)])
interface RootComponent {
    fun inject(rootView: RootView)
}
