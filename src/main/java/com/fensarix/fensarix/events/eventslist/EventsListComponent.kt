/*
 * Dagger component in screen scope: takes its bindings from AppComponent and EventsListModule and
 * injects EventsListView.
 */
package com.fensarix.fensarix.events.eventslist

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen

import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [(EventsListModule::class)])
interface EventsListComponent {

    fun inject(eventsListView: EventsListView)
}
