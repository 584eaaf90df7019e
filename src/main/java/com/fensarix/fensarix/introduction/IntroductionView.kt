/*
 * Runs an onboarding screen that plays a welcome animation and then steps through four pages, each
 * made of a badge, a content text and a paging indicator. Once the view is bound, every element is
 * placed in a hidden, offset starting state, and showWelcome hands off to proceedToFirst, which
 * reveals page 0. A tap on the background calls next, which uses setContentShown to hide the
 * current page and show the following one; back presses step backwards instead. touchesEnabled
 * keeps taps from starting a new transition until the incoming page has finished animating in.
 * After the last page, hideIntroduction plays and then presenter.done is called.
 */
package com.fensarix.fensarix.introduction

import android.support.v4.content.ContextCompat
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import kotlinx.android.synthetic.main.view_introduction.*
import javax.inject.Inject

class IntroductionView : BaseView(), IntroductionContract.View {

    @Inject override lateinit var presenter : IntroductionPresenter

    lateinit var badges: Array<TextView>
    lateinit var contentTexts: Array<TextView>
    lateinit var pagingIndicators: Array<View>
    /**
     * Index into the badges, contentTexts and pagingIndicators arrays; it starts at 0 and only
     * next and previous change it.
     */
    private var currentContent = 0
    /**
     * Starts false, so taps do nothing until page 0 has finished its entrance.
     */
    private var touchesEnabled = false
    /**
     * Pixel distances each kind of element slides over; setContentShown flips their sign according
     * to direction.
     */
    private val contentTextOffset = 50f
    private val badgeOffset = 100f
    private val pagingIndicatorOffset = 200f

    override fun injectDependencies() {
        DaggerIntroductionComponent
                .builder()
                .appComponent(FensaRixApp.component)
                .introductionModule(IntroductionModule())
                .build()
                .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupListeners()
        setInitialState()
        showWelcome()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.start(this)
        mainActivity.activateOverlay(false, false)
    }

    override val containerView: View?
        get() = view

    private fun setupListeners() {
        background_imageView.setOnClickListener {
            // Clearing the flag before next() drops further taps until the new page's show
            // animation sets it true again.
            if (!touchesEnabled) return@setOnClickListener
            touchesEnabled = false
            next()
        }
    }

    /**
     * Moving each element to alpha 0 and an offset here is what makes the later animations toward
     * translationX 0 and alpha 1 play as slide-ins; the three arrays must be filled before
     * setContentShown runs.
     */
    private fun setInitialState() {
        welcome_textView.alpha = 0f
        welcome_textView.translationX = 50f

        blackBar_view.scaleX = 0f

        badges = arrayOf(titleBadge_textView_1, titleBadge_textView_2, titleBadge_textView_3, titleBadge_textView_4)
        badges.forEach {
            it.alpha = 0f
            it.translationX = badgeOffset
        }

        contentTexts = arrayOf(content_textView_1, content_textView_2, content_textView_3, content_textView_4)
        contentTexts.forEach {
            it.alpha = 0f
            it.translationX = contentTextOffset
        }

        pagingIndicators = arrayOf(pagingIndicator_view_1, pagingIndicator_view_2, pagingIndicator_view_3, pagingIndicator_view_4)
        pagingIndicators.forEach {
            it.alpha = 0f
            it.translationX = pagingIndicatorOffset
        }
    }

    private fun next() {
        setContentShown(currentContent, false)
        // On the last page (index 3 of 4) there is no page to show, so the whole screen animates
        // out and touchesEnabled stays false.
        if (currentContent + 1 == contentTexts.size) {
            hideIntroduction() {
                presenter.done()
            }
        } else {
            // The 500 ms delay lets the outgoing page start leaving before the new one enters.
            currentContent++
            setContentShown(currentContent, delay = 500L) {
                touchesEnabled = true
            }
        }
    }

    private fun previous() {
        // Passing toLeft as false reverses the motion: the current page leaves to the right and
        // the earlier page comes in from the left.
        setContentShown(currentContent, false, false)
        currentContent--
        if (currentContent >= 0) {
            setContentShown(currentContent, true, false, delay = 500L) {
                touchesEnabled = true
            }
        }
    }

