/*
 * Shows one event's guest list: a header with the event's name, date, times and banner, a guest
 * count subtitle, and one reusable row per invitation. The Dagger-injected presenter is started in
 * onViewBound, feeds updateView and updateGuestlistItems, and stops observing in onDestroyView.
 * Rows in invitations stay index-aligned with the presenter's last list, so each update creates,
 * refills or removes only what differs; guestCount, set there, is what updateMaxGuests prints.
 */
package com.fensarix.fensarix.guestslist.guestlist

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.bluelinelabs.conductor.Controller
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.formatHHMM
import com.fensarix.fensarix.formatdMMMMyyyy
import com.fensarix.fensarix.hidden
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.android.synthetic.main.view_guestlist.view.*
import javax.inject.Inject

class GuestlistView : BaseView(), GuestlistContract.View {
    @Inject
    override lateinit var presenter: GuestlistPresenter
    /**
     * Rows in the order of the last list received; cleared when the view is destroyed so a fresh
     * layout starts with no cached rows.
     */
    private val invitations: MutableList<GuestlistItem> = mutableListOf()
    private var guestCount = 0

    override fun injectDependencies() {

        DaggerGuestlistComponent.builder()
            .appComponent(FensaRixApp.component)
            .guestlistModule(GuestlistModule())
            .build()
            .inject(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.view_guestlist
    }

    override val containerView: View?
        get() = view

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Conductor keeps this view across detach instead of destroying it, so rows survive
        // navigating away and back.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        presenter.start(this)
        containerView!!.constraintLayoutContacts.hidden = true
        setupListeners()
    }

    private fun setupListeners() {
        containerView!!.constraintLayoutFriends.setOnClickListener { presenter.showAddFriends() }
        containerView!!.constraintLayoutShare.setOnClickListener { presenter.shareEvent() }
        containerView!!.constraintLayoutKey.setOnClickListener { presenter.showScanner() }
        containerView!!.buttonBack.setOnClickListener { presenter.goBack() }
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        presenter.stopObserveGuestlist()
        invitations.clear()
    }

    override fun updateGuestlistItems(items: List<EventInvitation>) {
        // Revoked invitations still get a row below but are not counted.
        guestCount = items.count { it.isNotRevoked() }
        // Passes must cover both lists: with 3 items and 5 existing rows the loop runs 5 times,
        // refilling rows 0-2 and removing rows 3-4.
        val maxItems = Math.max(items.count(), invitations.count())
        val hasGuestlistItems = items.any { it.revoked ==null }

        containerView!!.constraintLayoutEmpty.hidden = hasGuestlistItems
        containerView!!.linearLayoutItems.hidden = !hasGuestlistItems

        // With no unrevoked invitation only the empty state and subtitle change; existing rows
        // stay cached under the hidden layout.
        if (!hasGuestlistItems) {
            updateMaxGuests(presenter.getGuestListMax())
            return
        }

        for (i in 0 until maxItems) {
            if (i >= items.count()) {
                // Delete items which have been removed from the guestlist.
                containerView!!.linearLayoutItems.removeView(invitations[i])
                continue
            }

            // Create new views for added items.
            if (i >= invitations.count()) {
                val item = GuestlistItem(mainActivity!!)
                invitations.add(item)
                item.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                containerView!!.linearLayoutItems.addView(item)
            }

            // Update items or fill newly created ones.
            val item = invitations[i]
            val invitation = items[i]
            val url = presenter.getUserThumbnailReference(invitation.id)
            item.update(invitation, url, presenter.getFriend(invitation.id))
            // Revoked invitations keep a hidden row instead of losing it, so row index i always
            // matches items[i].
            item.hidden = !invitation.isNotRevoked()
            // The listener captures i and is rebound on every update, so the presenter gets the
            // row's position in the latest list.
            item.findViewById<Button>(R.id.buttonDelete).setOnClickListener { presenter.removeGuestlistItem(i) }

            // Runs once per loop pass.
            updateMaxGuests(presenter.getGuestListMax())
        }
        // Views of removed items are gone from the layout, so they must not be reused.
        invitations.subList(items.count(), invitations.count()).clear()
    }

    override fun updateMaxGuests(max: Int) {
        // The max parameter is not read; the count comes from presenter.getGuestListMax().
        containerView!!.textViewGuestListSubtitle.text =
                String.format(mainActivity!!.getString(R.string.guestlist_header_list_description), guestCount, presenter.getGuestListMax())
    }

    override fun updateView(event: Event) {
        containerView!!.clubName_TextView.text = event.eventClusterName
        containerView!!.date_textView.text = event.startDate.formatdMMMMyyyy()
        containerView!!.time_textView.text = "${event.startDate.formatHHMM()} - ${event.endDate.formatHHMM()}"

        containerView!!.title_textView.text = event.name

        // Rounds only the top corners, with radius 40 and no margin.
        val rounded = RoundedCornersTransformation(40, 0, RoundedCornersTransformation.CornerType.TOP)
        val picture = presenter.geteventPictureReference(event.ID)
        // The shared signature enters Glide's cache key, so changing it forces the banner to
        // reload instead of using a cached copy.
        GlideApp.with(mainActivity!!)
            .load(picture)
            .transform(rounded)
            .signature(FensaRixApp.glideSignature)
            .into(containerView!!.banner_imageView)
    }
}
