/*
 * Dagger component, scoped per screen and dependent on AppComponent, that injects
 * PortraitCameraView with its presenter.
 */
package com.fensarix.fensarix.portraitcamera

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [PortraitCameraModule::class])
interface PortraitCameraComponent {
    fun inject(portraitCameraView: PortraitCameraView)
}
