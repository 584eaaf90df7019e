/*
 * Dagger component scoped with PerScreen that layers EventDetailModule's bindings on AppComponent
 * and fills the injected fields of an EventDetailView.
 */
package com.fensarix.fensarix.events.eventdetail

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen

import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [EventDetailModule::class])
interface EventDetailComponent {
    fun inject(eventDetailView: EventDetailView)
}
