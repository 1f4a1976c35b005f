/*
 * Shows a bar pinned to the end of its parent that animates between two states. Expanded, it is as
 * wide as the screen and shows the heading, countdown and CTA image; collapsed, it is only as wide
 * as the coupon icon plus the arrow. setGrayBarExpandCollapse drives each toggle: it flips
 * isExpanded, rotates the arrow, animates the width of clGrayBar through a ValueAnimator, then
 * gives the listener a callback that sends fold or unfold tracking. The companion flag is written
 * by setExpandView and setCollapseView and read at construction, so a new bar starts in the state
 * the last bar reached.
 */
package com.dradadex.projectx.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.ViewGrayBarLayoutBinding
import com.dradadex.projectx.model.Graybar
import com.dradadex.projectx.tracking.ItemCouponTrackingManager
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setPath

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class GrayBarLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val binding = ViewGrayBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var grayBarData: Graybar? = null
    private var grayBarCtaListener: GrayBarCtaListener? = null
    private var ARROW_FOWARD = 0F
    private val BACKWARD_FOWARD = 180F

    private var rotationAngle = ARROW_FOWARD
    /**
     * Read once at construction; after that this instance keeps its own copy, while the companion
     * flag changes with any bar's views.
     */
    private var isExpanded = isGrayBarStatusExpand()
    /**
     * The last animator built by getAnimator; its isRunning is the guard that drops toggles made
     * mid-animation.
     */
    private var runningAnimator: ValueAnimator? = null

    private val DURATION: Long = 500
    private val CAT_DURATION: Long = 400

    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())

    companion object {
        // One state for the bars of every page: a page's bar opens as the user last left it.
        private var expanded = true
        fun isGrayBarStatusExpand() = expanded
        fun setGrayBarStatusExpand(expand: Boolean) {
            expanded = expand
        }
    }

    interface GrayBarCtaListener {
        fun expand(block: (String) -> Unit)
        fun collapse(block: (String) -> Unit)
        fun onArrowClick(view: View)
        fun onCtaTextClick(view: View, enter: (String) -> Unit)
    }

    /**
     * Sets the starting layout from the shared flag without animating. rotationAngle still starts
     * at 0 in both branches, so the first toggle always rotates the arrow to 180.
     */
    init {
        // gravity here resolves to this layout's own gravity, not the params'
        binding.rlGrayBar.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END
        }

        if (isGrayBarStatusExpand()) {
            binding.ivGrayBarCta.setImageResource(R.drawable.ic_two_arrow_foward)
            setExpandView()
            setGrayBayLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        } else {
            binding.ivGrayBarCta.setImageResource(R.drawable.ic_two_arrow_backward)
            setCollapseView()
        }
    }

    /**
     * A second tap while the width animation runs is ignored. The listener is called after the
     * animation has started and receives a block that sends the fold or unfold tracking event with
     * the string it is given.
     */
    fun setGrayBarExpandCollapse() {
        if (runningAnimator?.isRunning == true) return
        if (isExpanded) {
            isExpanded = false
            collapse()
            grayBarCtaListener?.collapse {
                ItemCouponTrackingManager.sendFoldGraybar("item", it)
            }
        } else {
            isExpanded = true
            expand()
            grayBarCtaListener?.expand {
                ItemCouponTrackingManager.sendUnfoldGraybar("item", it)
            }
        }
    }

    /**
     * Rotates the arrow (400 ms), shrinks the container params to WRAP_CONTENT, then animates its
     * width from the screen width down to the collapsed width; the texts are hidden only when that
     * 500 ms animation ends.
     */
    private fun collapse() {
        rotationAngle = setRotationAngle()
        binding.ivGrayBarCta.animate().rotation(rotationAngle).setDuration(CAT_DURATION).start()
        // gravity here resolves to this layout's own gravity, not the params'
        binding.rlGrayBar.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END
        }
        setGrayBayLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        collapseAnim()
    }

    /**
     * The texts are shown when the animation starts, so they are visible while the bar widens. The
     * CTA background is loaded at the end, from whatever data was set last.
     */
    private fun expand() {
        rotationAngle = setRotationAngle()
        binding.ivGrayBarCta.animate().rotation(rotationAngle).setDuration(CAT_DURATION).start()
        expandAnim()
    }

    private fun collapseAnim() {
        getAnimator(getExpandWidth(), getCollapseWidth()).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    setCollapseView()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }.start()
    }

    private fun expandAnim() {
        getAnimator(getCollapseWidth(), getExpandWidth()).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    grayBarData?.ctaBackgroundMobile.orEmpty().run(::setGrayBarCtaBg)
                }

                override fun onAnimationStart(animation: Animator) {
                    setExpandView()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.start()
    }

    /**
     * Each frame writes the animated value into clGrayBar's width and reassigns the params so the
     * new width is laid out; a value that is not an Int gives width 0. Storing the animator here
     * is what lets the toggle guard see it.
     */
    private fun getAnimator(fromValue: Int, endValue: Int): ValueAnimator {
        val valueAnimator = ValueAnimator.ofInt(fromValue, endValue)
        runningAnimator = valueAnimator
        valueAnimator.duration = DURATION
        valueAnimator.addUpdateListener { animation ->
            val animatedWidth = animation.animatedValue as? Int
            val layoutParams = binding.clGrayBar.layoutParams
            layoutParams.width = animatedWidth ?: 0
            binding.clGrayBar.layoutParams = layoutParams
            binding.clGrayBar.invalidate()
        }
        return valueAnimator
    }

    /**
     * Adds a 4 dp gap, e.g. 48 px + 32 px + 8 px at density 2 gives 88 px; measured widths are 0
     * until the views have been laid out.
     */
    private fun getCollapseWidth(): Int {
        return binding.ivCoupon.measuredWidth + binding.ivGrayBarCta.measuredWidth + Utils.dpToPx(4)
    }

    private fun getExpandWidth(): Int {
        return resources.displayMetrics.widthPixels
    }

    /**
     * Also writes false to the shared flag, so bars created afterwards start collapsed; the CTA
     * image becomes INVISIBLE, not GONE like the texts.
     */
    private fun setCollapseView() {
        binding.tvHeadingText.visibility = View.GONE
        binding.tvCountDownText.visibility = View.GONE
        binding.countDownView.visibility = View.GONE
        binding.ivCtaText.visibility = View.INVISIBLE
        setGrayBarStatusExpand(false)
    }

    private fun setExpandView() {
        binding.tvHeadingText.visibility = View.VISIBLE
        binding.tvCountDownText.visibility = View.VISIBLE
        binding.countDownView.visibility = View.VISIBLE
        binding.ivCtaText.visibility = View.VISIBLE
        setGrayBarStatusExpand(true)
    }

    // Toggles the arrow between its forward and backward angle
    private fun setRotationAngle() = if (rotationAngle == ARROW_FOWARD) BACKWARD_FOWARD else ARROW_FOWARD

    /**
     * Gives clGrayBar new RelativeLayout params of the given size, clones the constraints of its
     * children, adds end and bottom connections for clGrayBar's own id, and applies the set back
     * to clGrayBar.
     */
    private fun setGrayBayLayoutParams(width: Int, height: Int) {
        binding.clGrayBar.layoutParams = LayoutParams(width, height)
        ConstraintSet().apply {
            clone(binding.clGrayBar)
            connect(binding.clGrayBar.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(binding.clGrayBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }.run {
            applyTo(binding.clGrayBar)
        }
    }

    private fun setGrayBarCtaBg(path: String) {
        binding.ivCtaText.setPath(path, context)
    }

    private fun setGrayBarHeadingIcon(path: String) {
        binding.ivCoupon.setPath(path, context)
    }

    private fun setHeadingText(text: String) {
        binding.tvHeadingText.text = text
    }

    private fun setCountDownText(text: String) {
        binding.tvCountDownText.text = text
    }

    /**
     * Arrow taps only reach the listener; this view does not toggle itself. CTA taps give the
     * listener a block that opens the coupon overlay with a new Intent and the string passed to
     * it.
     */
    fun addGrayBarClickListener(grayBarCtaListener: GrayBarCtaListener) {
        this.grayBarCtaListener = grayBarCtaListener
        binding.ivGrayBarCta.setOnClickListener {
            this.grayBarCtaListener?.onArrowClick(it)
        }

        binding.ivCtaText.setOnClickListener {
            this.grayBarCtaListener?.onCtaTextClick(it) { v ->
                IntentUtils.intentToCouponOverlay(context, Intent(), v)
            }
        }
    }

    /**
     * While the CTA image is hidden, its background is not loaded here; expandAnim loads it from
     * grayBarData when the bar next finishes opening. Null fields are shown as empty strings.
     */
    fun setGrayBarData(graybar: Graybar) {
        grayBarData = graybar
        if (binding.ivCtaText.visibility == View.VISIBLE) {
            grayBarData?.ctaBackgroundMobile.orEmpty().run(::setGrayBarCtaBg)
        }
        graybar.headingIconMobile.orEmpty().run(::setGrayBarHeadingIcon)
        graybar.headingText.orEmpty().run(::setHeadingText)
        graybar.countDownText.orEmpty().run(::setCountDownText)
    }

    /**
     * The countdown runs in the caller's scope, not in coroutineScope.
     */
    fun startCountDown(deadline: String, scope: CoroutineScope) {
        with(binding.countDownView) {
            start(deadline, scope)
        }
    }
}
