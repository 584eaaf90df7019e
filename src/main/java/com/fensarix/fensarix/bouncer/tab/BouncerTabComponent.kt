/*
 * Dagger component that builds this screen's graph on top of AppComponent's bindings and injects
 * BouncerTabView's fields.
 */
package com.fensarix.fensarix.bouncer.tab

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [BouncerTabModule::class])
interface BouncerTabComponent {
    fun inject(view: BouncerTabView)
}
