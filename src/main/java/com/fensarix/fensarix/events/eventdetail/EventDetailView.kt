/*
 * Shows one event's detail screen. It fills a banner, names, date and time, music genres, a
 * friends-going grid, a guestlist strip, an invitation header, a call-to-action button, and a
 * contact card with a static map, using data from EventDetailPresenter. onViewBound starts the
 * presenter, wires the click handlers and the friends adapter, then calls update, which onRefresh
 * repeats. userStatesChanged re-renders the header, the button and the friends grid together. The
 * MapView gets the host's lifecycle forwarded by hand, and its GoogleMap arrives asynchronously in
 * onMapReady. Until then pinMap does nothing, and onDestroyView sets the map back to null.
 */
package com.fensarix.fensarix.events.eventdetail

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.convertDpToPixel
import com.fensarix.fensarix.convertPixelsToDp
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventCluster
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.Location
import com.fensarix.fensarix.events.CTAButton
import com.fensarix.fensarix.formatEEEEdMMMMyyyy
import com.fensarix.fensarix.formatHHMM
import com.fensarix.fensarix.getInvitationBackground
import com.fensarix.fensarix.location.LocationView
import com.fensarix.fensarix.openEmail
import com.fensarix.fensarix.openHttpUrl
import com.fensarix.fensarix.openPhone
import com.fensarix.fensarix.hidden
import com.thedeveloperworldisyours.roundedconerswithglide.RoundedBorderCornersTransformation
import javax.inject.Inject

class EventDetailView : LocationView(), EventDetailContract.View, OnMapReadyCallback {

    /**
     * Created in connectRecycleView before update runs; updateFriendsGoing writes to it, so an
     * earlier call would throw for an uninitialized lateinit property.
     */
    lateinit var adapter: EventDetailFriendsAdapter

    override val containerView: View?
        get() = this.view

    override fun getLayoutID(): Int = R.layout.view_eventdetail

    /**
     * Last known "near the event" flag, starting false; it goes to the CTA button on every redraw
     * and to the presenter on every CTA click.
     */
    var isClose = false

    @Inject
    override lateinit var presenter: EventDetailPresenter

    override fun injectDependencies() {
        DaggerEventDetailComponent.builder()
            .appComponent(FensaRixApp.component)
            .eventDetailModule(EventDetailModule())
            .build().inject(this)

    }

    /**
     * Called on each location update. The presenter decides closeness, and the button is redrawn
     * only when the flag actually flips, so repeated updates with the same result cost nothing.
     */
    override fun locationChanged() {
        presenter.checkCloseToEvent(presenter.getEvent()) {
            event, close ->
            if (isClose != close) {
                isClose = close
                updateCTA(event)
            }
        }
    }

