package com.fensarix.fensarix.social

import android.support.design.widget.BottomNavigationView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fensarix.fensarix.AppTest
import com.fensarix.fensarix.R
import com.fensarix.fensarix.main.MainView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Shared steps of the guest's screens, on src/test/resources/data/social.json, signed in as Gina. */
abstract class SocialTest : AppTest() {

    fun startAsGina() {
        System.setProperty("fensarix.data", File("src/test/resources/data/social.json").path)
        FirebaseAuth.getInstance().signInWithEmailAndPassword("gina@social.example", "secret")
        start("social")
        waitFor("main") { top is MainView }
    }

    fun openTab(item: Int) {
        views<BottomNavigationView>(activity.window.decorView, R.id.navigation).last().selectedItemId = item
        idle()
    }

    /** The texts shown under the view, in order. */
    fun texts(root: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    val toast: String? get() = ShadowToast.getTextOfLatestToast()?.toString()

    val dialogTexts: List<String> get() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The value stored at the path, read back as the app reads it. */
    fun read(path: String): Any? {
        var value: Any? = null
        var done = false
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.value
                done = true
            }

            override fun onCancelled(error: DatabaseError) {
                done = true
            }
        })
        waitFor("read $path") { done }
        return value
    }
}
