/*
 * Hosts the friend-profile screen as a controller that renders what FriendProfilePresenter pushes
 * to it. Dagger injects the presenter. Once the layout is bound, the presenter is started with
 * this view, given the friend id from the constructor bundle and asked to fetch the user. The
 * unfriend and back buttons are also wired to it at that point. The presenter answers through
 * userFetched, which fills the name, venue, music and stats fields, and through getPortraitView.
 */
package com.fensarix.fensarix.friends.friendprofile

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.User

import java.util.Date

import javax.inject.Inject

class FriendProfileView(private val bundle: Bundle) : BaseView(), FriendProfileContract.View {
    // Kept as the controller's args, so Conductor hands them back to this constructor on restore.
    init { args.putAll(bundle) }

    override fun injectDependencies() {
        DaggerFriendProfileComponent.builder()
                .appComponent(FensaRixApp.component)
                .friendProfileModule(FriendProfileModule())
                .build()
                .inject(this)
    }

    /**
     * Null until the layout is bound, so every !! lookup here assumes a bound view.
     */
    override val containerView: View?
        get() = view

    override fun getPortraitView(): ImageView {
        return containerView!!.findViewById<ImageView>(R.id.imageViewPortrait)
    }

    @Inject
    override lateinit var presenter: FriendProfilePresenter

    override fun userFetched(user: User) {
        val textViewFirstName = containerView!!.findViewById<TextView>(R.id.textViewFirstName)
        textViewFirstName.text = user.firstName

        val textViewLastName = containerView!!.findViewById<TextView>(R.id.textViewLastName)
        textViewLastName.text = user.lastName

        val nightHeroAt: MutableList<String> = mutableListOf()
        // Only the second component of each entry is kept, so names "Alpha" and "Beta" show as
        // "Alpha . Beta".
        for ((_, name) in user.nightHeroAt) {
            nightHeroAt.add(name)
        }

        val textViewNightHeroAt: TextView = containerView!!.findViewById(R.id.textViewNightHeroAt)
        textViewNightHeroAt.text = nightHeroAt.joinToString(" . ")

        val musicGenres = presenter.getMusicGenres()
        // Cleared first so that a repeated fetch does not append a second set of genre labels.
        containerView!!.findViewById<FlexboxLayout>(R.id.flexboxLayout).removeAllViews()
        for (genre in musicGenres) {
            val textView = mainActivity.layoutInflater.inflate(R.layout.textview_profilemusic, null) as TextView
            textView.text = genre
            containerView!!.findViewById<FlexboxLayout>(R.id.flexboxLayout).addView(textView)
        }

        val textViewFriendsCount = containerView!!.findViewById<TextView>(R.id.textViewFriends)
        textViewFriendsCount.text = user.stats.friendsCount.toString()

        val textViewCheckIns = containerView!!.findViewById<TextView>(R.id.textViewCheckIns)
        textViewCheckIns.text = user.stats.checkIns.toString()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Logs the attach time in epoch milliseconds.
        Log.d("[Profile]", Date().time.toString())
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Runs before fetchUser, whose results are pushed back to this view.
        presenter.start(this)

        // userId is lateinit and read by fetchUser, so it must be set first. A bundle without
        // "friendId" throws here.
        presenter.userId = bundle.getString("friendId")!!
        presenter.fetchUser()

        setupListeners()
    }

    private fun setupListeners(){
        val unfriendButton = containerView!!.findViewById<Button>(R.id.buttonUnfriend)
        unfriendButton.setOnClickListener {
            presenter.unfriend()
        }

        val backButton = containerView!!.findViewById<Button>(R.id.buttonBack)
        backButton.setOnClickListener {
            presenter.goBack()
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.view_friendprofile
    }
}
