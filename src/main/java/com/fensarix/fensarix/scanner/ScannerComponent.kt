/*
 * Dagger component for the scanner screen, built from AppComponent's bindings plus ScannerModule;
 * inject fills ScannerView's injected fields.
 */
package com.fensarix.fensarix.scanner

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [(ScannerModule::class)])
@PerScreen
interface ScannerComponent {

    fun inject(view: ScannerView)

}
