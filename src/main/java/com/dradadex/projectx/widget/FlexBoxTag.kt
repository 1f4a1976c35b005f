/*
 * A text view styled as a tag chip for FlexboxLayout: centered 14sp text, a gray default
 * background and text color, and default padding and margins. The padding and margin setters take
 * dp values and convert them with Utils.dpToPx. Resource setters fall back to the defaults when
 * they are given null.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.utils.Utils

class FlexBoxTag : AppCompatTextView {

    constructor(context: Context) : super(context) {
        setTextSize(14f)
        gravity = Gravity.CENTER
        includeFontPadding = false
        setBackgroundResource(defaultBgRes)
        setTextColor(ContextCompat.getColorStateList(context, defaultTextColorRes))

        // The defaults are 8dp horizontal and 4dp vertical padding, with margins of 5dp at the
        // sides, 10dp on top and 0dp at the bottom.
        setTagPadding(defaultHorizontalPadding, defaultVerticalPadding, defaultHorizontalPadding, defaultVerticalPadding)
        setTagMargin(defaultHorizontalMargin, defaultTopMargin, defaultHorizontalMargin, defaultBottomMargin)
    }

    private val defaultBgRes = AppResources.drawable.bg_search_history_tag_gray
    private val defaultTextColorRes = AppResources.color.color_gray_808080
    private val defaultHorizontalPadding = 8
    private val defaultVerticalPadding = 4
    private val defaultHorizontalMargin = 5
    private val defaultTopMargin = 10
    private var defaultBottomMargin: Int = 0

    fun getDefaultBgRes(): Int = defaultBgRes

    fun getDefaultTextColorRes(): Int = defaultTextColorRes

    fun setShowClearIcon(show: Boolean) {
        // The cancel icon goes on the end side at its intrinsic size; passing false clears all
        // compound drawables.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (show) AppResources.drawable.ic_cancel_with_padding else 0,
                0
        )
    }

    fun setTagBackgroundResource(@DrawableRes bgRes: Int?) = setBackgroundResource(bgRes?.let { it } ?: defaultBgRes)

    fun setTagMargin(left: Int, top: Int, right: Int, bottom: Int) {
        // Replaces the whole layout params with new wrap-content FlexboxLayout params, so any
        // earlier params set on this view are dropped.
        val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(
                    Utils.dpToPx(left),
                    Utils.dpToPx(top),
                    Utils.dpToPx(right),
                    Utils.dpToPx(bottom)
            )
        }
        layoutParams = lp
    }

    /**
     * Relative padding, so left maps to start and right to end in right-to-left layouts.
     */
    fun setTagPadding(left: Int, top: Int, right: Int, bottom: Int) = ViewCompat.setPaddingRelative(this,
            Utils.dpToPx(left),
            Utils.dpToPx(top),
            Utils.dpToPx(right),
            Utils.dpToPx(bottom))

    fun setTagTextColor(@ColorRes colorRes: Int?) = setTextColor(ContextCompat.getColorStateList(context,
            colorRes ?: defaultTextColorRes))

}
