/*
 * Dagger component for the friends screen, scoped per screen, that uses FriendsModule and the
 * bindings AppComponent exposes to inject FriendsView.
 */
package com.fensarix.fensarix.friends.friendslist

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen

import dagger.Component

@PerScreen
@Component(modules = [(FriendsModule::class)], dependencies = [(AppComponent::class)])
interface FriendsComponent {
    fun inject(view: FriendsView)
}
