/*
 * Each of the four image and background setters calls the superclass first, then passes the
 * resulting drawable to startAnimation. The three constructors pass straight through to
 * AppCompatImageView, so the view can be created from code or inflated from XML, with or without a
 * default style.
 */
package com.fensarix.fensarix.controls

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

/**
 * ImageView that starts an AnimationDrawable automatically when it is set as image or background.
 */
class AnimationImageView: AppCompatImageView
{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr)

    override fun setBackgroundResource(@DrawableRes resId: Int)
    {
        super.setBackgroundResource(resId)
        // The background is read back after super so the drawable resolved from the resource id is
        // the one checked.
        startAnimation(background)
    }

    @Suppress("DEPRECATION")
    override fun setBackgroundDrawable(background: Drawable?)
    {
        super.setBackgroundDrawable(background)
        startAnimation(background)
    }

    override fun setImageResource(@DrawableRes resId: Int)
    {
        super.setImageResource(resId)
        startAnimation(drawable)
    }

    override fun setImageDrawable(drawable: Drawable?)
    {
        super.setImageDrawable(drawable)
        startAnimation(drawable)
    }

    protected fun startAnimation(drawable: Drawable?)
    {
        // Any other drawable type, including null, is left untouched.
        if(drawable is AnimationDrawable)
        {
            drawable.start()
        }
    }

}
