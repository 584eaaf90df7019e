/*
 * Dagger component for the bouncer paper screen, built on AppComponent and BouncerPaperModule,
 * which injects BouncerPaperView.
 */
package com.fensarix.fensarix.bouncer.paper

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(BouncerPaperModule::class))
interface BouncerPaperComponent {

    fun inject(view: BouncerPaperView)
}
