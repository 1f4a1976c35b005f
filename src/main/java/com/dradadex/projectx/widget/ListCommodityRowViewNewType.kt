/*
 * Binds one BaseListCommodityData into a row view: reward tags, service tag icons, overlay image,
 * price, a remote business tag image, name, rating, sold count, favorite button and one feature
 * label. setData is the entry point and runs again each time the same view is rebound. Each tag
 * container is emptied first and then refilled from string-keyed ArrayMap caches, so tag views
 * built on earlier binds are reused rather than rebuilt. The binding and a placeholder feature tag
 * are created once in init, before any setData call. Colors and URLs switch on
 * ProjectXInitializedManager.isFromBuy123(), and icons, conditions, business URLs and service tag
 * icons come from GeneralInfoManager.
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
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RewardTagLayoutBinding
import com.dradadex.projectx.databinding.RowListCommodityViewNewTypeBinding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setTextColor
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * Takes a Context and a required AttributeSet, the constructor form used when the view is inflated
 * from layout XML.
 */
class ListCommodityRowViewNewType(val mContext: Context, attr: AttributeSet) : BaseGridCommodityRowView<RowListCommodityViewNewTypeBinding>(mContext, attr) {
    private val tag = ListCommodityRowViewNewType::class.java.simpleName
    /**
     * Cache of unconditional reward tag views, keyed by reward name joined to reward text (name
     * "A" with text "B" gives "AB"); entries outlive a single bind so a rebound row reuses them.
     */
    private var rewardTagsMap = ArrayMap<String, View>()
    /**
     * Cache of conditional reward tag views, keyed by the icon's condition string joined to the
     * reward text.
     */
    private var rewardConditionsMap = ArrayMap<String, View>()
    /**
     * Service tag icons keyed by the raw tag string.
     */
    private var serviceTagsMap = ArrayMap<String, AppCompatImageView>()
    /**
     * Feature tag views keyed by label wording; only an item's first label is ever stored here.
     */
    private var flexBoxTagCustomViewMap = ArrayMap<String, FlexBoxTagCustomView>()
    /**
     * Placeholder shown when an item's labels are null; created in init so it is initialized
     * before the first setData.
     */
    private lateinit var flexBoxTagCustomViewEmpty: FlexBoxTagCustomView
    private var inflater: LayoutInflater

    init {
        XLog.d(tag, "init, context=$mContext")

        // The inflater is fetched before the binding is created, because the next line needs it.
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToParent true makes the row layout a child of this view; setData
        // goes through binding?.run, so it does nothing if no binding is set.
        _binding = RowListCommodityViewNewTypeBinding.inflate(inflater, this, true)
        createFlexBoxTagCustomViewEmpty(mContext)
    }

