/*
 * Empty marker interfaces pairing the callback scanner screen's view and presenter.
 */
package com.fensarix.fensarix.scannerwithcallback

interface ScannerWithCallbackContract {
    interface View
    interface Presenter
}
