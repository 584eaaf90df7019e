/*
 * Dagger component for the contacts screen: it builds ContactsModule's bindings on top of
 * AppComponent and injects them into ContactsView.
 */
package com.fensarix.fensarix.contacts

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(
		modules = [(ContactsModule::class)],
		dependencies = [(AppComponent::class)]
)
interface ContactsComponent {
	fun inject(view: ContactsView)
}
