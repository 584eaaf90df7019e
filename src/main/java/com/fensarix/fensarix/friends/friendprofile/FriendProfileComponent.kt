/*
 * Dagger component for the friend profile screen that takes its bindings from the application
 * component and FriendProfileModule, and injects FriendProfileView.
 */
package com.fensarix.fensarix.friends.friendprofile

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(FriendProfileModule::class))
@PerScreen
interface FriendProfileComponent {
    fun inject(view: FriendProfileView)
}
