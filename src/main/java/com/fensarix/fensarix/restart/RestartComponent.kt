/*
 * Dagger component for the restart screen that combines AppComponent bindings with RestartModule
 * to inject a RestartView.
 */
package com.fensarix.fensarix.restart

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [(AppComponent::class)], modules = [(RestartModule::class)])
interface RestartComponent {
    fun inject(restartView: RestartView)
}
