/*
 * Declares a per-screen Dagger graph that draws on AppComponent and MasterKeyModule to fill
 * MasterKeyView's injected fields.
 */
package com.fensarix.fensarix.masterkey

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [MasterKeyModule::class])
interface MasterKeyComponent {
    fun inject(view: MasterKeyView)
}