    /**
     * Both branches return true, so the back press is always reported as handled.
     */
    override fun handleBack(): Boolean {
        if (currentContent == 0) {
            mainActivity.finishAffinity()
        } else {
            previous()
        }
        return true
    }

    /**
     * With toLeft, direction is -1, so a page being shown starts at +50 for text and +100 for
     * badge and slides to 0, while a page being hidden moves to -50 and -100. complete is attached
     * only to the content text's animation.
     */
    private fun setContentShown(index: Int, shown: Boolean = true, toLeft: Boolean = true, delay: Long = 0L, complete: (()->Unit)? = null) {

        val badge = badges[index]
        val contentText = contentTexts[index]
        val direction = if(toLeft) -1 else 1

        if (shown) {
            contentText.alpha = 0f
            contentText.translationX = contentTextOffset * -direction
            badge.alpha = 0f
            badge.translationX = badgeOffset * -direction

            // The shown page's indicator gets the purple circle; the hidden page's indicator is
            // reset to dark purple.
            pagingIndicators[index].background = ContextCompat.getDrawable(activity!!, R.drawable.bg_purple_circle)

            badge.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .startDelay = delay

            contentText.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .withStartAction {
                        contentText.visibility = View.VISIBLE
                    }
                    .withEndAction {
                        complete?.invoke()
                    }
                    .startDelay = delay

        } else {
            pagingIndicators[index].background = ContextCompat.getDrawable(activity!!, R.drawable.bg_darkpurple_circle)

            badge.animate()
                    .translationX(badgeOffset * direction)
                    .alpha(0f)
                    .startDelay = delay

            contentText.animate()
                    .translationX(contentTextOffset * direction)
                    .alpha(0f)
                    .withEndAction {
                        // GONE makes the faded text stop taking part in layout.
                        contentText.visibility = View.GONE
                        complete?.invoke()
                    }
                    .startDelay = delay
        }
    }

    private fun showWelcome() {
        // Staggered delays: the logo moves at 1500 ms, the bar scales at 1700 ms and the welcome
        // text at 1800 ms, and the text's end action starts proceedToFirst.
        logo_imageView.animate().translationYBy(-60f).startDelay = 1500

        blackBar_view.animate().scaleX(1f).startDelay = 1700

        welcome_textView.animate()
                .translationX(0f)
                .alpha(1f)
                .withEndAction(::proceedToFirst)
                .startDelay = 1800
    }

    private fun proceedToFirst() {
        logo_imageView.animate().translationYBy(-180f).startDelay = 1000

        welcome_textView.animate()
                .translationX(-50f)
                .alpha(0f)
                .startDelay = 500

        content_constraintLayout.animate().translationYBy(-160f).startDelay = 1000

        // Grows the black bar by 440px from its current height
        val barStartHeight = blackBar_view.height
        // A plain Animation is used because ViewPropertyAnimator cannot animate height. Each frame
        // sets layoutParams from the height read before the animation started: at interpolatedTime
        // 0.5 with a start height of 20, the height is 240.
        blackBar_view.startAnimation( object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val layoutParams = blackBar_view.layoutParams
                layoutParams.height = (barStartHeight + (440 * interpolatedTime)).toInt()
                blackBar_view.layoutParams = layoutParams
            }
        }.apply {
            duration = 700
            startOffset = 1000
        })

        // The indicators appear one after another, index 0 at 1700 ms through index 3 at 2000 ms.
        pagingIndicators.forEachIndexed { index, view ->
            view.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .startDelay = 1700 + (index * 100).toLong()
        }

        // Page 0 enters with the indicators, and its end action is the first point at which taps
        // are allowed.
        setContentShown(0, delay = 1700L) {
            touchesEnabled = true
        }
    }

    /**
     * complete is attached to the logo animation, which starts 200 ms in, so it does not wait for
     * the indicators, which leave at 0, 50, 100 and 150 ms.
     */
    private fun hideIntroduction(complete: ()->Unit) {
        blackBar_view.animate()
                .scaleY(0f)
                .startDelay = 0L

        logo_imageView.animate()
                .translationY(0f)
                .withEndAction(complete)
                .startDelay = 200L

        pagingIndicators.forEachIndexed { index, view ->
            view.animate()
                    .translationX(-pagingIndicatorOffset)
                    .alpha(0f)
                    .startDelay = (index * 50).toLong()
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.view_introduction
    }

}
