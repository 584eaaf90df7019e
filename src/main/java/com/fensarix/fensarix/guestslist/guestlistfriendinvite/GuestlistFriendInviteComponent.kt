/*
 * Per-screen Dagger component that uses AppComponent's exposed bindings plus
 * GuestlistFriendInviteModule to inject a GuestlistFriendInviteView.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(
    modules = [GuestlistFriendInviteModule::class],
    dependencies = [AppComponent::class]
)
interface GuestlistFriendInviteComponent {
    fun inject(view: GuestlistFriendInviteView)
}
