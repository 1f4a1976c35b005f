/*
 * Binds one commodity grid cell. Base fields go through the base class's setBaseData, then this
 * view adds a tag-header background and a row of tag icons. The inflated row binding is kept in
 * _binding and its nested rowGridItemBase in _baseRowBinding, so the base class works on the
 * shared part. Header gradient drawables and tag image views are cached per key in maps owned by
 * this row, so binding the same view again reuses them instead of building new ones.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowGridCommodityViewBuy123Binding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

class GridCommodityRowViewBuy123(
    val mContext: Context,
    attrs: AttributeSet? = null
) : BaseGridCommodityRowView<RowGridCommodityViewBuy123Binding>(mContext, attrs) {
    private val TAG = GridCommodityRowViewBuy123::class.java.simpleName

    /**
     * Maps a tag name to its icon view; entries are never removed, so the map grows with each
     * distinct tag this row has shown.
     */
    private var serviceTagsMap = ArrayMap<String, AppCompatImageView>()
    /**
     * Maps a header background colour string to its gradient drawable.
     */
    private var serviceTagParentLayoutBgDrawableMap = ArrayMap<String, GradientDrawable>()

    private var inflater: LayoutInflater

    init {
        XLog.d(TAG, "init, context=$mContext")
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = RowGridCommodityViewBuy123Binding.inflate(inflater, this, true)
        _baseRowBinding = binding?.rowGridItemBase
    }

    /**
     * Each step clears what an earlier call left (background, tag views) before adding new
     * content, so calling this again on the same view replaces the previous commodity.
     */
    override fun setData(baseListCommodityData: BaseListCommodityData, position: Int, listener: FavorClickListener?) {
        this.position = position

        XLog.e(TAG, "setData, position=$position, commodity.name=${baseListCommodityData.name}, binding=$binding")
        setBaseData(baseListCommodityData, position, listener)

        binding?.run {
            val serviceTagHeader = GeneralInfoManager.getSpecificTagsHeaderByName(baseListCommodityData.tagsHeader)
            // The background of the previous bind is cleared first, so a commodity without a
            // header (or without its colour) shows none.
            this.llServiceTagParentLayout.setBackground(null)
            serviceTagHeader?.let {
                if (!it.backgroundColor.isNullOrBlank()) {
                    // The gradient runs linearly from the header colour to white, with 4 dp
                    // rounded corners. It is built once per colour string, so two commodities with
                    // the same colour share one drawable.
                    if (!serviceTagParentLayoutBgDrawableMap.containsKey(it.backgroundColor)) {
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.colors = intArrayOf(
                            Utils.parseColor(it.backgroundColor),
                            ContextCompat.getColor(mContext, R.color.white)
                        )
                        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                        gradientDrawable.shape = GradientDrawable.RECTANGLE
                        gradientDrawable.cornerRadius = Utils.dpToPx(4.0f)
                        this.llServiceTagParentLayout.setBackground(gradientDrawable)
                        serviceTagParentLayoutBgDrawableMap[it.backgroundColor] = gradientDrawable
                    } else {
                        this.llServiceTagParentLayout.setBackground(
                            serviceTagParentLayoutBgDrawableMap[it.backgroundColor]
                        )
                    }
                }
            }

            this.searchPageConstraintLayout.setClipToOutline(false)
            // removeAllViews detaches the previous tag views, which sets their parent back to
            // null, so the cached ones can be added again below.
            this.llServiceTag.run {
                this.setMaxLine(2)
                this.removeAllViews()
            }
            XLog.d(TAG, "commodity.tags: ${baseListCommodityData.tags}")
            val tags = baseListCommodityData.tags
            if (tags != null) {
                // A null list adds nothing and blank names are skipped. Each tag becomes a
                // wrap-width image, 18 dp high, with a 2 dp end margin and an icon looked up by
                // tag name.
                for (tagName in tags) {
                    if (!tagName.isNullOrBlank()) {
                        if (!serviceTagsMap.containsKey(tagName)) {
                            XLog.e(TAG, "serviceTagsMap.not containsKey $tagName")
                            val tagImageView = AppCompatImageView(mContext)
                            val lp = LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Utils.dpToPx(18)
                            )
                            lp.setMargins(0, 0, Utils.dpToPx(2), 0)
                            tagImageView.layoutParams = lp
                            tagImageView.setPath(GeneralInfoManager.getSpecificTagIconBy(tagName), mContext)
                            serviceTagsMap[tagName] = tagImageView
                            this.llServiceTag.addView(serviceTagsMap[tagName])
                        } else {
                            XLog.e(TAG, "serviceTagsMap containsKey $tagName")
                            // A cached tag view that is already attached elsewhere cannot be added again
                            if (serviceTagsMap[tagName]?.parent != null) {
                                // This happens when a name repeats within one list. For tags a, b,
                                // a, the first a is cached and attached, so the second a gets a
                                // fresh view that is never cached and is dropped at the next
                                // removeAllViews.
                                val tagImageView = AppCompatImageView(mContext)
                                val lp = LinearLayoutCompat.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    Utils.dpToPx(18)
                                )
                                lp.setMargins(0, 0, Utils.dpToPx(2), 0)
                                tagImageView.layoutParams = lp
                                tagImageView.setPath(GeneralInfoManager.getSpecificTagIconBy(tagName), mContext)
                                this.llServiceTag.addView(tagImageView)
                            } else {
                                this.llServiceTag.addView(serviceTagsMap[tagName])
                            }
                        }
                    }
                }
            }
        }
    }

}