    /**
     * A MapView must receive its host's lifecycle calls; onCreate runs here, and getMapAsync later
     * delivers the map to onMapReady.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val mapView = view.findViewById<MapView>(R.id.mapView)
        mapView.onCreate(Bundle.EMPTY)
        mapView.getMapAsync(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Attach and detach are forwarded as MapView resume and pause, so the map renders only
        // while this view is attached.
        containerView!!.findViewById<MapView>(R.id.mapView).onResume()

    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        containerView!!.findViewById<MapView>(R.id.mapView).onPause()
    }

    override fun onDestroyView(view: View) {
        // Destroying the MapView and clearing map before super means any later pinMap call returns
        // early instead of using a released map.
        containerView!!.findViewById<MapView>(R.id.mapView).onDestroy()
        map = null
        super.onDestroyView(view)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        // Lets the MapView store its own state in the same bundle as the rest of the view.
        containerView!!.findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }

    override fun onViewBound(view: View) {
        // The presenter is started before super and before getEvent, so it already holds this view
        // when the first event data is read.
        presenter.start(this)
        super.onViewBound(view)
        setupListeners()
        val event = presenter.getEvent()

        containerView!!.findViewById<TextView>(R.id.textViewWWW).text = event.uRL

        // The banner is loaded through Glide with the app-wide signature, so changing
        // FensaRixApp.glideSignature forces a reload rather than serving a stale cached image.
        val reference = presenter.geteventPictureReference(event.ID)
        GlideApp.with(view.context)
            .load(reference)
            .signature(FensaRixApp.glideSignature)
            .into(containerView!!.findViewById<ImageView>(R.id.banner_imageView))
        // Must run before update, because update reaches updateFriendsGoing, which assigns to the
        // adapter.
        connectRecycleView()
        update()
    }

    /**
     * Columns are sized from the title card width, which is only known after layout. The post
     * defers the layout manager until then.
     */
    fun connectRecycleView() {
        adapter = EventDetailFriendsAdapter(presenter)

        containerView!!.findViewById<RecyclerView>(R.id.recyclerViewFriends).adapter = adapter

        containerView!!.findViewById<RecyclerView>(R.id.recyclerViewFriends).setHasFixedSize(true)

        containerView!!.findViewById<RecyclerView>(R.id.recyclerViewFriends).post { // is executed only after the layout has been inflated
            val w = containerView!!.findViewById<CardView>(R.id.title_cardView).width.convertPixelsToDp()
            // Reserves 20dp of margin and gives each avatar 54dp. A 400dp card gives (400-20)/54 =
            // 7.03, truncated to 7 columns, so at least 74dp is needed for one column.
            val spanCount: Float = (w-20)/54
            containerView!!.findViewById<RecyclerView>(R.id.recyclerViewFriends).layoutManager = GridLayoutManager(mainActivity, spanCount.toInt())
        }
    }

    private fun setupListeners() {
        // isClose is read at click time, so the presenter always sees the latest proximity state,
        // not the value when the listener was set.
        containerView!!.findViewById<CTAButton>(R.id.cTAButton).setOnClickListener {
            presenter.onCTAClick(isClose, containerView!!.findViewById<CTAButton>(R.id.cTAButton))
        }

        containerView!!.findViewById<CardView>(R.id.guestList_cardView).setOnClickListener { presenter.onGuestlistClick() }
        // Contact handlers read the TextView text when clicked, so they act on whatever update or
        // updateEventCluster last wrote there.
        containerView!!.findViewById<TextView>(R.id.textViewEmail).setOnClickListener { mainActivity!!.openEmail(containerView!!.findViewById<TextView>(R.id.textViewEmail).text.toString(), "","")  }
        containerView!!.findViewById<TextView>(R.id.textViewPhone).setOnClickListener { mainActivity!!.openPhone(containerView!!.findViewById<TextView>(R.id.textViewPhone).text.toString()) }
        containerView!!.findViewById<TextView>(R.id.textViewReservationEmail).setOnClickListener {
            mainActivity!!.openEmail(containerView!!.findViewById<TextView>(R.id.textViewReservationEmail).text.toString(), "","")  }
        containerView!!.findViewById<TextView>(R.id.textViewReservationPhone).setOnClickListener { mainActivity!!.openPhone(containerView!!.findViewById<TextView>(R.id.textViewReservationPhone).text.toString()) }
        containerView!!.findViewById<TextView>(R.id.textViewWWW).setOnClickListener { mainActivity!!.openHttpUrl(containerView!!.findViewById<TextView>(R.id.textViewWWW).text.toString()) }


        containerView!!.findViewById<Button>(R.id.buttonBack).setOnClickListener { presenter.goBack() }

    }

