/*
 * Dagger component with one scope per screen: it combines PrviacyNotificationsModule with bindings
 * that AppComponent exposes, and injects PrviacyNotificationsView.
 */
package com.fensarix.fensarix.prviacynotifications

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(
        modules = [
            (PrviacyNotificationsModule::class)
        ], dependencies =
        [
            (AppComponent::class)
        ]
)
interface PrviacyNotificationsComponent {
    fun inject(view: PrviacyNotificationsView)
}
