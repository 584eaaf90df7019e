/*
 * Runs the general step of user setup, collecting first name, last name, birth date and gender and
 * passing each value to the injected presenter. onViewBound starts the presenter, asks it to fetch
 * master data and wires the listeners, and onAttach fills the birth date and gender labels back in
 * from presenter.user. Picking a date updates the shared mCalendar, the label and the isOfAge
 * flag, and then the presenter. tryContinue checks the visible fields and isOfAge, and only a
 * confirmed accuracy dialog leads to dialogConfirmed, which pushes the names and moves forward to
 * the detail view.
 */
package com.fensarix.fensarix.usersetup.general

import android.app.DatePickerDialog
import android.content.Context
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.dialog.ImageDialogFragment
import com.fensarix.fensarix.formatddMMyyyy
import com.fensarix.fensarix.usersetup.detail.UserSetupDetailView
import java.util.Calendar
import javax.inject.Inject

class UserSetupGeneralView : BaseView(), UserSetupGeneralContract.View {

    @Inject
    override lateinit var presenter: UserSetupGeneralPresenter

    /**
     * Holds the chosen birth date and is shared by the date listener, the picker's starting
     * values, the label and the age check; it starts at the current time, so the picker opens on
     * today until a date is set.
     */
    private val mCalendar = Calendar.getInstance()
    /**
     * Set only by checkAgeAndShowWarning and read by tryContinue, where false is reported as a
     * missing birthday.
     */
    private var isOfAge: Boolean = false
    /**
     * Row index in the gender dialog: 0 is the "undefined" entry and row n maps to
     * localizedGenderTypes[n - 1].
     */
    private var genderSelection: Int = 0

    /**
     * The calendar is updated first so the label, the age check and the presenter all see the new
     * date.
     */
    private val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

        mCalendar.set(Calendar.YEAR, year)
        mCalendar.set(Calendar.MONTH, monthOfYear)
        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateOfBirthLabel()

