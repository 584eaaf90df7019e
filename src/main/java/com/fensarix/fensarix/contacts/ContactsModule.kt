/*
 * Provides a ContactsPresenter to ContactsComponent, scoped with PerScreen.
 */
package com.fensarix.fensarix.contacts

import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Module
import dagger.Provides

@Module
class ContactsModule {
	@PerScreen
	@Provides
	fun providePresenter(): ContactsPresenter {
		return ContactsPresenter()
	}
}
