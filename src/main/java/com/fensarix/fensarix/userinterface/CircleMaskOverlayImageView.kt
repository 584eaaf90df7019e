/*
 * Fills the whole view with the mask color from resources, then clears a circle centered in it,
 * which leaves a round transparent hole. Everything drawn in onDraw goes into a software layer set
 * up after inflation, so the CLEAR mode removes the cleared pixels from this view's drawing
 * instead of darkening the window behind it. Inside the circle this also erases whatever the
 * ImageView itself drew.
 */
package com.fensarix.fensarix.userinterface

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.ImageView

import com.fensarix.fensarix.R

class CircleMaskOverlayImageView: ImageView {
    private var radius = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    override fun onFinishInflate() {
        super.onFinishInflate()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val color = ContextCompat.getColor(this.context, R.color.fensaRixMask)
        paint.color = color
        paint.style = Paint.Style.FILL
        // The paint is reused on every draw and still holds CLEAR from the previous pass, so it is
        // reset first; otherwise drawPaint would clear the whole view.
        paint.xfermode = null
        canvas.drawPaint(paint)
        paint.xfermode = mXfermode
        // For a 200 by 300 view the radius is 100 and the hole is centered at (100, 150), so the
        // circle spans the full width and is centered vertically.
        radius = measuredWidth.toFloat() / 2f
        canvas.drawCircle(radius, measuredHeight.toFloat() / 2, radius, paint)
    }
}
