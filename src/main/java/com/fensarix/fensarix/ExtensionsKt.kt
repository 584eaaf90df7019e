/*
 * Collects small Android extensions: card backgrounds chosen from invitation or commitment state,
 * pixel and dp conversion using the system display density, summing map values, iterating child
 * views, ACTION_VIEW intents for web, mail and phone URIs, and a text-change listener. The intent
 * helpers share one shape: parse a URI, wrap it in an intent, add a new_window extra and start it
 * from the receiving Context.
 */
@file:JvmName("ExtensionsKt")

package com.fensarix.fensarix

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.EventInvitation

fun Resources.getInvitationBackground(invitation: EventInvitation): Drawable? =
    when {
        // Accepted is tested before declined, so an invitation reporting both gets green; every
        // other state falls back to the white card.
        invitation.isAccepted() -> getDrawable(R.drawable.bg_button_round_green)
        invitation.isDeclined() -> getDrawable(R.drawable.bg_button_round_red)
        else -> getDrawable(R.drawable.bg_whitecard)
    }

fun Resources.getCommitmentGoingBackground(commitment: Commitment): Drawable? =
    when {
        commitment.isCheckedIn -> getDrawable(R.drawable.bg_button_round_green)
        else -> getDrawable(R.drawable.bg_whitecard)
    }

fun Int.convertPixelsToDp(): Float {
    val metrics = Resources.getSystem().displayMetrics
    // Density in dpi over the 160 baseline gives the scale; at 480 dpi the factor is 3, so 90 px
    // becomes 30f, rounded to a whole number first.
    return Math.round(this / (metrics.densityDpi / 160f)).toFloat()
}

fun Float.convertDpToPixel(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return Math.round(this * (metrics.densityDpi / 160f))
}

inline fun <K, V> Map<K, V>.sumBy(selector: (V) -> Int): Int {
    var sum: Int = 0
    for (element in this.values) {
        sum += selector(element)
    }
    return sum
}

fun ViewGroup.forEach(function: (View) -> Unit) {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        function(view)
    }
}

/**
 * Prepends the scheme, so the argument is expected without one.
 */
fun Context.openHttpUrl(url: String) = openUrl("http://$url")

fun Context.openUrl(url: String) =
    Uri.parse(url)
        .let { webPage ->
            Intent(Intent.ACTION_VIEW, webPage)
        }.let { intent ->
            intent.putExtra("new_window", true)
            startActivity(intent)
        }

fun Context.openEmail(emailAdress: String, subject: String, body: String) =
    Uri.parse("mailto:$emailAdress?subject=$subject&body=$body")
        .let { webPage ->
            Intent(Intent.ACTION_VIEW, webPage)
        }.let { intent ->
            intent.putExtra("new_window", true)
            startActivity(intent)
        }

fun Context.openPhone(phoneNumber: String) =
    Uri.parse("tel:$phoneNumber")
        .let { webPage ->
            Intent(Intent.ACTION_VIEW, webPage)
        }.let { intent ->
            intent.putExtra("new_window", true)
            startActivity(intent)
        }

fun EditText.onChange(cb: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        // Only the final text is forwarded; each call registers another watcher, so repeated calls
        // deliver every change to every callback.
        override fun afterTextChanged(s: Editable?) = cb(s.toString())
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    })
}
