package com.fensarix.fensarix.MVP

import android.util.Log

abstract class MVPPresenter {
    var shouldRefresh = false

    companion object {
        /**
         * Presenters register here when built, leave when stopped and come back when their view
         * is attached again, so refresh() reaches the presenters of attached views.
         */
        private val presenters: MutableList<MVPPresenter> = mutableListOf()

        fun refresh() {
            for(presenter in presenters) {
                presenter.refresh()
            }
            Log.d("lol", presenters.toString())
        }
    }

    init {
        presenters.add(this)
    }

    private fun refresh() {
        // Set even with no bound view, so the presenter can see later that a refresh was
        // requested.
        shouldRefresh = true
        if(viewBound)
            onRefresh()
    }

    abstract fun onRefresh()

    abstract val viewBound: Boolean

    /**
     * stop is called when the view is detached
     * and may lose its reference to widgets
     */
    open fun stop(retainView: Boolean) {
        presenters.remove(this)
    }

    /**
     * resume is called when the view is attached again
     */
    fun resume() {
        if (!presenters.contains(this)) presenters.add(this)
    }

    open fun entry(isSwap: Boolean) {

    }

    open fun exit(isPop: Boolean) {

    }

    /**
     * destroy is called when the view is destroyed
     * and should dispose all disposables
     */
    abstract fun destroy()
}
