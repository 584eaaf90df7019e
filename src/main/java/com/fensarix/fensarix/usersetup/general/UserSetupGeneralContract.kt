/*
 * Declares what the general user-setup screen's presenter must offer: setters that write into the
 * user being registered, cancel and terms navigation, and a master-data fetch. The view side
 * declares nothing.
 */
package com.fensarix.fensarix.usersetup.general

import com.fensarix.fensarix.domain.model.UserInRegistration

import java.util.Date

interface UserSetupGeneralContract {

    interface Presenter {
        var genderTypes: List<String>?
        var localizedGenderTypes: List<String>?

        val user : UserInRegistration

        fun setFirstName(name : String)

        fun setLastName(name : String)

        fun setDateOfBirth(date : Date)

        fun setGender(gender : Int)

        fun cancel()

        fun showTermsAndPrivacyPolicy()

        fun fetchSharedMasterData()
    }

    interface View {

    }

}
