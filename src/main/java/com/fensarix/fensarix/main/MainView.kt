/*
 * Hosts the main screen's tabs: a bottom navigation bar picks pages of a ViewPager, and each page
 * gets its own child Router from a RouterPagerAdapter, so every tab keeps a separate back stack.
 * tabSelected moves the pager and records currentIndex, and back handling, tab reset and
 * scroll-state forwarding all act on the router at that index. The presenter is started when the
 * view is bound, and it is initialized and cleaned up on every attach and detach.
 */
package com.fensarix.fensarix.main

import android.support.design.bottomnavigation.LabelVisibilityMode
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.ViewPager
import android.view.MenuItem
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.OptionalDragViewPager
import com.fensarix.fensarix.R
import com.fensarix.fensarix.events.eventslist.EventsListView
import com.fensarix.fensarix.friends.friendslist.FriendsView
import com.fensarix.fensarix.masterkey.MasterKeyView
import com.fensarix.fensarix.profile.ProfileView
import javax.inject.Inject

class MainView : BaseView(), MainContract.View, ViewPager.OnPageChangeListener {
    @Inject
    override lateinit var presenter: MainPresenter
    /**
     * Filled from the navigation menu in onViewBound; its size is the pager's page count, so the
     * number of pages follows the number of menu items.
     */
    private val tabItems: ArrayList<MenuItem> = arrayListOf()
    /**
     * -1 means no tab has been selected yet; no router is registered at that index, so the ?.run
     * blocks below do nothing until tabSelected runs.
     */
    private var currentIndex = -1

    override fun injectDependencies() {
        DaggerMainComponent.builder()
                .appComponent(FensaRixApp.component)
                .mainModule(MainModule())
                .build()
                .inject(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // The top controller of the current tab is cast to BaseView, so every controller
            // pushed onto a tab router must extend BaseView or this cast throws.
            pagerAdapter.getRouter(currentIndex)?.run {
                this.backstack.lastOrNull()?.run {
                    (this.controller() as BaseView).idlePage()
                }
            }
        } else {
            pagerAdapter.getRouter(currentIndex)?.run {
                this.backstack.lastOrNull()?.run {
                    (this.controller() as BaseView).scrollingPage()
                }
            }
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.initialize()
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        presenter.cleanup()
    }

    override fun onViewBound(view: android.view.View) {
        super.onViewBound(view)
        presenter.start(this)
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        containerView!!.run { findViewById<BottomNavigationView>(R.id.navigation).setOnNavigationItemSelectedListener { onNavigationItemSelectedListener(it) } }
        containerView!!.run {
            // Cleared first so that binding the view again does not append the menu items twice
            // and double the page count.
            tabItems.clear()
            for (i in 0 until findViewById<BottomNavigationView>(R.id.navigation).menu.size())
                tabItems.add(findViewById<BottomNavigationView>(R.id.navigation).menu.getItem(i))
        }
        // The listener is already installed, so this selection runs tabSelected(0) and sets
        // currentIndex to 0 before the adapter is attached below.
        containerView!!.run { findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_masterkey }
        // always show the labels of all items
        containerView!!.run { findViewById<BottomNavigationView>(R.id.navigation).setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED) }
        containerView!!.run { findViewById<OptionalDragViewPager>(R.id.viewPager).setAdapter(pagerAdapter) }
        containerView!!.run { findViewById<OptionalDragViewPager>(R.id.viewPager).addOnPageChangeListener(this@MainView) }
    }

    override val containerView: android.view.View?
        get() = view

    private val pagerAdapter = object : RouterPagerAdapter(this) {
        override fun getCount(): Int = tabItems.size

        override fun configureRouter(router: Router, position: Int) {
            // A restored router that already has a root keeps its stack; only an empty router gets
            // its tab's root controller, and positions above 3 get none.
            if (!router.hasRootController()) {
                when (position) {
                    0 -> router.setRoot(RouterTransaction.with(MasterKeyView()))
                    1 -> router.setRoot(RouterTransaction.with(EventsListView()))
                    2 -> router.setRoot(RouterTransaction.with(FriendsView()))
                    3 -> router.setRoot(RouterTransaction.with(ProfileView()))
                }
            }
        }
    }

    private fun onNavigationItemSelectedListener(item: MenuItem): Boolean {
        // Menu ids map to page positions: master key 0, events 1, friends 2, profile 3, matching
        // the roots set in configureRouter.
        when (item.itemId) {
            R.id.navigation_events -> {
                tabSelected(1)
            }
            R.id.navigation_friends -> {
                tabSelected(2)
            }
            R.id.navigation_masterkey -> {
                tabSelected(0)
            }
            R.id.navigation_profile -> {
                tabSelected(3)
            }
        }
        return true
    }

    private fun tabSelected(index: Int) {
        // Reselecting the open tab resets it instead: on friends with FriendsView plus two pushed
        // controllers (backstackSize 3), tapping friends again pops to FriendsView and the pager
        // stays put.
        if (currentIndex == index) {
            pagerAdapter.getRouter(index)?.run {
                if (this.backstackSize > 1) {
                    this.popToRoot()
                }
            }
            return
        }
        containerView!!.run { findViewById<OptionalDragViewPager>(R.id.viewPager).setCurrentItem(index) }
        currentIndex = index
    }

    override fun handleBack(): Boolean {
        // Always consumes back: with more than one controller on the current tab's stack, that
        // router pops one; otherwise the activity is finished. With no router at currentIndex,
        // nothing happens, but true is still returned.
        pagerAdapter.getRouter(currentIndex)?.run {
            if (this.backstackSize > 1)
                this.handleBack()
            else {
                mainActivity.finish()
            }
        }
        return true
    }

    override fun getLayoutID(): Int {
        return R.layout.view_main
    }

    private var isPageChanged = false

    override fun onPageSelected(position: Int) {
        // Runs on every page change, including those made by setCurrentItem in tabSelected, and
        // asks mainActivity to block its overlay.
        isPageChanged = true
        mainActivity.blockOverlay(true)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
}
