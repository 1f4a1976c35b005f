/*
 * A Glide target that receives the result background for a drawn coupon. When the image is ready
 * it becomes the background of the given view, and the award icon, heading, name, description and
 * CTA text are written from the coupon JSON into the draw row's binding. A failed load or a clear
 * does nothing, so the result texts stay unset if the background fails.
 */
package kuo.android.app.page.coupon

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.setPath

import org.json.JSONObject

import app.databinding.CartEmptyViewBinding

class CouponImageTarget(
    private val imageView: ImageView,
    private val binding: CartEmptyViewBinding,
    private val json: JSONObject,
    private val adapter: CouponAdapter3
) : CustomViewTarget<ImageView, Drawable>(imageView) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.background = resource
        binding.ivCouponResultIcon.setPath(json.optString("coupon_award_img"), adapter.hostContext)
        binding.actionText.text = "\u606d\u559c\u62bd\u4e2d"
        binding.messageText.text = json.optString("coupon_award_name", "")
        binding.subtitleText.text = json.optString("coupon_description")
        binding.titleText.text = json.optString("coupon_cta_word", "")
        binding.titleText.setBackgroundResource(R.drawable.popular_tag_background)
    }

    override fun onLoadFailed(drawable: Drawable?) {}

    override fun onResourceCleared(drawable: Drawable?) {}
}