    /**
     * Resets each part that an earlier bind may have set (cleared containers, hidden or cleared
     * tag image) before applying the new item. A null listener makes favorite taps do nothing.
     */
    override fun setData(
        baseListCommodityData: BaseListCommodityData,
        position: Int,
        listener: BaseGridCommodityRowView.FavorClickListener?
    ) {
        // Also captured by the favorite click lambda further down.
        this.position = position

        XLog.e(tag, "setData, position=$position, searchedCommodity.name=${baseListCommodityData.name}, binding=$binding")

        // Inside run, this is the row binding; nested objects reach it through this@run.
        binding?.run {
            searchPageConstraintLayout.setClipToOutline(false)

            // Reward tags
            this.rewardTagFlexBoxLayout.let { rewardTagFlexBoxLayout ->
                rewardTagFlexBoxLayout.removeAllViews()

                // Null rewards leave the reward container empty.
                baseListCommodityData.rewards?.let { rewards ->
                    for (reward in rewards) {
                        val generalInfo = GeneralInfoManager.getGeneralInfo()
                        val icon = generalInfo?.findRewardIcon(reward.name ?: "")
                        // A reward becomes an unconditional tag only when its name is non-blank,
                        // an icon is found for that name and the icon has no condition; every
                        // other case goes to the conditional branch, which shows nothing when the
                        // icon is missing.
                        if (!reward.name.isNullOrBlank() && icon != null && icon.condition.isNullOrBlank()) {
                            if (rewardTagsMap.containsKey(reward.name + reward.text).not()) {
                                XLog.e(tag, "rewardTagsMap.not containsKey ${reward.name + reward.text}")
                                // Inflated with attachToRoot false: the parent is passed only so
                                // the view gets matching layout params, and it is added below.
                                val rewardTagLayoutBinding = RewardTagLayoutBinding.inflate(LayoutInflater.from(rewardTagFlexBoxLayout.context), rewardTagFlexBoxLayout, false)
                                rewardTagLayoutBinding.run {
                                    tagBg.setBackgroundColor(Utils.parseColor(icon.backgroundColor, "#FFFFFF"))
                                    tagIcon.setPath(icon.image, rewardTagFlexBoxLayout.context)
                                    tagText.setTextColor(Utils.parseColor(icon.textColor))
                                    tagText.setText(reward.text)

                                    rewardTagsMap[reward.name + reward.text] = this.root
                                }
                            } else {
                                XLog.e(tag, "rewardTagsMap containsKey ${reward.name + reward.text}")
                            }

                            // A view can have only one parent, so a key repeated in one item is
                            // shown once. The container was emptied above, which detaches cached
                            // views from the previous bind.
                            if (rewardTagsMap[reward.name + reward.text]?.parent == null) rewardTagFlexBoxLayout.addView(rewardTagsMap[reward.name + reward.text])
                        } else {
                            // Null when the icon is missing, has no condition, or no general info
                            // is available.
                            val condition = icon?.condition?.let { GeneralInfoManager.getGeneralInfo()?.findRewardCondition(it) }
                            // Shown only when the icon has a non-blank condition and that
                            // condition's isValuePrefixMatchCookie() returns true; otherwise the
                            // reward adds nothing.
                            if (!icon?.condition.isNullOrBlank() && condition?.isValuePrefixMatchCookie() == true) {
                                if (rewardConditionsMap.containsKey(icon?.condition + reward.text).not()) {
                                    XLog.e(tag, "rewardTagsMap.not containsKey ${icon?.condition + reward.text}")
                                    val rewardTagLayoutBinding = RewardTagLayoutBinding.inflate(LayoutInflater.from(rewardTagFlexBoxLayout.context), rewardTagFlexBoxLayout, false)
                                    rewardTagLayoutBinding.run {
                                        tagBg.setBackgroundColor(Utils.parseColor(icon?.backgroundColor, "#FFFFFF"))
                                        tagIcon.setPath(icon?.image, rewardTagFlexBoxLayout.context)
                                        tagText.setTextColor(Utils.parseColor(icon?.textColor))
                                        tagText.setText(reward.text)

                                        rewardConditionsMap[icon?.condition + reward.text] = this.root
                                    }
                                } else {
                                    XLog.e(tag, "rewardTagsMap containsKey ${icon?.condition + reward.text}")
                                }

                                rewardTagFlexBoxLayout.addView(rewardConditionsMap[icon?.condition + reward.text])
                            }
                        }
                    }
                }
            }

            // Service tags: each non-blank string gets an icon, blank strings are skipped, and a
            // string repeated within one item is added once because its cached view already has a
            // parent.
            this.llServiceTag.let { container ->
                container.removeAllViews()

                XLog.d("searchedCommodity.tags", "searchedCommodity.tags: ${baseListCommodityData.tags}")
                baseListCommodityData.tags?.let { tags ->
                    tags.forEach {
                        if (it.isBlank().not()) {
                            if (serviceTagsMap.containsKey(it).not()) {
                                XLog.e(tag, "serviceTagsMap.not containsKey ${it}")
                                val imageView = AppCompatImageView(container.context).apply {
                                    // Icons are 18dp high with wrap width and a 4dp right margin,
                                    // converted to pixels.
                                    val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(18)).apply {
                                        setMargins(0,0,Utils.dpToPx(4),0)
                                    }
                                    setLayoutParams(params)
                                    // The icon source is resolved from the tag string only when
                                    // the view is first created; a reused view keeps its first
                                    // icon.
                                    setPath(GeneralInfoManager.getSpecificTagIconBy(it), this.context)
                                }
                                serviceTagsMap[it] = imageView
                            } else {
                                XLog.e(tag, "serviceTagsMap containsKey ${it}")
                            }

                            if (serviceTagsMap[it]?.parent == null) container.addView(serviceTagsMap[it])
                        }
                    }
                }

            }

            this.searchPageImageView.let { rowOverlayImage ->
                val images = Images(null, baseListCommodityData.images?.frames, baseListCommodityData.images?.details?.getOrNull(0) ?: "")
                rowOverlayImage.setData(
                    images,
                    isAdult = baseListCommodityData.adult == true && ProjectXInitializedManager.isAdult.not(),
                    isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
                )
            }

            this.searchPageFinalPriceTextView.let { textView ->
                val displayPrice = baseListCommodityData.wordings?.primary?.displayPrice
                // A null price clears the text, since modifySizeOfDollarSymbol returns null for
                // null input.
                textView.setText(modifySizeOfDollarSymbol(displayPrice))
            }

            this.searchPagePriceSuffixTextView.let { textView ->
                val displayPriceSuffix = baseListCommodityData.wordings?.primary?.displayPriceSuffix
                textView.text = displayPriceSuffix
            }

            // Both price views take one shared color resource: one when isFromBuy123() is true,
            // another otherwise.
            context?.let {
                val resId: Int
                if (ProjectXInitializedManager.isFromBuy123()) {
                    resId = R.color.color_orange_f6b
                } else {
                    resId = R.color.color_red_f7422f
                }

                this.searchPageFinalPriceTextView.setTextColor(ContextCompat.getColorStateList(it, resId))
                this.searchPagePriceSuffixTextView.setTextColor(ContextCompat.getColorStateList(it, resId))
            }

            var finalUrl: String? = null
            // finalUrl is the left url of the entry for this item's business key in the buy123 or
            // pcone business map; any missing step along the chain leaves it null.
            if (!baseListCommodityData.business.isNullOrEmpty()) {
                if (ProjectXInitializedManager.isFromBuy123()) {
                    finalUrl = GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.get(baseListCommodityData.business)?.left?.url
                } else {
                    finalUrl = GeneralInfoManager.getGeneralInfo()?.businessForList?.pconeBusiness?.get(baseListCommodityData.business)?.left?.url
                }
            } else {
                // Hidden here, and the else branch below also clears the view, because finalUrl
                // stays null.
                this.searchPageTagImageView.setVisibleOrGone(false)
            }

            // A non-blank URL shows the view before loading, and the listener hides it again if
            // the load fails.
            if (!finalUrl.isNullOrBlank()) {
                this.searchPageTagImageView.setVisibleOrGone(true)

                // Width keeps the source size while the height is limited to 22dp in pixels.
                Glide.with(this.searchPageTagImageView.context).load(finalUrl)
                    .override(Target.SIZE_ORIGINAL, Utils.dpToPx(22))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            XLog.e("setSearchPageTagImageView", "onLoadFailed, e=$e")
                            this@run.searchPageTagImageView.setVisibleOrGone(false)
                            // Returning true tells Glide the failure is handled, so Glide does not
                            // set an error drawable on the view.
                            return true
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            XLog.d("setSearchPageTagImageView", "onResourceReady")
                            this@run.searchPageTagImageView.setVisibleOrGone(true)
                            // Returning false lets Glide put the drawable into the view as usual.
                            return false
                        }
                    })
                    .into(this.searchPageTagImageView)
            } else {
                // Clearing cancels any request still pending for this view, so an earlier item's
                // tag image does not arrive after this bind.
                Glide.with(this.searchPageTagImageView.context).clear(this.searchPageTagImageView)
                this.searchPageTagImageView.setVisibleOrGone(false)
            }

            this.searchPageItemNameTextView.setText(baseListCommodityData.name)

            // Visible only when avg is non-empty and not exactly "0"; INVISIBLE keeps the layout
            // space. Example: "4.5" shows, null sets a hidden "0", and "" stays "" and hidden.
            val rankingValue = baseListCommodityData.reviewsInfo?.avg ?: "0"
            this.searchPageRankingTextView.setVisibility(if (baseListCommodityData.reviewsInfo?.avg.isNullOrEmpty() == false && rankingValue != "0") View.VISIBLE else View.INVISIBLE)
            this.searchPageRankingTextView.setText(rankingValue)

            // Null count becomes "0". " 0 " trims to "0" and reads "搶購中"; "120" reads "120 搶購".
            val soldCount = baseListCommodityData.soldCount ?: "0"
            var soldCountString = ""
            if (soldCount.isBlank() || soldCount.trim() == "0") {
                soldCountString = "搶購中"
            } else {
                soldCountString = soldCount + " 搶購"
            }
            this.searchPageSoldCountTextView.setText(soldCountString)

            this.searchPageFavoriteButtonImageView.setOnClickListener {
                // Passes the opposite of the button's current selected state; the button's own
                // selection is not changed here.
                listener?.onFavorClicked(baseListCommodityData, this@run.searchPageFavoriteButtonImageView.isSelected.not(), position)
            }


            // Feature tags are bound last, reusing the same binding.
            bindFeatureTags(this, baseListCommodityData)
        }
    }

    /**
     * Shows at most one tag, taken from the first label, or the placeholder when labels is null. A
     * non-null empty list, or a first label with blank wording, leaves the container empty. A new
     * view gets its text, size, padding, margin, style and font only when it is first created.
     */
    private fun bindFeatureTags(binding: RowListCommodityViewNewTypeBinding?, searchedCommodity: BaseListCommodityData) {
        binding?.searchPageFeatureTagFlexBox?.removeAllViews()

        if (searchedCommodity.labels != null) {
            searchedCommodity.labels?.forEachIndexed { index, element ->
                XLog.d("XProjDefaultModuleAdapter", "0 element=$element")
                if (index == 0) {
                    if (element.wording.isNullOrBlank().not()) {
                        // Feature tags are cached by wording alone; a reused view gets the
                        // current label's colors, image and highlight applied again.
                        if (flexBoxTagCustomViewMap.containsKey(element.wording) == false) {
                            XLog.e(tag, "flexBoxTagCustomViewMap.not containsKey ${element.wording}")
                            val flexBoxTagCustomViewNew = FlexBoxTagCustomView(mContext)
                            flexBoxTagCustomViewNew.setTagText(element.wording)
                            flexBoxTagCustomViewNew.setTagTextSize(12f)
                            // Same height, padding, margin and style as the placeholder built in
                            // createFlexBoxTagCustomViewEmpty.
                            flexBoxTagCustomViewNew.setLayoutParams(ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(22)))
                            flexBoxTagCustomViewNew.setTagPadding(6, 1, 15, 1)
                            flexBoxTagCustomViewNew.setTagMargin(0, 0, 0, 0)
                            flexBoxTagCustomViewNew.setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)
                            flexBoxTagCustomViewNew.setTagTextColor(Utils.parseColor(element.text_color))
                            flexBoxTagCustomViewNew.setTagTextFont(ResourcesCompat.getFont(context, R.font.spartan_extra_bold))
                            flexBoxTagCustomViewNew.setTagIconBackgroundImage(element.extra_img)
                            flexBoxTagCustomViewNew.setTagBackgroundTint(element.background_color)
                            // A null isHighlight counts as not selected.
                            flexBoxTagCustomViewNew.setSelected(element.isHighlight ?: false)
                            flexBoxTagCustomViewMap[element.wording] = flexBoxTagCustomViewNew
                        } else {
                            XLog.e(tag, "flexBoxTagCustomViewMap containsKey ${element.wording}")
                            flexBoxTagCustomViewMap[element.wording]?.apply {
                                setTagTextColor(Utils.parseColor(element.text_color))
                                setTagIconBackgroundImage(element.extra_img)
                                setTagBackgroundTint(element.background_color)
                                setSelected(element.isHighlight ?: false)
                            }
                        }

                        val flexBoxTagCustomView = flexBoxTagCustomViewMap[element.wording]
                        if (flexBoxTagCustomView != null) {
                            binding?.searchPageFeatureTagFlexBox?.addView(flexBoxTagCustomView)
                        }
                    }
                }
            }
        } else {
            // Null labels show the transparent placeholder, so the container still holds a
            // 22dp-high tag.
            binding?.searchPageFeatureTagFlexBox?.addView(flexBoxTagCustomViewEmpty)
        }
    }

    /**
     * Builds the placeholder with the same sizing and style as real feature tags, no text and a
     * fully transparent background tint. It is called once from init.
     */
    private fun createFlexBoxTagCustomViewEmpty(context: Context) {
        flexBoxTagCustomViewEmpty = FlexBoxTagCustomView(context)
        flexBoxTagCustomViewEmpty.setTagText(null)
        flexBoxTagCustomViewEmpty.setTagTextSize(12f)
        flexBoxTagCustomViewEmpty.setLayoutParams(ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(22)))
        flexBoxTagCustomViewEmpty.setTagPadding(6, 1, 15, 1)
        flexBoxTagCustomViewEmpty.setTagMargin(0, 0, 0, 0)
        flexBoxTagCustomViewEmpty.setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)
        flexBoxTagCustomViewEmpty.setTagTextColor(R.color.transparent)
        flexBoxTagCustomViewEmpty.setTagBackgroundTint("#00000000")
        flexBoxTagCustomViewEmpty.setSelected(false)
    }

    /**
     * Returns null for null input and otherwise a SpannableString of the price, with a size span
     * added when a dollar sign is present.
     */
    private fun modifySizeOfDollarSymbol(price: String?): SpannableString? {
        var ss: SpannableString? = null
        if (price != null) {
            ss = SpannableString(price)

            // The check looks at the whole string, but the span always covers index 0 to 1 at
            // 14dp. So "$1,299" gets a 14dp "$" while the digits keep the text view's own size.
            if (price.contains("$", true)) {
                ss.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return ss
    }
}
