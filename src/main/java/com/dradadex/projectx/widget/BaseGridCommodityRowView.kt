/*
 * Binds one commodity into a grid row: reward tags, image, price, business badge, name, rating,
 * sold count, favorite button and a first feature label. Nothing in this class assigns
 * _baseRowBinding, and setBaseData does nothing but record the position and log until it is set.
 * Inflated reward tags and feature-label views are cached in per-row maps keyed by strings. Each
 * bind clears the flex boxes and re-adds views from those caches, so a recycled row reuses its tag
 * views instead of inflating new ones. The transparent placeholder label is built in init, before
 * any bind can run.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RewardTagLayoutBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewBaseBinding
import com.dradadex.projectx.item.RowOverlayImage
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setTextColor
import com.dradadex.projectx.utils.setVisibleOrGone

abstract class BaseGridCommodityRowView<VB: ViewBinding> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Taken from the runtime class, so log lines name the concrete subclass rather than this base
     * class.
     */
    private val tag = javaClass.simpleName
    /**
     * Updated on every setBaseData call and passed back to the favorite listener, so it follows
     * the row's current adapter position.
     */
    var position = 0
    var rowOverlayImage: RowOverlayImage? = null
    /**
     * Cache for rewards without a condition, keyed by reward name followed by reward text (name
     * "A", text "B" gives key "AB").
     */
    private val rewardTagsMap = ArrayMap<String?, View?>()
    /**
     * Cache for conditional rewards, keyed by the icon's condition string followed by the reward
     * text.
     */
    private val rewardConditionsMap = ArrayMap<String?, View?>()
    /**
     * Feature-label views keyed by wording alone, so two labels with the same wording share one
     * view.
     */
    private val flexBoxTagCustomViewMap = ArrayMap<String, FlexBoxTagCustomView>()
    private lateinit var flexBoxTagCustomViewEmpty: FlexBoxTagCustomView
    init {
        // Runs after the maps above are initialized, and assigns the lateinit placeholder before
        // bindFeatureTags can read it.
        createFlexBoxTagCustomViewEmpty(context)
    }

    /**
     * Holds the shared row layout; every binding step in setBaseData is skipped while it is null.
     */
    var _baseRowBinding: RowGridCommodityViewBaseBinding? = null
    val baseRowBinding: RowGridCommodityViewBaseBinding?
        get() = _baseRowBinding
    /**
     * Subclass-specific binding; in this class it only appears in the log line of setBaseData.
     */
    var _binding: VB? = null
    val binding: VB?
        get() = _binding

    abstract fun setData(commodity: BaseListCommodityData, position: Int, listener: FavorClickListener?)
    /**
     * Fills every shared widget from the commodity; the position is stored before the null check,
     * so it is kept even when no binding exists.
     */
    fun setBaseData(baseListCommodityData: BaseListCommodityData, position: Int, listener: FavorClickListener?) {
        this.position = position
        XLog.e(tag, "setData, position=$position, commodity.name=${baseListCommodityData.name}, binding=$binding")


        baseRowBinding?.let { rowBinding ->
            rowBinding.rowGridItemBase.clipToOutline = false

            rowBinding.rewardTagFlexBoxLayout.let { flexBoxLayout ->
                flexBoxLayout.removeAllViews()

                // Each reward takes at most one of two branches; a reward whose icon is not found,
                // or whose condition is set but does not match, adds no view at all.
                baseListCommodityData.rewards?.forEach { element ->
                    val icon = GeneralInfoManager.getGeneralInfo()?.findRewardIcon(element.name ?: "")
                    // Rewards without a condition use a tag view cached by name and text
                    if (!element.name.isNullOrBlank() && icon != null && icon.condition.isNullOrBlank()) {
                        val key = element.name + element.text
                        // A cache hit skips inflation and styling entirely, so the colors and
                        // image applied when the key was first seen are kept.
                        if (!rewardTagsMap.contains(key)) {
                            XLog.e(tag, "rewardTagsMap.not containsKey $key")
                            RewardTagLayoutBinding.inflate(
                                LayoutInflater.from(flexBoxLayout.context),
                                flexBoxLayout,
                                false
                            ).also { tagBinding ->
                                tagBinding.tagBg.setBackgroundColor(
                                    Utils.parseColor(icon.backgroundColor, "#FFFFFF")
                                )
                                tagBinding.tagIcon.setPath(icon.image, flexBoxLayout.context)
                                tagBinding.tagText.setTextColor(Utils.parseColor(icon.textColor))
                                tagBinding.tagText.text = element.text

                                rewardTagsMap[key] = tagBinding.root
                            }
                        } else {
                            XLog.e(tag, "rewardTagsMap containsKey $key")
                        }
                        // removeAllViews above detached cached views, so parent is null on a
                        // normal bind; if the same key appears twice in one list, the second is
                        // skipped, which avoids adding a view that already has a parent.
                        if (rewardTagsMap[key]?.parent == null) flexBoxLayout.addView(rewardTagsMap[key])
                        // Acts as a continue, so an unconditional reward never falls through to
                        // the conditional branch below.
                        return@forEach
                    }

                    // Conditional rewards are shown only when their condition matches
                    val condition = icon?.condition?.let { GeneralInfoManager.getGeneralInfo()?.findRewardCondition(it) }
                    // Requires a non-blank condition on the icon, a condition object found for it,
                    // and a positive isValuePrefixMatchCookie result; if any one fails, nothing is
                    // shown for this reward.
                    if (!icon?.condition.isNullOrBlank() && condition != null && condition.isValuePrefixMatchCookie()) {
                        val key = icon?.condition + element.text
                        if (!rewardConditionsMap.contains(key)) {
                            XLog.e(
                                tag,
                                "rewardTagsMap.not containsKey $key"
                            )
                            RewardTagLayoutBinding.inflate(
                                LayoutInflater.from(flexBoxLayout.context),
                                flexBoxLayout,
                                false
                            ).also { tagBinding ->
                                tagBinding.tagBg.setBackgroundColor(
                                    Utils.parseColor(icon?.backgroundColor, "#FFFFFF")
                                )
                                tagBinding.tagIcon.setPath(
                                    icon?.image,
                                    flexBoxLayout.context
                                )
                                tagBinding.tagText.setTextColor(Utils.parseColor(icon?.textColor))
                                tagBinding.tagText.text = element.text

                                icon?.condition?.let {
                                    // Stored under the same condition-plus-text key built above,
                                    // so the next bind with this pair finds it in the cache.
                                    rewardConditionsMap[it + element.text] = tagBinding.root
                                }
                            }
                        } else {
                            XLog.e(
                                tag,
                                "rewardTagsMap containsKey $key"
                            )
                        }
                        icon?.condition?.let {
                            // Adds the cached view without a parent check, relying on the
                            // removeAllViews at the start of the bind to have detached it.
                            flexBoxLayout.addView(rewardConditionsMap[it + element.text])
                        }
                    }

                }
            }

            // The second argument is true only when the commodity is flagged adult and
            // ProjectXInitializedManager.isAdult is false; a missing first detail image becomes an
            // empty string.
            rowBinding.searchPageImageView.setData(
                Images(
                    null,
                    baseListCommodityData.images?.frames,
                    baseListCommodityData.images?.details?.getOrNull(0) ?: ""
                ),
                baseListCommodityData.adult == true && !ProjectXInitializedManager.isAdult,
                ProjectXInitializedManager.isFromBuy123()
            )
            // A null displayPrice gives a null SpannableString, which clears the text.
            rowBinding.searchPageFinalPriceTextView.setText(modifySizeOfDollarSymbol(baseListCommodityData.wordings?.primary?.displayPrice))
            rowBinding.searchPagePriceSuffixTextView.setText(baseListCommodityData.wordings?.primary?.displayPriceSuffix)

            // Price and suffix share one color: orange when isFromBuy123 is true, red otherwise.
            context?.let { ctx ->
                val priceColorRes =
                    if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b
                    else R.color.color_red_f7422f
                rowBinding.searchPageFinalPriceTextView.setTextColor(
                    ContextCompat.getColorStateList(ctx, priceColorRes)
                )
                rowBinding.searchPagePriceSuffixTextView.setTextColor(
                    ContextCompat.getColorStateList(ctx, priceColorRes)
                )
            }

            var business: String? = null
            // Looks the badge URL up in the map for the current mode; a null or empty business
            // code hides the badge right away and leaves business null.
            baseListCommodityData.business.let {
                if (it != null && it != "") {
                    business =
                        if (ProjectXInitializedManager.isFromBuy123()) {
                            GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.get(it)?.left?.url
                        } else {
                            GeneralInfoManager.getGeneralInfo()?.businessForList?.pconeBusiness?.get(it)?.left?.url
                        }
                } else {
                    rowBinding.searchPageTagImageView.setVisibleOrGone(false)
                }
            }
            if (business.isNullOrBlank()) {
                // Clearing cancels any Glide request still pending from an earlier bind of this
                // recycled view, so an old badge cannot load in later.
                Glide.with(rowBinding.searchPageTagImageView.context).clear(rowBinding.searchPageTagImageView)
                rowBinding.searchPageTagImageView.setVisibleOrGone(false)
            } else {
                rowBinding.searchPageTagImageView.setVisibleOrGone(true)
                // Height is fixed at 22dp and width keeps the source size, so Glide scales by
                // height only.
                Glide.with(rowBinding.searchPageTagImageView.context)
                    .load(business)
                    .override(
                        Target.SIZE_ORIGINAL,
                        Utils.dpToPx(22)
                    )
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            XLog.e("setSearchPageTagImageView", "onLoadFailed, e=$e")
                            rowBinding.searchPageTagImageView.setVisibleOrGone(false)
                            // Returning true tells Glide the failure is handled, so it sets no
                            // error drawable on the target; the badge stays hidden.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            XLog.d("setSearchPageTagImageView", "onResourceReady")
                            rowBinding.searchPageTagImageView.setVisibleOrGone(true)
                            // Returning false lets Glide set the drawable on the ImageView itself.
                            return false
                        }
                    })
                    .into(rowBinding.searchPageTagImageView)
            }

            rowBinding.searchPageItemNameTextView.setText(baseListCommodityData.name)
            // A null or empty avg falls back to "0"; that value and a literal "0" make the view
            // INVISIBLE, so it keeps its space. For example, "4.5" is shown and visible.
            val rankStr = baseListCommodityData.reviewsInfo?.avg ?: "0"
            rowBinding.searchPageRankingTextView.visibility =
                if (baseListCommodityData.reviewsInfo?.avg.isNullOrEmpty() || rankStr == "0") View.INVISIBLE else View.VISIBLE
            rowBinding.searchPageRankingTextView.setText(rankStr)

            val soldCount = baseListCommodityData.soldCount ?: "0"
            // A null, blank or zero count (" 0 " counts, after trim) shows "搶購中"; "12" shows "12
            // 搶購".
            rowBinding.searchPageSoldCountTextView.setText(if (soldCount.isBlank() || soldCount.trim() == "0") "搶購中" else "$soldCount 搶購")
            // Passes the inverse of the current selected state, which is the requested new state;
            // the icon itself changes only when setFavorIcon is called.
            rowBinding.searchPageFavoriteButtonImageView.setOnClickListener {
                listener?.onFavorClicked(
                    baseListCommodityData, !rowBinding.searchPageFavoriteButtonImageView.isSelected,
                    position
                )
            }

            bindFeatureTags(rowBinding, baseListCommodityData)
        }
    }

    fun setFavorIcon(status: Boolean) {
        // Sets the selected state that the click handler above reads and inverts.
        baseRowBinding?.searchPageFavoriteButtonImageView?.isSelected = status
    }


    /**
     * If the text contains "$" anywhere, the first character is drawn at 14dp; for "$1,200" that
     * is the "$". An empty string has no "$", so the span over 0..1 is never set on it.
     */
    private fun modifySizeOfDollarSymbol(displayStr: String?): SpannableString? {
        displayStr?.let {
            return SpannableString(it).apply {
                if (displayStr.contains("$", ignoreCase = true)) {
                    setSpan(
                        AbsoluteSizeSpan(14, true),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return null
    }

    interface FavorClickListener {
        /**
         * isFavor is the state the user is asking for, not the state currently shown.
         */
        fun onFavorClicked(commodity: BaseListCommodityData?, isFavor: Boolean, position: Int)
    }

    private fun bindFeatureTags(rowBinding: RowGridCommodityViewBaseBinding?, commodity: BaseListCommodityData) {
        // Clears old labels first, so cached views re-added below have no parent.
        rowBinding?.searchPageFeatureTagFlexBox?.removeAllViews()
        commodity.labels?.run {
            // Only the label at index 0 is ever shown; the remaining iterations only log.
            for ((index, item) in this.withIndex()) {
                XLog.d(
                    "XProjDefaultModuleAdapter",
                    "0 element=$item"
                )
                if (index == 0) {
                    if (!item.wording.isNullOrBlank()) {
                        // Cached by wording alone; a reused view gets the current label's colors,
                        // image and highlight applied again.
                        if (!flexBoxTagCustomViewMap.contains(item.wording)) {
                            XLog.e(tag,"flexBoxTagCustomViewMap.not containsKey ${item.wording}")
                            // Text, size, font, padding, layout params and style are set once
                            // here; a cache hit below updates only colors, image and highlight.
                            flexBoxTagCustomViewMap[item.wording] =
                                FlexBoxTagCustomView(context).apply {
                                    setTagText(item.wording)
                                    setTagTextSize(12f)
                                    layoutParams = ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                        Utils.dpToPx(22)
                                    )
                                    setTagPadding(6,1,15,1)
                                    setTagMargin(0, 0, 0, 0)
                                    setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)

                                    setTagTextColor(Utils.parseColor(item.text_color))

                                    setTagTextFont(ResourcesCompat.getFont(this.context, R.font.spartan_extra_bold))
                                    setTagIconBackgroundImage(item.extra_img)
                                    setTagBackgroundTint(item.background_color)
                                    isSelected = item.isHighlight == true
                                }
                        } else {
                            XLog.e(tag,"flexBoxTagCustomViewMap containsKey ${item.wording}")
                            // Reapplied on each hit because views are shared by wording, and
                            // labels with the same wording may have different colors or highlight.
                            flexBoxTagCustomViewMap[item.wording]?.apply {
                                setTagTextColor(Utils.parseColor(item.text_color))
                                setTagIconBackgroundImage(item.extra_img)
                                setTagBackgroundTint(item.background_color)
                                isSelected = item.isHighlight == true
                            }
                        }
                        flexBoxTagCustomViewMap[item.wording]?.let {
                            rowBinding?.searchPageFeatureTagFlexBox?.addView(it)
                        }

                    }
                }
            }
        } ?: run {
            // Used only when labels is null; a non-null empty list, or a first label with blank
            // wording, leaves the flex box empty. The placeholder has the 22dp height and style of
            // a real label, with null text and a transparent color and tint.
            rowBinding?.searchPageFeatureTagFlexBox?.addView(flexBoxTagCustomViewEmpty)
        }
    }

    /**
     * Called only from init, which is what makes reading the lateinit field in bindFeatureTags
     * possible.
     */
    private fun createFlexBoxTagCustomViewEmpty(context: Context) {
        flexBoxTagCustomViewEmpty = FlexBoxTagCustomView(context).apply {
                    setTagText(null)
                    setTagTextSize(12f)
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        Utils.dpToPx(22)
                    )
                    setTagPadding(6,1,15,1)
                    setTagMargin(0, 0, 0, 0)
                    setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)

                    setTagTextColor(ContextCompat.getColor(context, R.color.transparent))
                    setTagBackgroundTint("#00000000")
                    isSelected = false
                }
    }
}
