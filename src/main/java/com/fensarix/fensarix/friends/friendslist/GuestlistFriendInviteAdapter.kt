/*
 * Shows friends in alphabetical sections, each row with a checkbox, for inviting them to a guest
 * list. Items are pairs of a Friend and an optional string. SectionAdapter groups them with
 * groupFunction and orders them with compareFunction, while this class supplies the header and
 * item view holders. Selection state lives in the presenter: binding asks isSelected and a row
 * click asks toggleSelection, so recycled holders never carry stale checks. A non-null second
 * value renders the row greyed out with no checkbox.
 */
package com.fensarix.fensarix.friends.friendslist

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.StringHelper
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.guestslist.guestlistfriendinvite.GuestlistFriendInviteContract
import com.fensarix.fensarix.recyclerviewadditions.AdapterData
import com.fensarix.fensarix.recyclerviewadditions.SectionAdapter
import com.fensarix.fensarix.hidden
import kotlinx.android.extensions.LayoutContainer

class GuestlistFriendInviteAdapter(adapterData: AdapterData<Pair<Friend,String?>>, private val presenter: GuestlistFriendInviteContract.Presenter) : SectionAdapter<Pair<Friend,String?>, String, GuestlistFriendInviteAdapter.FriendViewHolder, GuestlistFriendInviteAdapter.SectionHeaderViewHolder>(adapterData) {
    /**
     * The section key is the uppercased first character of firstName passed through
     * StringHelper.stripDiacritics; for example, "anna" gives "A" before stripping. An empty
     * firstName makes first() throw NoSuchElementException.
     */
    override fun groupFunction(item: Pair<Friend,String?>) = StringHelper.stripDiacritics(item.first.firstName.first().toUpperCase().toString())

    /**
     * Ordering compares Name, not firstName, so rows within a section follow Name's natural
     * ordering.
     */
    override fun compareFunction(item: Pair<Friend,String?>, otherItem: Pair<Friend,String?>) = item.first.Name.compareTo(otherItem.first.Name)

    override fun getSectionHeaderViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_charactersectionheader, parent, false)
        return SectionHeaderViewHolder(view)
    }

    override fun bindSectionHeaderViewHolder(holder: SectionHeaderViewHolder, position: Int, sectionArgument: String) {
        holder.bindEntry(sectionArgument)
    }

    override fun getItemViewHolder(parent: ViewGroup): FriendViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guestlistfriendinvite, parent, false)
        return FriendViewHolder(view, presenter).apply {
            // The listener is attached once per holder and reads holder.friend at click time, so
            // it acts on whatever item the holder is bound to at that moment.
            view.setOnClickListener { toggleSelection(this) }
        }
    }

    override fun bindItemViewHolder(holder: FriendViewHolder, position: Int, item: Pair<Friend,String?>) {
        holder.bindEntry(item, presenter.isSelected(item))
    }

    private fun toggleSelection(holder: FriendViewHolder) {
        holder.updateSelection(presenter.toggleSelection(holder.friend))
    }

    fun updateEvents(list: List<Pair<Friend,String?>>) {
        adapterData.updateList(list)
        // notifyDataSetChanged redraws every row and header, since the replaced list may change
        // both the items and the section boundaries.
        notifyDataSetChanged()
    }

    class FriendViewHolder(val view: View, private val presenter: GuestlistFriendInviteContract.Presenter) : RecyclerView.ViewHolder(view), LayoutContainer {
        lateinit var friend : Pair<Friend,String?>

        fun bindEntry(friend: Pair<Friend,String?>, selected: Boolean) {
            this.friend = friend

            itemView.findViewById<TextView>(R.id.textViewFirstName).text = friend.first.firstName
            itemView.findViewById<TextView>(R.id.textViewLastName).text = friend.first.lastName

            // Both branches set the background and checkbox visibility explicitly, because a
            // recycled row may still show the other state.
            if(friend.second != null)
            {
                itemView.findViewById<ConstraintLayout>(R.id.layoutContainer).background = view.resources.getDrawable(R.drawable.bg_graycard)
                itemView.findViewById<CheckBox>(R.id.checkBox).hidden = true
            }
            else
            {
                itemView.findViewById<ConstraintLayout>(R.id.layoutContainer).background = view.resources.getDrawable(R.drawable.bg_whitecard)
                itemView.findViewById<CheckBox>(R.id.checkBox).hidden = false
            }

            updateSelection(selected)

            val storageReference = presenter.getUserThumbnailReference(friend.first.ID)
            GlideApp.with(view.context)
                    .load(storageReference)
                    .circleCrop()
                    .signature(FensaRixApp.glideSignature)
                    .into(itemView.findViewById<ImageView>(R.id.imageViewUser))
        }

        fun updateSelection(selected: Boolean) {
            itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = selected
        }

        override val containerView: View?
            get() = view
    }

    class SectionHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        fun bindEntry(character: String) {
            val textViewCharacter = itemView.findViewById<TextView>(R.id.textViewCharacter)
            textViewCharacter.text = character
        }

        override val containerView: View?
            get() = view
    }
}
