/*
 * Dagger component scoped to one screen that combines AppComponent's bindings with GuestlistModule
 * and injects them into a GuestlistView.
 */
package com.fensarix.fensarix.guestslist.guestlist

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [(AppComponent::class)], modules = [(GuestlistModule::class)])
interface GuestlistComponent {
    fun inject(view: GuestlistView)
}
