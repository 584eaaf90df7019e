/*
 * Change-password screen. Injection builds a Dagger component on top of the app component to fill
 * the presenter. Once the layout is bound, the view sets the save button's state, starts the
 * presenter with itself, and attaches listeners. The save button is enabled only while all three
 * fields hold text, and the two show buttons toggle visibility for their fields. Saving compares
 * the new and repeated passwords locally before the old and new passwords go to the presenter.
 * Every widget is looked up by ID on containerView each time it is used, and two flags hold the
 * current visibility state.
 */
package com.fensarix.fensarix.changepassword

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.onChange
import javax.inject.Inject

class ChangePasswordView : BaseView(), ChangePasswordContract.View {

    /**
     * Visibility of the new and repeat fields. It starts false, so the first click on
     * buttonShowNew reveals the text.
     */
    private var showPasswordFlagNew = false
    /**
     * Visibility of the old field, kept separate so the old and new fields toggle independently.
     */
    private var showPasswordFlagOld = false

    @Inject
    override lateinit var presenter: ChangePasswordPresenter

    override fun getLayoutID(): Int {
        return R.layout.view_changepassword
    }

    override fun injectDependencies() {
        DaggerChangePasswordComponent.builder()
            .appComponent(FensaRixApp.component)
            .changePasswordModule(ChangePasswordModule())
            .build()
            .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Runs before any listeners exist, so the initial state comes from the text present at
        // bind time; empty fields leave the button disabled.
        enableDisableSaveButton()
        // wire the view to the presenter
        presenter.start(this) // this is the view object
        setupListeners()
    }

    /**
     * Every lookup below uses this with !!, so any of them throws if it returns null.
     */
    override val containerView: View?
        get() = view

    private fun enableDisableSaveButton() {
        // enable the save button only if all three password fields are filled
        val oldLength = containerView!!.findViewById<EditText>(R.id.editTextOldPassword).text.length
        // Whitespace is not trimmed, so a single space has length 1 and counts as filled.
        val oldFilled = oldLength > 0

        val newLength =
            containerView!!.findViewById<EditText>(R.id.editTextNewPassword).text.length
        val newFilled = newLength > 0

        val repeatPasswordLength = containerView!!.findViewById<EditText>(R.id.editTextNewPasswordRepeat).text.length
        val repeatFilled = repeatPasswordLength > 0

        // Example: old "abc", new empty and repeat "x" give true && false && true = false, so the
        // button stays disabled.
        containerView!!.findViewById<Button>(R.id.buttonSave).isEnabled =
                oldFilled && newFilled && repeatFilled
    }

    private fun setupListeners() {
        containerView!!.findViewById<Button>(R.id.buttonBack).setOnClickListener {
            presenter.goBack()
        }

        // The state is rechecked on each change of a field.
        containerView!!.findViewById<EditText>(R.id.editTextOldPassword)
                .onChange { enableDisableSaveButton() }

        containerView!!.findViewById<EditText>(R.id.editTextNewPassword)
                .onChange { enableDisableSaveButton() }

        containerView!!.findViewById<EditText>(R.id.editTextNewPasswordRepeat)
                .onChange { enableDisableSaveButton() }

        containerView!!.findViewById<Button>(R.id.buttonShowNew).setOnClickListener {
            // The flag flips first and the branch reads the new value, so the first click takes
            // the reveal path and relabels the button with the hide text.
            showPasswordFlagNew = !showPasswordFlagNew
            if (showPasswordFlagNew) {
                // Both new-password fields switch together so the repeat field always matches the
                // new one. The variation flag is combined with TYPE_CLASS_TEXT because a variation
                // only applies on top of a class.
                containerView!!.findViewById<EditText>(R.id.editTextNewPassword).inputType =
                    EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
                containerView!!.findViewById<EditText>(R.id.editTextNewPasswordRepeat).inputType =
                    EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
                containerView!!.findViewById<Button>(R.id.buttonShowNew).text = mainActivity.getText(R.string.changepassword_hide)
            } else {
                containerView!!.findViewById<EditText>(R.id.editTextNewPassword).inputType =
                    EditorInfo.TYPE_TEXT_VARIATION_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
                containerView!!.findViewById<EditText>(R.id.editTextNewPasswordRepeat).inputType =
                    EditorInfo.TYPE_TEXT_VARIATION_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
                containerView!!.findViewById<Button>(R.id.buttonShowNew).text = mainActivity.getText(R.string.changepassword_show)
            }
        }

        containerView!!.findViewById<Button>(R.id.buttonShowOld).setOnClickListener {
            // Same toggle as above, but it applies only to the old-password field and its own
            // button.
            showPasswordFlagOld = !showPasswordFlagOld
            if (showPasswordFlagOld) {
                containerView!!.findViewById<EditText>(R.id.editTextOldPassword).inputType =
                    EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
                containerView!!.findViewById<Button>(R.id.buttonShowOld).text = mainActivity.getText(R.string.changepassword_hide)
            } else {
                containerView!!.findViewById<EditText>(R.id.editTextOldPassword).inputType =
                    EditorInfo.TYPE_TEXT_VARIATION_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
                containerView!!.findViewById<Button>(R.id.buttonShowOld).text = mainActivity.getText(R.string.changepassword_show)
            }
        }

        // add a listener for the button to invoke the presenter for a new password check
        containerView!!.findViewById<Button>(R.id.buttonSave).setOnClickListener {
            val pwFromTextField = containerView!!.findViewById<EditText>(R.id.editTextNewPassword).text.toString()
            val secondPassword = containerView!!.findViewById<EditText>(R.id.editTextNewPasswordRepeat).text.toString()
            // Exact, case-sensitive comparison with no trimming. For example, "Abc" against "abc"
            // shows the mismatch toast and nothing is sent.
            if (pwFromTextField == secondPassword) {
                // The fields are read again at click time. The old password is passed first and
                // the new one second, matching submitNewPassword's parameter order.
                presenter.submitNewPassword(containerView!!.findViewById<EditText>(R.id.editTextOldPassword).text.toString(), containerView!!.findViewById<EditText>(R.id.editTextNewPassword).text.toString())
            } else {
                showToast(R.string.changepassword_newandrepeatnotequal)
            }
        }
    }
}
