/*
 * Binds a commodity's campaign data to one list row in one of two layouts: setView picks the
 * countdown layout when campaign.countdown is true and the normal layout otherwise. Each layout
 * method first hides the other layout's views, so a recycled row keeps no views from an earlier
 * bind. It then sets visibility, text, the background image and optional colors from the nullable
 * CommodityData chain, where a null link reads as blank and hides the matching view.
 */
package com.dradadex.projectx.item

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.LayoutCampaignViewBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.addDeleteLine
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setBackgroundByGlide
import com.dradadex.projectx.utils.setTextColor as setExtensionTextColor
import com.dradadex.projectx.widget.Shape
import kotlinx.coroutines.CoroutineScope

/**
 * coroutineScope is used only to run the countdown; when it is null the countdown view is shown
 * but never started.
 */
class CampaignViewHolder(val binding: LayoutCampaignViewBinding, val coroutineScope: CoroutineScope?) : ItemMainViewHolder(binding.root) {

    /**
     * Countdown layout: the campaign image and title are always shown, and the other views depend
     * on which campaign fields are non-blank.
     */
    private fun setCampaignView(data: CommodityData?) {
        setNormalCampaignViewGone()
        binding.ivCampaign.visibility = View.VISIBLE
        binding.tvCampaignTitle.visibility = View.VISIBLE
        // Primary text alone decides the whole price group: with primaryText blank and
        // secondaryText "50%", the primary, secondary and strikethrough views all go GONE.
        if (data?.commodity?.campaign?.primaryText.isNullOrBlank()) {
            binding.tvCampaignPrimaryText.visibility = View.GONE
            binding.tvCampaignSecondaryText.visibility = View.GONE
            binding.tvStrikethroughText.visibility = View.GONE
        } else {
            binding.tvCampaignPrimaryText.visibility = View.VISIBLE
            binding.tvCampaignSecondaryText.visibility = View.VISIBLE
            binding.tvStrikethroughText.visibility = View.VISIBLE
        }
        binding.tvCampaignWording.visibility = if (data?.commodity?.campaign?.wording.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvCampaignTitle.text = data?.commodity?.campaign?.title
        binding.tvCampaignWording.text = data?.commodity?.campaign?.wording
        binding.tvCampaignPrimaryText.text = data?.commodity?.campaign?.primaryText
        binding.tvCampaignSecondaryText.text = data?.commodity?.campaign?.secondaryText
        binding.tvStrikethroughText.text = data?.commodity?.campaign?.strikethroughText?.addDeleteLine()
        // A null background image URL is passed on as an empty string.
        binding.clCampaign.setBackgroundByGlide(data?.commodity?.campaign?.backgroundImage ?: "", binding.root.context)
        // Each color is parsed only when its string is non-blank; otherwise the view keeps the
        // color it already had.
        if (!data?.commodity?.campaign?.wordingColor.isNullOrBlank()) {
            binding.tvCampaignWording.setExtensionTextColor(Color.parseColor(data?.commodity?.campaign?.wordingColor))
        }
        if (!data?.commodity?.campaign?.countdownBackgroundColor.isNullOrBlank()) {
            // The same parsed color is used for both the colons and the time backgrounds of the
            // countdown.
            binding.countDownView.setColonColor(Color.parseColor(data?.commodity?.campaign?.countdownBackgroundColor))
            binding.countDownView.setTimeBackgroundColor(Color.parseColor(data?.commodity?.campaign?.countdownBackgroundColor))
        }
        // The label shows only with non-blank text; its background and text colors are each
        // applied on their own when present.
        if (!data?.commodity?.campaign?.label?.text.isNullOrBlank()) {
            binding.tvCampaignLabel.visibility = View.VISIBLE
            binding.tvCampaignLabel.text = data?.commodity?.campaign?.label?.text
            if (!data?.commodity?.campaign?.label?.backgroundColor.isNullOrBlank()) {
                Utils.setBackgroundShape(
                    binding.root.context, binding.tvCampaignLabel,
                    Shape(
                        R.drawable.bg_corner_white_4,
                        Color.parseColor(data?.commodity?.campaign?.label?.backgroundColor)
                    )
                )
            }
            if (!data?.commodity?.campaign?.label?.textColor.isNullOrBlank()) {
                binding.tvCampaignLabel.setExtensionTextColor(Color.parseColor(data?.commodity?.campaign?.label?.textColor))
            }
        } else {
            binding.tvCampaignLabel.visibility = View.GONE
        }
        if (data?.commodity?.campaign?.countdown == true) {
            binding.countDownView.visibility = View.VISIBLE
            // apply passes the scope itself as this, so the countdown runs in the holder's scope;
            // a null countdownTs falls back to "0".
            coroutineScope?.apply {
                binding.countDownView.start(data?.commodity?.campaign?.countdownTs ?: "0", this)
            }
        } else {
            binding.countDownView.visibility = View.GONE
        }
    }

    /**
     * Hides every countdown-layout view; clCampaign is not hidden, because both layouts draw their
     * background on it.
     */
    private fun setCampaignViewGone() {
        binding.ivCampaign.visibility = View.GONE
        binding.tvCampaignTitle.visibility = View.GONE
        binding.tvCampaignPrimaryText.visibility = View.GONE
        binding.tvCampaignLabel.visibility = View.GONE
        binding.tvCampaignSecondaryText.visibility = View.GONE
        binding.tvStrikethroughText.visibility = View.GONE
        binding.tvCampaignWording.visibility = View.GONE
        binding.countDownView.visibility = View.GONE
    }

    /**
     * Normal layout: the text colors come from the theme, and the icon background is tinted with
     * colorResId, which is skipped when that background is null.
     */
    private fun setNormalCampaignView(data: CommodityData?) {
        setCampaignViewGone()
        binding.tvNormalPrimaryText.setExtensionTextColor(itemView.context.getThemeColor())
        binding.tvNormalSecondaryText.setExtensionTextColor(itemView.context.getThemeColor())
        binding.ivNormalCampaign.background?.let { bg ->
            DrawableCompat.setTint(bg, ContextCompat.getColor(itemView.context, colorResId))
        }
        binding.clCampaign.setBackgroundByGlide(data?.commodity?.campaign?.backgroundImage ?: "", binding.root.context)
        // The price row hides only when both texts are blank: primaryText "100" with secondaryText
        // null keeps the row but hides the secondary view below.
        binding.llNormalCampaignPrice.visibility = if (data?.commodity?.campaign?.secondaryText.isNullOrBlank() &&
            data?.commodity?.campaign?.primaryText.isNullOrBlank()
        ) View.GONE else View.VISIBLE
        binding.tvNormalSecondaryText.visibility =
            if (data?.commodity?.campaign?.secondaryText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvNormalPrimaryText.visibility = if (data?.commodity?.campaign?.primaryText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvNormalTitle.visibility = if (data?.commodity?.campaign?.title.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvNormalSecondaryText.text = data?.commodity?.campaign?.secondaryText
        binding.tvNormalPrimaryText.text = data?.commodity?.campaign?.primaryText
        binding.tvNormalTitle.text = data?.commodity?.campaign?.title
    }

    /**
     * Hides the normal layout's title and price row before the countdown layout is bound.
     */
    private fun setNormalCampaignViewGone() {
        binding.llNormalCampaignPrice.visibility = View.GONE
        binding.tvNormalTitle.visibility = View.GONE
    }

    /**
     * Entry point for binding; the countdown flag alone chooses the layout, and a null flag counts
     * as false.
     */
    fun setView(data: CommodityData?) {
        if (data?.commodity?.campaign?.countdown == true) {
            setCampaignView(data)
        } else {
            setNormalCampaignView(data)
        }
    }
}
