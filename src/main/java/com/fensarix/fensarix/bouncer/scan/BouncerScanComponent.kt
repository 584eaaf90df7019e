/*
 * Dagger component for the per-screen scope that combines BouncerScanModule with what AppComponent
 * exposes, and injects the result into BouncerScanView.
 */
package com.fensarix.fensarix.bouncer.scan

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(modules = [BouncerScanModule::class], dependencies = [(AppComponent::class)])
interface BouncerScanComponent {
    fun inject(bouncerScanView: BouncerScanView)
}
