/*
 * Extension helpers that query and toggle a View's visibility.
 */
package com.fensarix.fensarix

import android.graphics.Rect
import android.view.View

/**
 * True for a VISIBLE view whose global visible rect overlaps the display bounds; a null receiver
 * gives false.
 */
fun View?.isOnScreen(): Boolean {
    if (this == null) return false

    var location = Rect()
    this.getGlobalVisibleRect(location)

    val screenWidth = resources.displayMetrics.widthPixels
    val screenHeight = resources.displayMetrics.heightPixels
    val screen = Rect(0, 0, screenWidth, screenHeight)

    return this.visibility == View.VISIBLE && location.intersect(screen)
}

var View.hidden : Boolean
    get() = visibility != View.VISIBLE
    set(value) {
        // hidden sets GONE while visible = false sets INVISIBLE, so the two setters differ in
        // whether the view keeps its layout space.
        visibility = if (value) View.GONE else View.VISIBLE
    }

var View.visible : Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
