/*
 * Presenter for the terms screen; it declares no members of its own.
 */
package com.fensarix.fensarix.termsofservices

import com.fensarix.fensarix.MVP.BasePresenter
import javax.inject.Inject

class TermsOfServicesPresenter @Inject constructor(): BasePresenter<TermsOfServicesView >(), TermsOfServicesContract.Presenter {
}
