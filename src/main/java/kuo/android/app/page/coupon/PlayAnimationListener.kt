/*
 * Listens to the result animation that starts when the intro is tapped. On start and on end it
 * removes the intro's click handler so further taps do nothing. At the end it also hides the page
 * spinner, reveals the result layout and calls getCoupon on the adapter.
 */
package kuo.android.app.page.coupon

import android.animation.Animator
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R

class PlayAnimationListener internal constructor(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: CouponAdapter3
) : Animator.AnimatorListener {

    /**
     * An interrupted animation ends too (onAnimationEnd follows every cancel), and the end asks
     * for the coupon, once.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The holder is always a PlayViewHolder, because onPlayClick casts to that type before
        // attaching this listener.
        val playHolder = holder as CouponAdapter3.PlayViewHolder
        playHolder.binding.loadingAnimation.setOnClickListener(null)
        adapter.hostActivity.findViewById<View>(R.id.pb_loading).visibility = View.GONE
        playHolder.binding.couponResultLayout.visibility = View.VISIBLE
        adapter.getCoupon(playHolder)
    }

    override fun onAnimationStart(animation: Animator) {
        val playHolder = holder as CouponAdapter3.PlayViewHolder
        playHolder.binding.loadingAnimation.setOnClickListener(null)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
