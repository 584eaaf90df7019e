/*
 * Presenter for the callback scanner screen; it declares no members of its own.
 */
package com.fensarix.fensarix.scannerwithcallback

import com.fensarix.fensarix.MVP.BasePresenter
import javax.inject.Inject

class ScannerWithCallbackPresenter @Inject constructor() : BasePresenter<ScannerWithCallbackView>(), ScannerWithCallbackContract.Presenter
{

}
