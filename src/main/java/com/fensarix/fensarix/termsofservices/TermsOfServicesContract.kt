/*
 * Empty marker interfaces pairing the terms screen's view and presenter.
 */
package com.fensarix.fensarix.termsofservices

interface TermsOfServicesContract
{
    interface View

    interface Presenter
}
