/*
 * Renders one coupon row from a CouponForEachItem. bindView fills the optional remaining-count
 * banner with the count highlighted, sets the text fields, applies a look chosen by the item's
 * style string, then wires the button to the listener according to the cta action. setCouponStyle
 * routes golden, normal and all other styles to one of three painters, which share getStampStyle
 * and getTextColor for the stamp and the button colour. Several choices depend on the global
 * buy123 flag. Every bind resets the styled properties because holders are recycled.
 */
package com.dradadex.projectx.widget

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.databinding.RowCouponAmountBinding
import com.dradadex.projectx.model.CouponForEachItem
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.backgroundResource
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.textColor

class CouponOverlayViewHolder(val binding: RowCouponAmountBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Stamp drawable per style: "disabled" gets the applied stamp, "normal-applied" follows the
     * buy123 flag, and null or any other value falls back to the pcone stamp.
     */
    private fun getStampStyle(style: String?): Int {
        return when (style) {
            "golden-applied" -> AppResources.drawable.ic_coupon_stamp_golden
            "disabled" -> AppResources.drawable.ic_coupon_stamp_applied
            "normal-applied" -> {
                if (isBuy123()) AppResources.drawable.ic_coupon_stamp_buy123
                else AppResources.drawable.ic_coupon_stamp_pcone
            }
            else -> AppResources.drawable.ic_coupon_stamp_pcone
        }
    }

    /**
     * Branch order matters: the contains test runs first, so both "golden" and "golden-applied"
     * get golden. A null style fails every test and lands on the brand colour; for example,
     * "normal" gives orange when isBuy123 is true and red otherwise.
     */
    private fun getTextColor(style: String?): Int {
        return when {
            style?.contains("golden") == true -> AppResources.color.color_golden_c36105
            style == "disabled" -> AppResources.color.color_gray_C3C3C3
            style == "normal-applied" -> AppResources.color.color_gray_9b9b9b
            else -> {
                if (isBuy123()) AppResources.color.color_orange_ff6b00
                else AppResources.color.color_red_f7422f
            }
        }
    }

    /**
     * Asks the manager on every call, so colours follow the flag's value at bind time.
     */
    private fun isBuy123(): Boolean {
        return ProjectXInitializedManager.isFromBuy123()
    }


    private fun setCouponStyle(item: CouponForEachItem?) {
        // Hidden first because a recycled holder may still show the previous row's stamp;
        // INVISIBLE keeps its space in the layout.
        binding.rowCouponCouponStamp.visibility = View.INVISIBLE
        // A null item, a null style and any unlisted value such as "disabled" all reach the else
        // branch; inside the other branches item is known to be non-null.
        when (item?.style) {
            "golden", "golden-applied" -> {
                setGoldenStyle(item)
                if (item.style == "golden-applied") {
                    binding.rowCouponCouponStamp.visibility = View.VISIBLE
                    binding.rowCouponCouponStamp.setPath(
                        getStampStyle(item.style),
                        itemView.context
                    )
                }
            }
            "normal", "normal-applied" -> {
                setNormalStyle(item)
                if (item.style == "normal-applied") {
                    binding.rowCouponCouponStamp.visibility = View.VISIBLE
                    binding.rowCouponCouponStamp.setPath(
                        getStampStyle(item.style),
                        itemView.context
                    )
                }
            }
            else -> {
                // This painter makes the stamp visible again itself.
                setDisableStyle(item)
            }
        }
    }

    /**
     * Greys all three texts and the frame. The stamp comes from getStampStyle, so "disabled" shows
     * the applied stamp while null or unknown styles show pcone. The button colour from
     * getTextColor is grey only for "disabled"; any other style reaching here gets the brand
     * colour.
     */
    private fun setDisableStyle(item: CouponForEachItem?) {
        binding.couponTitleAmount.textColor =
            ContextCompat.getColor(
                itemView.context,
                AppResources.color.color_gray_C3C3C3
            )
        binding.couponTitleDuration.textColor =
            ContextCompat.getColor(
                itemView.context,
                AppResources.color.color_gray_C3C3C3
            )
        binding.couponTitleDescription.textColor =
            ContextCompat.getColor(
                itemView.context,
                AppResources.color.color_gray_C3C3C3
            )
        binding.rowCouponCouponStamp.visibility = View.VISIBLE
        binding.rowCouponAmountSection.backgroundResource = AppResources.drawable.bg_4dp_corner_gray_stroke

        binding.dashLineDivision.setPath(AppResources.drawable.dash_line_gray, itemView.context)
        binding.rowCouponCouponStamp.setPath(getStampStyle(item?.style), itemView.context)
        binding.rowCouponAmountGetButton.textColor =
            ContextCompat.getColor(
                itemView.context,
                getTextColor(item?.style)
            )

    }

    /**
     * Leaves the stamp to setCouponStyle; getTextColor makes the button golden for both golden
     * styles.
     */
    private fun setGoldenStyle(item: CouponForEachItem) {
        binding.couponTitleAmount.textColor =
            ContextCompat.getColor(
                itemView.context,
                AppResources.color.color_golden_c36105
            )
        binding.couponTitleDuration.textColor =
            ContextCompat.getColor(
                itemView.context,
                AppResources.color.color_golden_c36105
            )
        binding.couponTitleDescription.textColor =
            ContextCompat.getColor(
                itemView.context,
                AppResources.color.color_golden_c36105
            )
        binding.rowCouponAmountSection.backgroundResource = AppResources.drawable.bg_radius_4_color_fce099

        binding.dashLineDivision.setPath(AppResources.drawable.dash_line_golden, itemView.context)
        binding.rowCouponAmountGetButton.textColor =
            ContextCompat.getColor(
                itemView.context,
                getTextColor(item.style)
            )
    }

    /**
     * Background, dash line and amount colour follow the buy123 flag. Through getTextColor, the
     * button is brand-coloured for "normal" and grey 9b9b9b for "normal-applied".
     */
    private fun setNormalStyle(item: CouponForEachItem) {
        binding.rowCouponAmountSection.backgroundResource =
            if (isBuy123()) AppResources.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123
            else AppResources.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone

        binding.dashLineDivision.setPath(
            if (isBuy123()) AppResources.drawable.dash_line_buy123
            else AppResources.drawable.dash_line_pcone, itemView.context
        )

        binding.couponTitleAmount.textColor =
            ContextCompat.getColor(
                itemView.context,
                if (isBuy123()) AppResources.color.color_orange_ff6b00
                else AppResources.color.color_red_f7422f
            )

        binding.rowCouponAmountGetButton.textColor =
            ContextCompat.getColor(
                itemView.context,
                getTextColor(item.style)
            )

        binding.couponTitleDescription.textColor =
            ContextCompat.getColor(
                itemView.context,
                AppResources.color.color_gray_9b9b9b
            )

        binding.couponTitleDuration.textColor =
            ContextCompat.getColor(
                itemView.context,
                AppResources.color.color_black_3b
            )
    }

    fun bindView(item: CouponForEachItem?, couponOverlayClickListener: CouponOverlayClickListener?, index: Int) {
        // Null when the item or its count is null, which hides the banner below.
        val remainCouponCount = item?.remainCouponCount?.toString()
        binding.tvRemainCoupon.visibility = if (remainCouponCount.isNullOrBlank()) View.GONE else View.VISIBLE

        // When the banner is hidden, any old span text stays in the view but is not shown.
        if (!remainCouponCount.isNullOrBlank()) {
            val text = "別忘了！你還有 $remainCouponCount 張優惠折價卷！"

            // 创建一个 SpannableString
            val spannableString = SpannableString(text)

            // 剩余张数在文本中的区间
            val start = 8 // 剩余张数的起始位置
            // Eight characters precede the count in the text, so a count of 12 gives the span [8,
            // 10), covering exactly its two digits; longer counts move end further.
            val end = start + remainCouponCount.length;      // 剩余张数的结束位置

            // 创建 ForegroundColorSpan 并设置颜色
            val colorSpan = ForegroundColorSpan(binding.root.context.getThemeColor())

            // 应用 ForegroundColorSpan 到指定区间
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 将样式应用到 TextView
            binding.tvRemainCoupon.text = spannableString
        }

        // Set on every bind so a recycled row never keeps another state: the copy button is hidden
        // and the get button is shown.
        binding.rowCouponAmountCopyButton.visibility = View.GONE
        binding.rowCouponAmountGetButton.visibility = View.VISIBLE

        binding.couponTitleAmount.text = item?.title
        binding.couponTitleDuration.text = item?.duration
        binding.couponTitleDescription.text = item?.desc
        binding.rowCouponAmountGetButton.text = item?.coupon_cta_text

        setCouponStyle(item)

        // The listener captures this bind's item and index. A null cta, or an action other than
        // the two below, does nothing on tap.
        binding.rowCouponAmountGetButton.setOnClickListener {
            if (item?.coupon_cta?.action == "get_coupon") {
                couponOverlayClickListener?.getCoupon(item.coupon_cta, index.toString())
            } else if (item?.coupon_cta?.action == "link") {
                // appLink is forwarded unchanged, with the index as text.
                couponOverlayClickListener?.seeMore(item.coupon_cta.appLink, index.toString())
            }
        }
    }
}