        // The date is still passed to the presenter when underage; only the warning and
        // tryContinue react to isOfAge.
        checkAgeAndShowWarning()
        presenter.setDateOfBirth(mCalendar.time)
    }

    //region Setup

    override val containerView: View?
        get() = view

    override fun getLayoutID(): Int = R.layout.view_usersetupgeneral

    /**
     * Builds the Dagger component on top of the app component; presenter is usable only after this
     * inject call.
     */
    override fun injectDependencies() {
        DaggerUserSetupGeneralComponent.builder()
            .appComponent(FensaRixApp.component)
            .userSetupGeneralModule(UserSetupGeneralModule())
            .build()
            .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // The presenter is started with this view before any master data fetch or listener can
        // call into it.
        presenter.start(this)
        presenter.fetchSharedMasterData()

        // RETAIN_DETACH keeps the inflated view while detached, so typed names and label texts
        // survive.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH

        setupListeners()
    }

    private fun setupListeners() {
        containerView!!.findViewById<Button>(R.id.next_button).setOnClickListener {
            tryContinue()
        }

        // Fires on both gaining and losing focus because hasFocus is ignored; the current text is
        // pushed each time.
        containerView!!.findViewById<EditText>(R.id.firstName_editText).setOnFocusChangeListener { v, hasFocus ->
            val firstName = containerView!!.findViewById<EditText>(R.id.firstName_editText)
            presenter.setFirstName(firstName.text.toString())
        }

        containerView!!.findViewById<EditText>(R.id.lastName_editText).setOnFocusChangeListener { v, hasFocus ->
            val lastName = containerView!!.findViewById<EditText>(R.id.lastName_editText)
            presenter.setLastName(lastName.text.toString())
        }

        containerView!!.findViewById<TextView>(R.id.gender_textView).setOnClickListener {
            showDialog()
        }

        containerView!!.findViewById<TextView>(R.id.birthday_textView).setOnClickListener {
            showDatePicker()
        }

        containerView!!.findViewById<Button>(R.id.buttonBack).setOnClickListener {
            // The overlay is activated before cancel hands navigation back to the presenter.
            mainActivity.activateOverlay(true, true)
            presenter.cancel()
        }

        containerView!!.findViewById<Button>(R.id.tosAndPrivacy_button).setOnClickListener {
            presenter.showTermsAndPrivacyPolicy()
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        val user = presenter.user
        if (user.dateOfBirth != null) {
            mCalendar.time = user.dateOfBirth
            updateDateOfBirthLabel()
        }

        // A negative gender means none was chosen; otherwise the stored index is read directly
        // from localizedGenderTypes, matching the minus-one shift used in showDialog.
        if (user.gender >= 0) {
            containerView!!.findViewById<TextView>(R.id.gender_textView).text =
                    presenter.localizedGenderTypes?.get(user.gender)
        }
    }

    /**
     * Consumes the back press by routing it through presenter.cancel, just as the back button
     * does.
     */
    override fun handleBack(): Boolean {
        presenter.cancel()
        return true
    }

    /**
     * Names are read again because the focus listeners miss text typed into a field that still has
     * focus.
     */
    private fun dialogConfirmed() {
        val firstName = containerView!!.findViewById<EditText>(R.id.firstName_editText)
        presenter.setFirstName(firstName.text.toString())

        val lastName = containerView!!.findViewById<EditText>(R.id.lastName_editText)
        presenter.setLastName(lastName.text.toString())

        presenter.goForward(UserSetupDetailView())
    }

    //endregion

    //region Date of Birth

    private fun updateDateOfBirthLabel() {
        // tryContinue treats an empty label as a missing birthday, so this label is what counts as
        // "date chosen".
        containerView!!.findViewById<TextView>(R.id.birthday_textView).text = mCalendar.time.formatddMMyyyy()
    }

    private fun showDatePicker() {
        DatePickerDialog(mainActivity as Context,
                android.R.style.Theme_Holo_Dialog, date,
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun checkAgeAndShowWarning() {
        val today = Calendar.getInstance()

        // Compares whole years first and looks at month and day only in the 18-year case; for
        // example, born 18 years earlier in the same month, a birth day of 10 against today's 10
        // counts as of age, while 11 does not.
        var actualAge = today.get(Calendar.YEAR) - mCalendar.get(Calendar.YEAR)
        isOfAge = false

        if (actualAge > 18)
            isOfAge = true
        else if (actualAge == 18) {
            // Calendar months are zero-based on both sides, so the comparison is still consistent.
            if (mCalendar.get(Calendar.MONTH) < today.get(Calendar.MONTH))
                isOfAge = true

            else if (mCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    mCalendar.get(Calendar.DAY_OF_MONTH) <= today.get(Calendar.DAY_OF_MONTH))
                isOfAge = true
        }

        // The warning is shown again each time an underage date is picked.
        if (!isOfAge) {
            val imageDialog = ImageDialogFragment()
            imageDialog.message = mainActivity.getString(R.string.dialog_usersetup_gender_underagewarning_message)
            imageDialog.title = mainActivity.getString(R.string.dialog_usersetup_gender_underagewarning_title)
            imageDialog.okButtonText = mainActivity.getString(R.string.dialog_usersetup_gender_underagewarning_action)
            imageDialog.singleOption = true
            imageDialog.show(mainActivity.supportFragmentManager, "checkAgeWarning")
        }
    }

    //endregion

    //region Gender

    private fun showDialog() {

        // Returns silently while master data is not loaded; the items below are read from
        // localizedGenderTypes.
        if (presenter.genderTypes == null)
            return

        val items = ArrayList<String>()
        items.add(activity!!.getString(R.string.usersetupview_gender_undefined))
        items.addAll(presenter.localizedGenderTypes!!)
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.usersetupview_choose_gender)
        // Preselects the last chosen row; choosing row 0 clears the label and sends -1, so
        // tryContinue will then report gender as missing.
        builder.setSingleChoiceItems(items.toTypedArray(), genderSelection,
                { dialog, item ->
                    genderSelection = item
                    if (item > 0) {
                        val selection: String = items[item]
                        containerView!!.findViewById<TextView>(R.id.gender_textView).text = selection
                        presenter.setGender(genderSelection - 1)
                    } else {
                        containerView!!.findViewById<TextView>(R.id.gender_textView).text = null
                        presenter.setGender(-1)
                    }
                    dialog.dismiss()
                })
        builder.create().show()
    }

    //endregion

    //region Required Fields Validation

    private fun tryContinue() {
        // The branches are tried in order and only the first missing field is reported; an
        // underage date is reported with the birthday message.
        val missingField = when {
            containerView!!.findViewById<EditText>(R.id.firstName_editText).text.isNullOrEmpty() ->
                mainActivity.getString(R.string.view_usersetup_general_error_firstname_required)
            containerView!!.findViewById<EditText>(R.id.lastName_editText).text.isNullOrEmpty() ->
                mainActivity.getString(R.string.view_usersetup_general_error_lastname_required)
            containerView!!.findViewById<TextView>(R.id.birthday_textView).text.isNullOrEmpty() ||
                    !isOfAge ->
                mainActivity.getString(R.string.view_usersetup_general_error_birthday_required)
            containerView!!.findViewById<TextView>(R.id.gender_textView).text.isNullOrEmpty() ->
                mainActivity.getString(R.string.view_usersetup_general_error_gender_required)
            else -> null
        }

        // Nothing is sent forward until the user confirms the accuracy dialog, whose positive
        // callback runs dialogConfirmed.
        if (missingField == null) {
            val checkImageDialog = ImageDialogFragment()
            checkImageDialog.message = mainActivity.getString(R.string.usersetupgeneralview_dialog_accuracy_message)
            checkImageDialog.title = mainActivity.getString(R.string.usersetupgeneralview_dialog_accuracy_title)
            checkImageDialog.cancelButtonText = mainActivity.getString(R.string.usersetupgeneralview_dialog_accuracy_cancel)
            checkImageDialog.okButtonText = mainActivity.getString(R.string.usersetupgeneralview_dialog_accuracy_confirm)
            checkImageDialog.positivCallback = fun() {
                dialogConfirmed()
            }

            checkImageDialog.singleOption = false
            checkImageDialog.destructiveCancel = true
            checkImageDialog.show(mainActivity.supportFragmentManager, "checkCorrectInformationWarning")
        } else {
            val requiredFieldDialog = ImageDialogFragment()
            requiredFieldDialog.message = missingField
            requiredFieldDialog.title = mainActivity.getString(R.string.view_usersetup_general_error_required_title)
            requiredFieldDialog.okButtonText = mainActivity.getString(R.string.view_usersetup_general_error_required_dismiss)
            requiredFieldDialog.singleOption = true
            requiredFieldDialog.show(mainActivity.supportFragmentManager, "requiredFieldMissing")
        }
    }

    //endregion
}
