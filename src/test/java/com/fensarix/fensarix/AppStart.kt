/*
 * Boots the app once and dumps its screen as text. start registers Firebase's init provider,
 * builds MainActivity through its full setup, then idles the main looper twenty times with 50 ms
 * sleeps, about one second, so work posted from other threads can land. Afterwards it prints the
 * window's view tree and, if one is showing, the latest dialog's.
 */
package com.fensarix.fensarix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start in its host, Robolectric (README): creates FensaRixApp and MainActivity as Android
 * does, over the replacements in stubs/ and the data file that -Dfensarix.data names, lets the main
 * looper run, and prints the texts and buttons the screen then shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // Android runs the manifest's content providers before the app starts; Robolectric leaves that to us.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.fensarix.bouncer.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("== ${activity.getString(R.string.app_name)}: what the screen shows")
        print(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== dialog")
            print(it.window!!.decorView)
        }
    }

    private fun print(view: View) {
        // An invisible view is skipped together with its whole subtree, so hidden screens print
        // nothing.
        if (view.visibility != View.VISIBLE) return
        val kind = if (view is Button || view is ImageButton) "[button] " else ""
        // A blank TextView or a view that isn't a TextView falls back to its content description.
        // An ImageButton is not a TextView, so it always does.
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() } ?: view.contentDescription
        if (text != null) println("$kind$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
