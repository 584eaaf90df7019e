/*
 * A screen that lists entries from a Firebase database query and filters them by a search field
 * and an open/closed toggle. Dagger supplies the presenter, and onViewBound starts it before
 * setting up the list, toggle and listeners. The presenter then calls connectRecycleView with
 * query options, which builds and starts an adapter. openSelected and lastText hold the current
 * filter, so each new adapter and each toggle reapplies it.
 */
package com.fensarix.fensarix.bouncer.paper

import android.support.constraint.ConstraintSet
import android.support.transition.TransitionManager
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.domain.model.Entry
import com.fensarix.fensarix.onChange
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_bouncerpaper.*

class BouncerPaperView : BaseView(), BouncerPaperContract.View {
    override fun getLayoutID() = R.layout.view_bouncerpaper
    override val containerView: View?
        get() = view
    @Inject
    override lateinit var presenter : BouncerPaperPresenter
    private lateinit var adapter : EntriesAdapter
    private var openSelected: Boolean = true
    // Lets connectRecycleView and switch_ reapply the search text without reading the field.
    private var lastText: String = ""
    override fun injectDependencies() {
        DaggerBouncerPaperComponent.builder()
                .appComponent(FensaRixApp.component)
                .bouncerPaperModule(BouncerPaperModule())
                .build().inject(this)
    }


    override fun onViewBound(view: View) {
        super.onViewBound(view)
        presenter.start(this)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        setupSwitch()
        setupListeners()
    }
    private fun setupListeners(){
        buttonClear.setOnClickListener {
            editTextSearch.text.clear()
            mainActivity.hideSoftKeyboard()
        }
        // Returning true for Enter key-down consumes the key, so the field does not act on Enter.
        editTextSearch.setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER

        }
        editTextSearch.onChange {
            lastText = it
            // Text typed before an adapter exists is only stored, and is applied when
            // connectRecycleView runs.
            if(::adapter.isInitialized)adapter.filter(openSelected,it)
        }
        buttonLogout.setOnClickListener {
            presenter.logout()
        }
    }
    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        if(::adapter.isInitialized)adapter.stopListening()
    }

    override fun connectRecycleView(options: FirebaseRecyclerOptions<Entry>) {
        // The old adapter stops listening before it is replaced, so it no longer follows the
        // database.
        if(::adapter.isInitialized)adapter.stopListening()
        adapter = EntriesAdapter(options, presenter::addRemoveCheckIn)
        // Starts on the current open/closed selection and search text.
        adapter.filter(openSelected, lastText)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        adapter.startListening()
    }
    private fun setupSwitch(){
        val noSwitchSet = ConstraintSet()
        noSwitchSet.clone(constraintLayoutSwitch)
        val open = ConstraintSet()
        open.clone(constraintLayoutSwitch)

        // noSwitchSet keeps the inflated layout, and open differs only by underscore widths of 5
        // dp and 75 dp.
        open.constrainWidth(R.id.viewUnderscore1, dpToPixel(5))
        open.constrainWidth(R.id.viewUnderscore2, dpToPixel(75))

        buttonOpen.setOnClickListener {
            // Choosing open applies noSwitchSet, while choosing closed applies the open set with
            // the changed widths.
            switch_(true,noSwitchSet, open)
        }
        buttonClosed.setOnClickListener {
            switch_(false,noSwitchSet, open)
        }
    }
    fun switch_(open : Boolean,constraintSet1 : ConstraintSet,constraintSet2 : ConstraintSet){
        // Taps on the selected button do nothing, and before an adapter exists every tap is
        // ignored, including the change to openSelected.
        if(open != openSelected) {
            if(::adapter.isInitialized) {
                TransitionManager.beginDelayedTransition(constraintLayoutSwitch)
                (if(open )constraintSet1 else constraintSet2).applyTo(constraintLayoutSwitch)
                openSelected = open
                adapter.filter(open,lastText)
                adapter.notifyDataSetChanged()
            }
        }
    }


}
