/*
 * Contact picker screen that loads device contacts, lets the user search and select them, and
 * sends an invite for the selection. On attach the presenter is started with this view, and the
 * recycler view gets a linear layout. Contacts are loaded at once if READ_CONTACTS is granted;
 * otherwise they load after the permission request succeeds. showContacts builds the adapter and
 * wires its selection callback to the invite button. invite shows the overlay and hands the
 * selected items to the presenter. contactsInvited hides the overlay and pops this controller. The
 * search watcher is added on attach and removed on detach.
 */
package com.fensarix.fensarix.contacts

import android.Manifest
import android.content.pm.PackageManager
import android.support.constraint.ConstraintLayout
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.MainActivity
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.PermissionRequestType
import com.fensarix.fensarix.R
import javax.inject.Inject

class ContactsView: BaseView(),
        ContactsListContract.View
{
    // Filled by injectDependencies; because it is lateinit, any read before injection throws.
    @Inject
    override lateinit var presenter: ContactsPresenter

    // Set only in showContacts, so a read before that throws unless it is guarded by
    // isInitialized.
    lateinit var adapter: ContactsAdapter

    // Edits to the search field before showContacts has created the adapter are ignored, since
    // afterTextChanged reads the lateinit adapter.
    val textWatcher = object : TextWatcher
    {
        override fun afterTextChanged(s: Editable?)
        {
            if(this@ContactsView::adapter.isInitialized)
            {
                adapter.search(s.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
        {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
        {

        }
    }

    override fun getLayoutID(): Int = R.layout.view_contacts

    override fun injectDependencies()
    {
        // Builds the contacts component on top of the app-wide component with a fresh
        // ContactsModule, then injects the presenter field.
        DaggerContactsComponent.builder().appComponent(FensaRixApp.component).contactsModule(
                ContactsModule()).build().inject(this)
    }

    override fun onAttach(view: View)
    {
        super.onAttach(view)

        // Started before either branch below can call getContacts.
        presenter.start(this)

        val recyclerView = containerView!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the layout manager is set here; the adapter is attached later in showContacts.
        recyclerView.layoutManager = LinearLayoutManager(view.context)

        val activity = activity!!

        // Granted loads now; otherwise loading moves into the permission callback.
        if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) ==
           PackageManager.PERMISSION_GRANTED)
        {
            presenter.getContacts()
        }
        else
        {
            requestContactsPermission()
        }

        // These click handlers read the adapter: a tap on add-all before showContacts has run does
        // nothing, and the invite button is enabled only by a selection.
        containerView!!.findViewById<ConstraintLayout>(R.id.constraintLayoutAddAll)
                .setOnClickListener {
                    if(::adapter.isInitialized)
                    {
                        adapter.selectAll(containerView!!.findViewById(R.id.recyclerView))
                    }
                }
        containerView!!.findViewById<Button>(R.id.buttonInvite)
                .setOnClickListener {
                    invite()
                }
        containerView!!.findViewById<ImageView>(R.id.imageViewDelete)
                .setOnClickListener {
                    deleteSearch()
                }

        containerView!!.findViewById<EditText>(R.id.editTextSearch)
                .addTextChangedListener(textWatcher)
    }

    override fun onDetach(view: View)
    {
        super.onDetach(view)

        // Without this, attaching again would add the same watcher twice and run each search
        // twice.
        containerView!!.findViewById<EditText>(R.id.editTextSearch)
                .removeTextChangedListener(textWatcher)
    }

    private fun deleteSearch()
    {
        val text = containerView!!.findViewById<EditText>(R.id.editTextSearch)
        // Clearing fires afterTextChanged with an empty string, so the adapter is searched with ""
        // if it exists.
        text.text.clear()

        mainActivity.hideSoftKeyboard()
    }

    private fun invite()
    {
        // The overlay stays on until contactsInvited turns it off.
        mainActivity.activateOverlay(true, true)
        presenter.invite(adapter.getSelectedItems())
    }

    override val containerView: View?
        get() = this.view

    override fun showContacts(contacts: List<ContactModel>)
    {
        // Each call replaces the adapter, so any earlier selection and search state are dropped.
        adapter = ContactsAdapter(contacts)
        adapter.selectionChanged = this::selectionChanged

        containerView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        containerView!!.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
    }

    fun selectionChanged()
    {
        containerView!!.apply {
            // For example, two selected gives a count of 2 and enables the button; deselecting
            // both gives 0 and disables it.
            this.findViewById<Button>(R.id.buttonInvite).isEnabled = (adapter.getSelectionCount() > 0)
        }
    }

    private fun requestContactsPermission()
    {
        (activity as MainActivity).requestPermission(PermissionRequestType.Contacts, { granted ->
            if(!granted)
            {
                Log.w("EventsListView", "Location Service not permitted")
            }
            else
            {
                presenter.getContacts()
            }
        })
    }

    fun contactsInvited()
    {
        mainActivity.activateOverlay(false, false)
        // Removes this screen from the router's back stack after the overlay is cleared.
        router.popCurrentController()
    }
}
