/*
 * Renders a commodity's package pricing as a custom ConstraintLayout with a highlighted best-price
 * card, a RecyclerView list of packages and a coupon wording strip. setData is the only public
 * entry and runs setView, setDetailAdapter and setLoginCouponStatus in that order. Later steps
 * overwrite the text, colors, padding and visibility of tvWordind that earlier steps set, so that
 * order decides what is shown. Clicks on the card, the list rows and the wording strip all go to
 * itemViewActionListener as ItemViewAction values. Text colors switch between golden and a
 * platform-dependent red or orange, based on the commodity's style strings.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.LayoutItemPackageViewBinding
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.PackageDetailAdapter
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.addDeleteLine
import com.dradadex.projectx.utils.backgroundColor
import com.dradadex.projectx.utils.backgroundResource
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.textColor

class ItemPackageView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private val TAG = ItemPackageView::class.java.simpleName
    /**
     * The binding is inflated with attachToRoot true, so the layout's views become children of
     * this view as soon as it is constructed.
     */
    private val binding = LayoutItemPackageViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Click handlers read this property when a click happens, so the listener can be assigned
     * before or after setData.
     */
    var itemViewActionListener: ItemViewActionListener? = null

    /**
     * The adapter is created lazily on first use and then reused by every later setData call; its
     * click callback casts the clicked item to CommodityPackage and forwards it as PackageClick.
     */
    val packageDetailAdapter by lazy {
        PackageDetailAdapter().apply {
            setClickCallback { data ->
                val commodityPackage = data as CommodityPackage
                itemViewActionListener?.onItemViewAction(ItemViewAction.PackageClick(commodityPackage))
            }
        }
    }

    /**
     * This is the non-golden text color: orange when isFromBuy123 returns true, otherwise red.
     */
    private fun getColorResId() = if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f

    /**
     * Returns the first package whose id equals highlightPackageId, or null when packages is null
     * or nothing matches. For example, ids [a, b, b] with "b" give the first b.
     */
    private fun getHighlightPackage(
        packages: List<CommodityPackage>?,
        highlightPackageId: String,
    ): CommodityPackage? {
        val items: List<CommodityPackage>? = packages?.filter {
            it.id == highlightPackageId
        }
        return items?.firstOrNull()
    }

    private fun getHighlightStyle(): Int {
        return R.color.color_golden_ff9b00
    }

    /**
     * Does nothing when commodity is null.
     */
    private fun setDetailAdapter(commodity: Commodity?) {
        commodity?.run {
            val list = arrayListOf<CommodityPackage>()
            list.addAll(packages ?: arrayListOf())
            // The list is shown for any non-empty package list, except a single package when a
            // highlight id is set. For example, 3 packages show the list, 1 package with a blank
            // id shows it, and 1 package with id "x" or 0 packages hide the three column titles
            // instead.
            if (list.isNotEmpty() && (list.size != 1 || highlightPackageId.isNullOrBlank())) {
                with(binding) {
                    rvPackageDetail.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    rvPackageDetail.adapter = packageDetailAdapter
                }
                packageDetailAdapter.setPackageList(list)
                // A style is passed to the adapter only when it is non-null; a null style makes no
                // setStyle or setPackageStyle call.
                highlightStyle?.let {
                    packageDetailAdapter.setStyle(it)
                }
                packagesStyle?.let {
                    packageDetailAdapter.setPackageStyle(it)
                }
            } else {
                with(binding) {
                    tvPackageTitle.setVisibleOrGone(false)
                    tvUnitTitle.setVisibleOrGone(false)
                    tvBestPriceTitle.setVisibleOrGone(false)
                }
            }
        }
    }

    /**
     * The click listener captures this package; a null package sets no listener.
     */
    private fun setHighlightPackageClick(commodityPackage: CommodityPackage?) {
        if (commodityPackage != null) {
            binding.clBestPackage.setOnClickListener {
                itemViewActionListener?.onItemViewAction(ItemViewAction.PackageClick(commodityPackage))
            }
        }
    }

    /**
     * Runs only when highlightStyle is "normal" and neither style is "golden". It reloads the same
     * title gif as setView and sets the best-price card background.
     */
    private fun setStyleNormal(commodity: Commodity?) {
        commodity?.let {
            Glide.with(context)
                .load(R.drawable.package_title_gif)
                .into(binding.ivBastPriceTitle)
            binding.run {
                clBestPackage.background = ContextCompat.getDrawable(context, R.drawable.bg_item_package_best_price)
                ivBastPriceTitle.scaleType = ImageView.ScaleType.FIT_XY
                tvWordind.gravity = Gravity.START
                tvWordind.setPadding(0, 0, 0, 0)
                tvWordind.backgroundColor = ContextCompat.getColor(context, R.color.transparent)
                tvWordind.textColor = ContextCompat.getColor(context, R.color.color_red_f7422f)
                // Replaces the visibility set in setView: it depends on packagesNotice,
                // which stays the text.
                tvWordind.visibility = if (commodity.wordings?.packagesNotice.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Besides the golden gif, frame and text color, this replaces the price-title text that
     * setView set from packagesPricePrefix with highlightPackagePrefix.
     */
    private fun setStyleGolden(commodity: Commodity?) {
        commodity?.let {
            Glide.with(context)
                .load(R.drawable.package_title_golden_gif)
                .into(binding.ivBastPriceTitle)
            binding.run {
                ivBastPriceTitle.scaleType = ImageView.ScaleType.FIT_XY
                clBestPackage.backgroundResource = R.drawable.frame_radius_4_color_ff9b00
                tvWordind.gravity = Gravity.START
                tvWordind.setPadding(0, 0, 0, 0)
                tvWordind.backgroundColor = ContextCompat.getColor(context, R.color.transparent)
                tvWordind.textColor = ContextCompat.getColor(context, R.color.color_golden_ff9b00)
                // Replaces the visibility set in setView: it depends on packagesNotice,
                // which stays the text.
                tvWordind.visibility = if (commodity.wordings?.packagesNotice.isNullOrBlank()) View.GONE else View.VISIBLE
                tvDisplayPriceTitle.text = commodity.wordings?.highlightPackagePrefix
            }
        }
    }

    /**
     * Either style equal to "golden" picks golden. For example, highlightStyle "normal" with
     * packageStyle "golden" still gives golden.
     */
    private fun setTextColor(view: TextView, highlightStyle: String?, packageStyle: String?) {
        if (highlightStyle == "golden" || packageStyle == "golden") {
            view.textColor = ContextCompat.getColor(context, getHighlightStyle())
        } else {
            view.textColor = ContextCompat.getColor(context, getColorResId())
        }
    }

    /**
     * The default title gif loads even when commodity is null; everything else needs a non-null
     * commodity.
     */
    private fun setView(commodity: Commodity?) {
        Glide.with(context)
            .load(R.drawable.package_title_gif)
            .into(binding.ivBastPriceTitle)
        commodity?.let {
            binding.tvWordind.visibility = if (commodity.wordings?.packagesNotice.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.tvWordind.text = commodity.wordings?.packagesNotice
            // The unit falls back to wordings.unit when commodity.unit is null or empty, and
            // orEmpty turns a missing value into "". For example, unit "" with wordings unit "kg"
            // gives "每kg".
            binding.tvDisplayUnitPriceTitle.text = "每" + (if (commodity.unit.isNullOrEmpty()) commodity.wordings?.unit else commodity.unit).orEmpty()
            setTextColor(binding.tvDisplayUnitPriceTitle, commodity.highlightStyle, commodity.packagesStyle)
            // The highlight card is filled only when there are packages and a non-blank highlight
            // id. If the id matches no package, highlightPackage is null and the card's texts are
            // set to null.
            if (!commodity.packages.isNullOrEmpty() && commodity.highlightPackageId.isNullOrBlank().not()) {
                val highlightPackage = getHighlightPackage(commodity.packages, commodity.highlightPackageId ?: "")
                setHighlightPackageClick(highlightPackage)
                binding.run {
                    tvPackageName.text = highlightPackage?.name
                    tvDisplayUnitPrice.text = highlightPackage?.displayUnitPrice
                    setTextColor(tvDisplayUnitPrice, commodity.highlightStyle, commodity.packagesStyle)
                    tvUnitOriginalPrice.text = highlightPackage?.displayUnitOriginalPrice?.addDeleteLine()
                    tvDisplayPriceTitle.text = commodity.wordings?.packagesPricePrefix
                    setTextColor(tvDisplayPriceTitle, commodity.highlightStyle, commodity.packagesStyle)
                    tvDisplayPrice.text = highlightPackage?.displayPrice
                    setTextColor(tvDisplayPrice, commodity.highlightStyle, commodity.packagesStyle)
                    tvOriginalPrice.text = highlightPackage?.displayOriginalPrice?.addDeleteLine()
                }
            } else {
                binding.clBestPackage.visibility = GONE
            }

            binding.run {
                tvUnitTitle.text = "每" + (if (commodity.unit.isNullOrEmpty()) commodity.wordings?.unit else commodity.unit)
                tvBestPriceTitle.text = commodity.wordings?.packagesPricePrefix
                // "golden" in either field wins over "normal". Any other highlightStyle keeps the
                // plain styling from setView.
                if (commodity.highlightStyle == "golden" || commodity.packagesStyle == "golden") {
                    setStyleGolden(commodity)
                } else if (commodity.highlightStyle == "normal") {
                    setStyleNormal(commodity)
                }
            }
        }
    }

    /**
     * Runs after setView, so when packagesHighlight is present it overrides the tvWordind text,
     * colors and padding set by setView and the style methods, and adds a click action.
     */
    private fun setLoginCouponStatus(model: LoginCouponStatusModel?) {
        model?.run {
            val packagesHighlight = packagesHighlight
            packagesHighlight?.run {
                binding.run {
                    tvWordind.run {
                        // Visibility now depends on headingText instead of packagesNotice.
                        visibility = if (packagesHighlight.headingText.isNullOrEmpty()) View.GONE else View.VISIBLE
                        text = headingText
                        backgroundColor = ContextCompat.getColor(context, R.color.transparent)
                        gravity = Gravity.LEFT
                        // Only the start padding changes, to 16dp in pixels via Utils.dpToPx; the
                        // other three keep their current values.
                        setPadding(Utils.dpToPx(16), paddingTop, paddingRight, paddingBottom)
                        textColor = ContextCompat.getColor(context, R.color.white)
                        setOnClickListener {
                            itemViewActionListener?.onItemViewAction(ItemViewAction.PackagePointDiscountItemClick)
                        }
                    }
                    // The strip behind the wording is drawn from packagesHighlight.background
                    // through setPath.
                    viewCouponWordingBg.setPath(background, context)
                }
            }
        }
    }

    /**
     * The call order matters: setView fills the card and its defaults, setDetailAdapter fills or
     * hides the list, and setLoginCouponStatus overrides the wording last.
     */
    fun setData(commodity: Commodity?, model: LoginCouponStatusModel?) {
        setView(commodity)
        setDetailAdapter(commodity)
        setLoginCouponStatus(model)
    }
}
