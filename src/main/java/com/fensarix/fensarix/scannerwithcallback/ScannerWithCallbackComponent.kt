/*
 * Dagger component, scoped per screen, that depends on AppComponent and uses
 * ScannerWithCallbackModule to inject a ScannerWithCallbackView's fields.
 */
package com.fensarix.fensarix.scannerwithcallback

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [ScannerWithCallbackModule::class])
interface ScannerWithCallbackComponent
{
    fun inject(target: ScannerWithCallbackView)
}
