/*
 * Dagger module that constructs the scanner screen's presenter, kept to one instance per component
 * by the PerScreen scope.
 */
package com.fensarix.fensarix.scannerwithcallback

import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Module
import dagger.Provides

@Module
class ScannerWithCallbackModule
{
    @PerScreen
    @Provides
    fun providePresenter(): ScannerWithCallbackPresenter
    {
        return ScannerWithCallbackPresenter()
    }
}
