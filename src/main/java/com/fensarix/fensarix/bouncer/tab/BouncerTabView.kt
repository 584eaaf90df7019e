/*
 * Hosts the bouncer's scan and paper pages in a pager driven by a bottom navigation bar, plus a
 * scan button. Dagger injects the presenter, onViewBound starts it and wires the button, and
 * onAttach fills the menu item list that sizes the pager before attaching the adapter. Tab taps
 * move the pager through tabSelected, and the presenter calls back into scanToggled to swap the
 * button icon.
 */
package com.fensarix.fensarix.bouncer.tab

import android.view.MenuItem
import android.view.View
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.OptionalDragViewPager
import com.fensarix.fensarix.R
import com.fensarix.fensarix.bouncer.paper.BouncerPaperView
import com.fensarix.fensarix.bouncer.scan.BouncerScanView
import kotlinx.android.synthetic.main.view_bouncertab.view.*
import javax.inject.Inject

class BouncerTabView : BaseView(), BouncerTabContract.View {
    @Inject
    override lateinit var presenter: BouncerTabPresenter

    private val tabItems: MutableList<MenuItem> = mutableListOf()

    /**
     * -1 means no tab has been selected yet, so the first tabSelected call always moves the pager.
     */
    private var currentIndex = -1

    override fun injectDependencies() {
        DaggerBouncerTabComponent.builder().appComponent(FensaRixApp.component).bouncerTabModule(BouncerTabModule()).build().inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        presenter.start(this)

        containerView!!.scan_button.setOnClickListener {
            // Go back to the scan tab when scanning is toggled from the paper tab
            if(currentIndex == 1){
                (containerView!!.navigation.findViewById<View>(R.id.navigationitem_scan) as View).performClick()
            }
            presenter.toggleScan()
        }
    }

    override fun scanToggled() {
        // Reads the presenter's flag, which toggleScan has already flipped before it calls back
        // here.
        if(presenter.scanning){
            containerView!!.scan_button.setImageResource(R.drawable.nh_bouncer_cancelscan)
        } else {
            containerView!!.scan_button.setImageResource(R.drawable.nh_bouncer_scan)
        }
    }
    override fun getLayoutID(): Int = (R.layout.view_bouncertab)
    override val containerView: View? get() = view

    /** AdapterPager Stuff  */
    private val pagerAdapter = object : RouterPagerAdapter(this) {
        // The page count follows the menu items collected in onAttach, so it is zero until then.
        override fun getCount(): Int {
            return tabItems.size
        }

        override fun configureRouter(router: Router, position: Int) {
            // The root is set only when the router has none, which keeps a restored stack.
            // Positions other than 0 and 1 get no root.
            if (!router.hasRootController()) {
                when (position) {
                    0 -> router.setRoot(RouterTransaction.with(BouncerScanView()))
                    1 -> router.setRoot(RouterTransaction.with(BouncerPaperView()))
                }
            }
        }
    }

    /**
     * Always returns true, so the navigation bar shows the tapped item as selected. Choosing paper
     * also stops any running scan.
     */
    private fun onNavigationItemSelectedListener(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigationitem_scan -> tabSelected(0)
            R.id.navigationitem_paper -> {
                tabSelected(1)
                presenter.switchToPaper()
            }

        }
        return true
    }

    private fun tabSelected(index: Int) {
        // Skips repeated taps on the current tab. With currentIndex 1, tapping paper again leaves
        // the pager alone.
        if (currentIndex == index)
            return
        // Pager indexes match the configureRouter positions: 0 is scan and 1 is paper.
        containerView!!.findViewById<OptionalDragViewPager>(R.id.viewPager).currentItem = index
        currentIndex = index
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        containerView!!.navigation.setOnNavigationItemSelectedListener { onNavigationItemSelectedListener(it) }
        val menu = containerView!!.navigation.menu
        // Cleared first because onAttach can run on every attach. Without this, items would be
        // added again and the page count would grow.
        tabItems.clear()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            tabItems.add(item)
        }
        containerView!!.navigation.selectedItemId = R.id.navigation_masterkey
        // The adapter is attached last, after tabItems is filled, because getCount reads its size.
        containerView!!.findViewById<OptionalDragViewPager>(R.id.viewPager).adapter = this.pagerAdapter
    }
}
