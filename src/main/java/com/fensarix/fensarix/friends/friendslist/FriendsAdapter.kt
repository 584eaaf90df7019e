/*
 * Shows the user's friends as a sectioned list. Friends are ordered by Name and grouped under the
 * uppercased first letter of their first name, below a top header with rows for contacts, sharing
 * and key scanning. Views come from the item_friend, item_charactersectionheader and
 * header_friends layouts. Each click goes to the FriendsContract.Presenter, except share, which
 * calls the replaceable onShareClicked callback.
 */
package com.fensarix.fensarix.friends.friendslist

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.StringHelper
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.recyclerviewadditions.AdapterData
import com.fensarix.fensarix.recyclerviewadditions.SectionHeaderAdapter
import com.fensarix.fensarix.hidden

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.header_friends.*
import kotlinx.android.synthetic.main.item_charactersectionheader.*
import kotlinx.android.synthetic.main.item_friend.*

class FriendsAdapter(adapterData: AdapterData<Friend>, private val presenter: FriendsContract.Presenter) :
        SectionHeaderAdapter<Friend, String,
                FriendsAdapter.FriendViewHolder,
                FriendsAdapter.SectionHeaderViewHolder,
                FriendsAdapter.HeaderViewHolder>(adapterData) {

    // Plain String.compareTo, so the ordering is case-sensitive: "Zoe" sorts before "adam" because
    // uppercase letters have lower code points.
    override fun compareFunction(item1: Friend, item2: Friend): Int {
        return item1.Name.compareTo(item2.Name)
    }

    // Section key for a friend: for example, firstName "anna" gives "A" before stripDiacritics
    // runs. An empty firstName makes first() throw.
    override fun groupFunction(item: Friend): String {
        return StringHelper.stripDiacritics(item.firstName.first().toUpperCase().toString())
    }

    // The contacts row is hidden but keeps its click listener. The share listener reads
    // onShareClicked at click time, so a callback assigned after the header is created is still
    // used.
    override fun getHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.header_friends, parent, false)

        val viewHolder = HeaderViewHolder(view)
        viewHolder.constraintLayoutContacts.hidden = true
        viewHolder.constraintLayoutContacts.setOnClickListener {
            presenter.showContacts()
        }
        viewHolder.constraintLayoutShare.setOnClickListener {
            onShareClicked.invoke()
        }
        viewHolder.constraintLayoutKey.setOnClickListener {
            presenter.startScanner()
        }
        return viewHolder
    }

    override fun getItemViewHolder(parent: ViewGroup): FriendViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_friend, parent, false)
        return FriendViewHolder(view, presenter)
    }

    override fun getSectionHeaderViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_charactersectionheader, parent, false)
        return SectionHeaderViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: FriendViewHolder, position: Int, model: Friend) {
        viewHolder.bindEntry(model)
    }

    override fun bindSectionHeaderViewHolder(viewHolder: SectionHeaderViewHolder, position: Int, model: String) {
        viewHolder.bindEntry(model)
    }

    override fun bindHeaderViewHolder(viewHolder: HeaderViewHolder, position: Int) {

    }

    class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View?
            get() = view
    }

    class FriendViewHolder(
            val view: View,
            private val presenter: FriendsContract.Presenter) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View?
            get() = view

        private lateinit var model: Friend

        /**
         * Each bind replaces the click listener and the model it reads, so a recycled holder
         * always opens the profile of the friend it currently shows.
         */
        fun bindEntry(friend: Friend) {
            model = friend

            // The synthetic textViewFirstName is looked up through containerView, which is this
            // holder's view.
            var textViewFirstName = textViewFirstName
            textViewFirstName.text = friend.firstName

            var textViewLastName = textViewLastName
            textViewLastName.text = friend.lastName

            view.setOnClickListener {
                presenter.showFriendProfile(model)
            }

            // Loads the friend's thumbnail from the StorageReference that the presenter returns,
            // cropped to a circle. The glideSignature is part of Glide's cache key, so changing it
            // makes Glide fetch the images again instead of using cached ones.
            val ref = presenter.getUserThumbnailReference(friend.ID)
            GlideApp.with(view.context)
                    .load(ref)
                    .circleCrop()
                    .signature(FensaRixApp.glideSignature)
                    .into(imageViewUser)
        }
    }

    class SectionHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View?
            get() = view

        fun bindEntry(character: String) {
            var textViewCharacter = this.textViewCharacter
            textViewCharacter.text = character
        }
    }

    // Does nothing until the owner assigns a handler.
    var onShareClicked: () -> Unit = {}

}