    /**
     * Rebuilds every data-driven part of the screen and is safe to repeat. The contact card is
     * hidden first and shown again only when a cluster is present, and the genre chips are cleared
     * before re-inflating.
     */
    private fun update() {
        val event = presenter.getEvent()
        presenter.eventCluster

        containerView!!.findViewById<TextView>(R.id.textViewName).text = event.name
        containerView!!.findViewById<TextView>(R.id.textViewClusterName).text = event.eventClusterName
        containerView!!.findViewById<TextView>(R.id.textViewDscription).text = event.description

        containerView!!.findViewById<TextView>(R.id.textViewDate).text = event.startDate.formatEEEEdMMMMyyyy()
        containerView!!.findViewById<TextView>(R.id.textViewTime).text = "${event.startDate.formatHHMM()} - ${event.endDate.formatHHMM()}"

        // Stays hidden unless updateEventCluster runs below and sets it visible.
        containerView!!.findViewById<CardView>(R.id.partyContact_cardView).hidden = true

        // The guestlist card is clickable only for users the presenter reports as night heroes;
        // for everyone else it is hidden.
        containerView!!.findViewById<CardView>(R.id.guestList_cardView).hidden = !presenter.isNightHero()


        presenter.getLocation()

        val eventCluster = presenter.eventCluster
        if (eventCluster != null) {
            updateEventCluster(eventCluster, event.location)
        }
        val musicGenres = presenter.getMusicGenres()
        // Cleared first so a refresh does not add the genres a second time.
        containerView!!.findViewById<FlexboxLayout>(R.id.flexboxLayout_music).removeAllViews()
        for (genre in musicGenres) {
            val textView = mainActivity!!.layoutInflater.inflate(R.layout.textview_profilemusic, null) as TextView
            textView.text = genre
            containerView!!.findViewById<FlexboxLayout>(R.id.flexboxLayout_music).addView(textView)
        }

        // Finishes with the same path a user-state change takes, so header, button and friends
        // grid match the event just read.
        userStatesChanged(event.userStates)

    }

    override fun onRefresh() {
        update()
    }

    override fun userStatesChanged(map: Map<String, Commitment>) {
        updateInvitationHeader(map)
        updateCTA(presenter.getEvent())
        updateFriendsGoing(map)
    }

    /**
     * The FlexboxLayout keeps its final child across calls, and every other child is removed. Each
     * invitation is inserted at index 0, so three invitations A, B, C appear as C, B, A before the
     * kept child.
     */
    override fun guestlistChanged(invitations: List<EventInvitation>) {

        // Remove all but the last child
        while (containerView!!.findViewById<FlexboxLayout>(R.id.guestlist_flexboxLayout).childCount > 1) {
            containerView!!.findViewById<FlexboxLayout>(R.id.guestlist_flexboxLayout) .removeViewAt(0)
        }
        for (invitation in invitations) {
            val imageView = ImageView(mainActivity!!)
            val bg = res!!.getInvitationBackground(invitation)
            imageView.background = bg
            // The avatar is 56dp square, twice the 28dp corner radius used by the transformation
            // below, which makes it fully round.
            val size = 28f.convertDpToPixel()*2
            imageView.layoutParams = ViewGroup.LayoutParams(size, size)
            val roundedCornersTransformation = RoundedBorderCornersTransformation(mainActivity, 28f.convertDpToPixel(), R.color.fensaRixTranslucent, 2f.convertDpToPixel())

            // Shared invitations show a generic person icon instead of the invitee's thumbnail.
            // That icon is a local drawable, so no cache signature is applied.
            if (!invitation.shared) {

                GlideApp.with(mainActivity!!)
                    .load(presenter.getUserThumbnailReference(invitation.id))
                    .transform(roundedCornersTransformation)
                    .signature(FensaRixApp.glideSignature)
                    .into(imageView)
            } else {
                GlideApp.with(mainActivity!!)
                    .load(ContextCompat.getDrawable(mainActivity!!, R.drawable.nh_icon_personunknown50px))
                    .transform(roundedCornersTransformation)
                    .into(imageView)
            }

            containerView!!.findViewById<FlexboxLayout>(R.id.guestlist_flexboxLayout).addView(imageView, 0)
        }
    }

