/*
 * Draws a progress bar whose fill width is a fraction of a background bar's width. Each
 * constructor inflates the bound layout into this view through init. updateProgress posts its work
 * to the background view so that view's measured width is read after layout, then hands the
 * computed pixel width to animateProgress, which grows the fill view from zero.
 */
package com.dradadex.projectx.user_dashboard

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.dradadex.projectx.databinding.ViewUserDashboardTaskProgressBinding
import com.dradadex.projectx.utils.Utils

class TaskProgressView : RelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Null until init runs; all later uses go through safe calls, so calls made while it is null
     * do nothing.
     */
    private var viewUserDashboardTaskProgressBinding: ViewUserDashboardTaskProgressBinding? = null

    private val TAG = TaskProgressView::class.java.simpleName

    private fun init() {
        val layoutInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewUserDashboardTaskProgressBinding =
            ViewUserDashboardTaskProgressBinding.inflate(layoutInflater, this, true)
    }

    /**
     * The float is truncated, so 299.9f becomes 299, and every call grows the fill again from 0
     * over one second.
     */
    private fun animateProgress(dstWidthAsDouble: Float) {
        val dstWidth: Int = dstWidthAsDouble.toInt()
        val animator = ValueAnimator.ofInt(0, dstWidth)
        animator.duration = 1000
        animator.addUpdateListener { animation ->
            val width = animation.animatedValue as? Int
            width?.let {
                // Setting the width and requesting layout on each frame makes the bar visibly
                // grow, because changing layoutParams alone does not re-measure the view.
                viewUserDashboardTaskProgressBinding?.progress?.layoutParams?.width = it
                viewUserDashboardTaskProgressBinding?.progress?.requestLayout()
            }
        }
        animator.start()
    }

    fun updateProgress(progressAsInt: Int, totalProgressAsInt: Int) {
        viewUserDashboardTaskProgressBinding?.progressBg?.post {
            // Zero progress hides the fill instead of animating it to a zero width.
            if (progressAsInt == 0) {
                viewUserDashboardTaskProgressBinding?.progress?.visibility = View.GONE
            } else {
                viewUserDashboardTaskProgressBinding?.progress?.visibility = View.VISIBLE

                // fall back to the default bar width when the background view is gone
                val actualWidthOfProgressBg =
                    if (viewUserDashboardTaskProgressBinding?.progressBg != null) viewUserDashboardTaskProgressBinding?.progressBg!!.width else Utils.dpToPx(
                        128
                    )
                // For example, a 400 px background with progress 3 of 4 gives 400 * 0.75 = 300f,
                // so the fill animates from 0 to 300 px.
                val dstWidth =
                    actualWidthOfProgressBg * (progressAsInt.toFloat() / totalProgressAsInt)
                animateProgress(dstWidth)
            }
        }

    }
}
