/*
 * Rotates an ImageView's drawable around its centre and fades the view's alpha, repeating without
 * end. Each repeat picks new random targets. On every repeat the listener copies the reached angle
 * and alpha into the start values, then draws a new duration, target angle and target alpha. The
 * motion therefore continues from where the last cycle stopped instead of jumping.
 */
package com.fensarix.fensarix.dialog

import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import java.util.Random

class RayAnimation(private val imageView: ImageView, private var onComplete: (( ) -> Unit)? = null) : Animation() {
    private var angle = 0f
    private var alpha = 0f
    private val pivotX: Float
    private val pivotY: Float
    private var targetAngle = 0f
    private var targetAlpha = 0f
    private val randomGenerator = Random()
    private val listener = object : AnimationListener {
        override fun onAnimationRepeat(arg0: Animation?) {
            angle = targetAngle
            alpha = targetAlpha
            setRandomValues()
        }

        override fun onAnimationEnd(arg0: Animation?) {
            onComplete?.invoke()
        }

        override fun onAnimationStart(arg0: Animation?) {}
    }

    init {
        // The pivots come from the drawable's intrinsic size, so the ImageView must already have a
        // drawable when constructed.
        pivotX = imageView.drawable.intrinsicWidth / 2f
        pivotY = imageView.drawable.intrinsicHeight / 2f
        // The view starts fully transparent and fades in during the first cycle.
        imageView.alpha = alpha
        repeatCount = Animation.INFINITE
        setRepeatMode(Animation.RESTART)
        setRandomValues()
        setAnimationListener(listener)
    }

    private fun setRandomValues() {
        // Duration ranges from 700 to 1899 ms per cycle.
        duration = (700 + randomGenerator.nextInt(1200)).toLong()
        // The target is within ±90° of the current angle; e.g. angle 30 and nextFloat 0.25 give 30
        // + 45 − 90 = −15.
        targetAngle = angle + randomGenerator.nextFloat() * 180 - 90
        // Target alpha falls between 0.6 and 1.0.
        targetAlpha = 0.6f + randomGenerator.nextFloat() * 0.4f
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val matrix = Matrix()
        imageView.scaleType = ImageView.ScaleType.MATRIX
        // Moves the drawable's centre onto the view's centre; e.g. a 400 px wide view with a 300
        // px drawable gives pivotX 150 and xc 50.
        val xc = imageView.width / 2f - pivotX
        val yc = imageView.height / 2f - pivotY
        val rotateAngle = (angle + interpolatedTime * (targetAngle - angle)).toFloat()
        matrix.postRotate(rotateAngle, pivotX, pivotY)
        matrix.postTranslate(xc, yc)
        imageView.imageMatrix = matrix
        // Alpha is written straight to the view, not through the Transformation t.
        imageView.alpha = alpha + interpolatedTime * (targetAlpha - alpha)
    }
}