    override fun updateEventCluster(eventCluster: EventCluster, eventLocation: Location?) {

        // The "no info" label shows only when both reservation phone and reservation email are
        // null. A present email clears the flag set by a missing phone.
        var noInfo = false
        if (eventCluster.reservationTelephone != null) {
            containerView!!.findViewById<TextView>(R.id.textViewReservationPhone).visibility = View.VISIBLE
            containerView!!.findViewById<TextView>(R.id.textViewReservationPhone).text = eventCluster.reservationTelephone
        } else {
            containerView!!.findViewById<TextView>(R.id.textViewReservationPhone).visibility = View.GONE
            noInfo = true
        }
        if (eventCluster.reservationEmail != null) {
            noInfo = false
            containerView!!.findViewById<TextView>(R.id.textViewReservationEmail).text = eventCluster.reservationEmail
            containerView!!.findViewById<TextView>(R.id.textViewReservationEmail).visibility = View.VISIBLE
        } else {
            containerView!!.findViewById<TextView>(R.id.textViewReservationEmail).visibility = View.GONE
        }
        containerView!!.findViewById<TextView>(R.id.textViewNoInfo).visibility = if (noInfo) View.VISIBLE else View.GONE

        containerView!!.findViewById<TextView>(R.id.textViewWWW).text = eventCluster.website

        // The event's own location wins. Without one, the cluster must supply a location, or the
        // non-null assertion throws.
        val location = eventLocation ?: eventCluster.location!!


        // Undoes the hide that update applies before calling here.
        containerView!!.findViewById<CardView>(R.id.partyContact_cardView).hidden = false

        // If onMapReady has not fired yet, this pin is skipped, and the text fields below are
        // still filled.
        pinMap(location)
        // A location with no name falls back to the cluster's name, so the heading is not left
        // blank.
        containerView!!.findViewById<TextView>(R.id.textViewLocationName).text = location.name ?: eventCluster.name
        containerView!!.findViewById<TextView>(R.id.textViewAddressStreet).text = location.address
        containerView!!.findViewById<TextView>(R.id.textViewAdressCity).text = String.format("%s %s", location.zIP, location.city)
        containerView!!.findViewById<TextView>(R.id.textViewAdressCountry).text = location.country

        containerView!!.findViewById<TextView>(R.id.textViewEmail).text = eventCluster.email
        containerView!!.findViewById<TextView>(R.id.textViewPhone).text = eventCluster.telephone

    }

    /**
     * The friends card is hidden when no friend has a commitment, but the adapter still receives
     * the empty list so stale entries are removed.
     */
    private fun updateFriendsGoing(userStates: Map<String, Commitment>) {
        val friendsCommitments = presenter.filterForFriendsCommitments(userStates).toList()
        containerView!!.findViewById<CardView>(R.id.friendsGoing_cardView).hidden = friendsCommitments.size == 0


        adapter.commitments = friendsCommitments
    }

