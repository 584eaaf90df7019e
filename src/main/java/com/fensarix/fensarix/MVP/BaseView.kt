/*
 * A Conductor controller base that inflates a layout, drives a LifecycleRegistry and passes its
 * attach, detach, destroy and transition events to its presenter. When context is available,
 * dependencies are injected once. On attach it starts the lifecycle, sets the toolbar and, the
 * first time, switches to RETAIN_DETACH and calls onViewBound before resuming the presenter.
 * Detach stops both the lifecycle and the presenter, telling the presenter whether the view is
 * retained. Transition callbacks call entry and exit hooks and switch MainActivity's overlay on
 * and off around non-swap changes.
 */
package com.fensarix.fensarix.MVP

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.support.annotation.IdRes
import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import com.bluelinelabs.conductor.internal.NoOpControllerChangeHandler
import com.fensarix.fensarix.MainActivity
import com.fensarix.fensarix.R
import kotlinx.android.extensions.LayoutContainer

abstract class BaseView : Controller, LifecycleOwner, LayoutContainer {
    /**
     * True from the first attach until the view is destroyed, so onViewBound runs once per
     * inflated view.
     */
    protected var viewBound = false
    private val mLifecycleRegistry = LifecycleRegistry(this)

    protected abstract val presenter: MVPPresenter

    protected abstract fun getLayoutID(): Int

    /**
     * While this is null, setToolbarTitle leaves the action bar untouched.
     */
    @get:StringRes
    protected val toolbarTitleId: Int?
        get() = null

    /**
     * A lazy Unit makes injectDependencies run at most once per instance, however often
     * onContextAvailable fires.
     */
    val inject: Unit by lazy {
        injectDependencies()
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    constructor() : super()

    protected override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false, so the inflated view is returned unattached and Conductor places
        // it in the container.
        val view = inflater.inflate(getLayoutID(), container, false)
        onViewCreated(view)

        return view
    }

    protected override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        inject
    }

    protected override fun onAttach(view: View) {
        super.onAttach(view)

        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        setToolbarTitle()
        if (!viewBound) {
            // With RETAIN_DETACH, onDetach passes retainView = true to the presenter, so the
            // presenter keeps its view reference.
            retainViewMode = RetainViewMode.RETAIN_DETACH
            onViewBound(view)
            viewBound = true
        }
        // Adds the presenter back to the refresh list that the previous stop removed it from.
        presenter.resume()
    }

    open fun entry(isSwap: Boolean) {

    }

    protected fun checkConnectivity(): Boolean {
        val cm = activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // Null when there is no active network, which the next check treats the same as not
        // connected.
        val isConnected = activeNetwork?.isConnected
        if (null == isConnected || !isConnected) {
            AlertDialog.Builder(activity!!)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.error_connectivity_no_connectivity)
                    .setPositiveButton(R.string.error_connectivity_action_ok, null)
                    .show()
            return false
        }
        return true
    }

    protected override fun onDetach(view: View) {
        super.onDetach(view)

        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // After the first attach this is true unless a subclass changes retainViewMode, so the
        // presenter keeps its view.
        val stopRetainView = retainViewMode == RetainViewMode.RETAIN_DETACH
        presenter.stop(stopRetainView)
    }

    protected override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Reset so that after the view is recreated the next attach runs onViewBound again.
        viewBound = false
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    protected override fun onDestroy() {
        // The presenter's disposables are cleared before the controller itself is destroyed.
        presenter.destroy()
        super.onDestroy()
    }

    protected open fun onViewCreated(view: View) {}

    protected open fun onViewBound(view: View) {}

    open fun onRefresh() {

    }

    protected fun View.hideKeyboard() {
        val imm: InputMethodManager = applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    @SuppressLint("ResourceType")
    protected fun showMessage(@IdRes msgResId: Int) {
        Toast.makeText(applicationContext, msgResId, Toast.LENGTH_SHORT).show()
    }

    private fun setToolbarTitle() {
        val toolbar = activity as? AppCompatActivity
        toolbar?.let {
            toolbar.supportActionBar?.let { bar ->
                toolbarTitleId?.let {
                    bar.title = resources?.getString(it)
                    // The up arrow shows only with two or more controllers on the backstack; with
                    // one, it is hidden.
                    bar.setDisplayHomeAsUpEnabled(router.backstackSize > 1)
                }
            }
        }
    }

    protected abstract fun injectDependencies()

    protected override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeStarted(changeHandler, changeType)

        // No-op changes skip both the entry and exit hooks and the overlay.
        if (changeHandler is NoOpControllerChangeHandler)
            return

        val swap = changeHandler is SimpleSwapChangeHandler

        if (!changeType.isEnter) {
            // Leaving because another controller was pushed gives isPush true, so exit(false);
            // leaving by a pop gives exit(true).
            presenter.exit(!changeType.isPush)
            if (!swap)
                // Swap changes leave the overlay alone; for a horizontal push, this leaving
                // controller turns the overlay on.
                mainActivity.activateOverlay(true, true)
        } else {
            entry(swap)
            presenter.entry(swap)
        }
    }

    protected override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnded(changeHandler, changeType)

        if (changeType.isEnter && changeHandler !is SimpleSwapChangeHandler)
            // The entering controller turns the overlay off once its non-swap change finishes.
            mainActivity.activateOverlay(false, true)
    }

    open fun scrollingPage() {

    }

    open fun idlePage() {

    }

    val mainActivity: MainActivity
        get() = activity as MainActivity

    val res: Resources
        get() = mainActivity.resources!!

    fun showToast(stringId: Int){
        Toast.makeText(mainActivity, stringId, Toast.LENGTH_SHORT).show()
    }

    fun showToast(text: String){
        Toast.makeText(mainActivity, text, Toast.LENGTH_SHORT).show()
    }

    fun dpToPixel(dp: Int): Int {
     // Multiplies by display density and truncates, so 16 dp at density 2.0 gives 32 px and at 1.5
     // gives 24 px.
     return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
             dp.toFloat(), res.displayMetrics).toInt()

    }
}
