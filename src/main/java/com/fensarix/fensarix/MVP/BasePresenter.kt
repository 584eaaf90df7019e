/*
 * Holds a nullable reference to its view, set by start and cleared by stop unless the view is
 * retained, and routes navigation and dialogs through that view's router and activity. Refreshes
 * broadcast through MVPPresenter reach onRefresh, and so the view, only while a view is set.
 * Subscriptions collected in disposables live until destroy clears them. The non-null accessors
 * and pushView need start to have run, or they throw.
 */
package com.fensarix.fensarix.MVP

import android.content.res.Resources
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.fensarix.fensarix.MainActivity
import com.fensarix.fensarix.dialog.SimpleDialogFragment
import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<V : BaseView>() : MVPPresenter() {
    /**
     * Null before start and after stop(false); viewBound and every helper depend on it.
     */
    var view: V? = null
    open val logTag: String = "BasePresenter"
    /**
     * MVPPresenter.refresh marks shouldRefresh either way but calls onRefresh only when this is
     * true.
     */
    override val viewBound: Boolean
        get() = view != null
    val disposables = CompositeDisposable()

    override fun onRefresh() {
        view?.onRefresh()
    }

    override fun destroy() {
        // clear disposes every subscription added so far but leaves the container usable for later
        // additions.
        disposables.clear()
    }

    fun start(view: V) {
        this.view = view
        // Runs after the view is assigned, so started overrides can already use view and the
        // accessors below.
        started()
    }

    open fun started() {}

    /**
     * stop is called generally when the view is detached;
     * the view reference is dropped unless it is retained
     */
    override fun stop(retainView: Boolean) {
        // The superclass removes this presenter from the global refresh list until its view is
        // attached again, so a stopped presenter misses refreshes even when it keeps its view.
        super.stop(retainView)
        if (!retainView) {
            view = null
        }
    }

    fun goBack() {
        // Does nothing when no view is set.
        view?.router?.popCurrentController()
    }

    fun goForward(view: BaseView) {
        // The parameter shadows the property, so this.view's router performs the push, and nothing
        // happens without a bound view.
        this.view?.router?.pushController(RouterTransaction.with(view)
                .pushChangeHandler(HorizontalChangeHandler())
                .popChangeHandler(HorizontalChangeHandler()))
    }

    protected fun pushView(viewToPush: BaseView) {
        // Unlike goForward, this throws when no view is set, and it passes true to the pop
        // handler's constructor.
        view!!.router
                .pushController(RouterTransaction.with(viewToPush)
                        .pushChangeHandler(HorizontalChangeHandler())
                        .popChangeHandler(HorizontalChangeHandler(true)))
    }

    val mainActivity: MainActivity
        get() = view!!.mainActivity

    val router: Router
        get() = view!!.router

    protected val resources: Resources
        get() = view!!.resources!!

    protected val context: MainActivity
        get() = view!!.mainActivity

    /**
     * The callback gets the Int answer reported by SimpleDialogFragment; all three dialog helpers
     * use the same fragment tag.
     */
    protected fun show2OptionDialog(text: String, callback: (answer: Int) -> Unit) {
        val act = view?.activity as AppCompatActivity
        val dialog = SimpleDialogFragment(text)
        dialog.dialogCallback = callback
        dialog.show(act.supportFragmentManager, "onQrCodeDetected")
    }

    fun showDialog(text: String, callback: () -> Unit) {
        val act = view?.activity as AppCompatActivity
        val dialog = SimpleDialogFragment(text, false)
        // Adapts the no-argument callback by ignoring the answer value.
        dialog.dialogCallback = { _ -> callback() }
        dialog.show(act.supportFragmentManager, "onQrCodeDetected")
    }

    protected fun showDialog(dialog: DialogFragment) {
        val act = view?.activity as AppCompatActivity
        dialog.show(act.supportFragmentManager, "onQrCodeDetected")
    }
}