    /**
     * Picks the header's color, label, icon and caption from the user's role. A night hero gets
     * yellow with the cluster name. Someone invited by a night hero gets green with no icon, and
     * isInvited can later fill in the inviter's picture and name. Someone invited by the system
     * gets dark purple with the system icon and text. Any other invited user keeps the defaults.
     * Only a user who is neither a night hero nor invited has the header and marker hidden.
     */
    private fun updateInvitationHeader(userStates: Map<String,Commitment>) {
        val commitment = presenter.myCommitment(userStates)

        val isInvited = commitment.isInvited
        val isBySystem = commitment.isBySystem
        var color = R.color.fensaRixYellow
        var invitedBy = ""
        var marker = R.string.nightheroe
        var iconId = R.drawable.icon_invitedby_fensarix

        val hide = if (presenter.isNightHero()) {
            color = R.color.fensaRixYellow
            invitedBy = presenter.getEvent().eventClusterName
            marker = R.string.nightheroe
            false
        } else if (isInvited) {
            if (commitment.isByNightHero) {
                color = R.color.fensaRixGreen
                marker = R.string.eventdetail_invited_friendguestlist
                presenter.getInvitation()
                // With resource id 0 Glide gets no icon to show here; the real image is expected
                // through isInvited.
                iconId = 0
                false
            } else if (isBySystem) {
                color = R.color.fensaRixPurpleDark
                iconId = R.drawable.icon_invitedby_fensarix
                invitedBy = mainActivity!!.getString(R.string.eventdetail_invited_fensarix)
                marker = R.string.eventdetail_invited_heroeguestlist
                false
            } else {
                false
            }
        } else {
            true
        }

        containerView!!.findViewById<ConstraintLayout>(R.id.invitedBy_constraintLayout).hidden = hide

        containerView!!.findViewById<TextView>(R.id.invitedBy_textView).text = invitedBy
        GlideApp.with(mainActivity!!)
                .load(iconId)
                .circleCrop()
                .into(containerView!!.findViewById<ImageView>(R.id.invitedBy_imageView))
        containerView!!.findViewById<ConstraintLayout>(R.id.marker_constraintLayout).hidden = hide
        containerView!!.findViewById<ConstraintLayout>(R.id.marker_constraintLayout).setBackgroundColor(res!!.getColor(color))
        containerView!!.findViewById<TextView>(R.id.marker_textView).setText(marker)
        containerView!!.findViewById<ConstraintLayout>(R.id.invitedBy_constraintLayout).hidden = !(presenter.isNightHero() || commitment.isInvited)
    }

    /**
     * Replaces the header's placeholder with the inviter's picture and name; the signature keeps
     * this cached profile image in step with the app-wide reload key.
     */
    override fun isInvited(byStorageReference: StorageReference, byName: String) {
        GlideApp.with(mainActivity!!)
            .load(byStorageReference)
            .signature(FensaRixApp.glideSignature)
            .circleCrop()
            .into(containerView!!.findViewById<ImageView>(R.id.invitedBy_imageView))
        containerView!!.findViewById<TextView>(R.id.invitedBy_textView).text = byName
    }

    /**
     * The button state depends on the user's own commitment, the proximity flag and whether the
     * event is running. locationChanged and userStatesChanged both redraw it through here.
     */
    private fun updateCTA(event: Event) {
        val commitment = presenter.myCommitment(event.userStates)
        containerView!!.findViewById<CTAButton>(R.id.cTAButton).update(commitment, isClose, event.isRunning)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map leaves map unset, so pinMap keeps returning early.
        if (googleMap == null) return

        map = googleMap
        // Disable gestures and controls on the map
        map!!.uiSettings.isScrollGesturesEnabled = false
        // Scrolling, zooming and tilting are all turned off, which makes the map a fixed preview
        // of the pinned location.
        map!!.uiSettings.isZoomControlsEnabled = false
        map!!.uiSettings.isZoomGesturesEnabled = false
        map!!.uiSettings.isTiltGesturesEnabled = false
        map!!.uiSettings.isMyLocationButtonEnabled = false


        // Asks the presenter for location data again now that a map exists; anything pinned before
        // this point was skipped.
        presenter.getLocation()
    }

    private fun pinMap(eventLocation: Location) {

        if (map == null) return

        // The my-location layer is enabled only when fine location permission is granted, because
        // enabling it without that permission makes the Maps SDK throw a SecurityException.
        map!!.isMyLocationEnabled = mainActivity!!.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        val center = LatLng(eventLocation.lat, eventLocation.long)
        // Zoom level 15 frames the surrounding streets around the marker.
        val zoom = 15f

        val cam = CameraPosition.fromLatLngZoom(center, zoom)
        map!!.moveCamera(CameraUpdateFactory.newCameraPosition(cam))
        map!!.addMarker(MarkerOptions().position(center).title(eventLocation.name))
    }

    /**
     * Set only by onMapReady and cleared in onDestroyView; pinMap treats null as "map not
     * available" and does nothing.
     */
    private var map: GoogleMap? = null


}
