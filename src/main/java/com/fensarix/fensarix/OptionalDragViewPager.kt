/*
 * ViewPager whose swiping is gated by a flag: both touch handlers short-circuit to false unless
 * horizontalScrollEnabled is true, set in code or read from the layout attribute by the
 * two-argument constructor.
 */
package com.fensarix.fensarix

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class OptionalDragViewPager : ViewPager {

    var horizontalScrollEnabled = false

    constructor(context: Context): super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        val attrArray = context.obtainStyledAttributes(attributes, R.styleable.OptionalDragViewPager)

        // Index 0 is the first attribute of the OptionalDragViewPager styleable; the default false
        // keeps swiping off when the attribute is absent.
        horizontalScrollEnabled = attrArray.getBoolean(0, false)

        attrArray.recycle()
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean = horizontalScrollEnabled && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = horizontalScrollEnabled && super.onInterceptTouchEvent(ev)
}
