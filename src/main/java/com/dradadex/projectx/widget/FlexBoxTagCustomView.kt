/*
 * A tag chip for flexbox rows that inflates a layout holding a text label, a background image, an
 * arrow image and an icon image, then applies default text size, colour, padding, margins and
 * background in init(). Callers adjust it through setters, one attribute at a time or through
 * setTagStyle(). setTagStyle() picks a background and a text colour for each TagStyle, and for
 * some styles the choice also depends on ProjectXInitializedManager.isFromBuy123(). The image
 * setters load URLs with Glide and show or hide views as each load succeeds or fails.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexboxLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.ViewFlexboxLabelLayoutBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

class FlexBoxTagCustomView : RelativeLayout {
    /**
     * Chooses the background and text colour in setTagStyle; only GRID_LABEL_TAG_DISCOUNT_STORE
     * shows the arrow image.
     */
    enum class TagStyle{
        SEARCH_HISTORY, SEARCH_HOT_KEYWORD, GRID_LABEL_TAG, GRID_LABEL_TAG_DISCOUNT_STORE
    }

    private val tag = FlexBoxTagCustomView::class.java.simpleName

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view; property
     * initializers run before any secondary constructor body, so init() can already use it.
     */
    private val binding = ViewFlexboxLabelLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val defaultBgRes = R.drawable.bg_search_history_tag_gray
    private val defaultTextColorRes = R.color.color_gray_808080

    private val defaultHorizontalPadding = 8
    private val defaultVerticalPadding = 4
    private val defaultHorizontalMargin = 5
    private val defaultTopMargin = 10
    /**
     * Margins and paddings here are in dp, so init() applies 5 dp at start and end, 10 dp on top
     * and 0 at the bottom.
     */
    private var defaultBottomMargin = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context, attrs)
    }

    /**
     * Shared by all three constructors; attrs is not read, so XML attributes don't change these
     * defaults.
     */
    private fun init(context: Context, attrs: AttributeSet?){
        XLog.d("FlexBoxTagCustomView", "init: ")
        val flexBoxTagTextView = binding.flexBoxTagTextView


        flexBoxTagTextView.textSize = 14f
        flexBoxTagTextView.gravity = Gravity.CENTER
        flexBoxTagTextView.setTextColor(ContextCompat.getColorStateList(context, defaultTextColorRes))
        setTagPadding(defaultHorizontalPadding, defaultVerticalPadding, defaultHorizontalPadding, defaultVerticalPadding)
        // Sets FlexboxLayout params at construction; a parent that later adds this view with its
        // own params replaces them.
        setTagMargin(defaultHorizontalMargin, defaultTopMargin, defaultHorizontalMargin, defaultBottomMargin)
        binding.flexBoxLabelLayout.setBackgroundResource(defaultBgRes)
    }

    /**
     * A null text is ignored and keeps the current label, while setTagTextFont passes null
     * straight on.
     */
    fun setTagText(text: String?) {
        text?.let {
            binding.flexBoxTagTextView.text = text
        }
    }

    fun getTagText(): String {
        return binding.flexBoxTagTextView.text.toString()
    }

    fun setTagTextColor(color: Int?) {
        color?.let {
            binding.flexBoxTagTextView.setTextColor(color)
        }
    }

    fun setTagTextColor(colorStateList: ColorStateList?) {
        colorStateList?.let {
            binding.flexBoxTagTextView.setTextColor(colorStateList)
        }
    }

    fun setTagTextFont(typeface: Typeface?){
        binding.flexBoxTagTextView.typeface = typeface
    }

    /**
     * A null typeface with a style makes the text view use the default typeface in that style, so
     * this and setTagTextStyleNormal drop any typeface set through setTagTextFont.
     */
    fun setTagTextStyleBold(){
        binding.flexBoxTagTextView.setTypeface(null, Typeface.BOLD)
    }

    fun setTagTextStyleNormal(){
        binding.flexBoxTagTextView.setTypeface(null, Typeface.NORMAL)
    }

    fun setTagTextSize(size: Float) {
        binding.flexBoxTagTextView.textSize = size
    }

    /**
     * Builds fresh WRAP_CONTENT params on every call, so any other settings on the current params
     * are dropped; for example, setTagMargin(5, 10, 5, 0) gives dpToPx(5), dpToPx(10), dpToPx(5)
     * and dpToPx(0).
     */
    fun setTagMargin(start: Int, top: Int, end: Int, bottom: Int) {
        val marginLayoutParams =
            FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )

        // setMargins fills left, top, right and bottom, so start lands on the left margin and end
        // on the right one in every layout direction.
        marginLayoutParams.setMargins(
            Utils.dpToPx(start),
            Utils.dpToPx(top),
            Utils.dpToPx(end),
            Utils.dpToPx(bottom)
        )
        layoutParams = marginLayoutParams
    }

    /**
     * Padding, unlike margin, is relative, so start and end follow the layout direction.
     */
    fun setTagPadding(start: Int, top: Int, end: Int, bottom: Int) {
        ViewCompat.setPaddingRelative(
            binding.flexBoxTagTextView,
            Utils.dpToPx(start),
            Utils.dpToPx(top),
            Utils.dpToPx(end),
            Utils.dpToPx(bottom)
        )
    }

    /**
     * One colour string fills the background image view and tints the arrow, so the arrow matches
     * the chip; null leaves both untouched.
     */
    fun setTagBackgroundTint(colorString: String?){
        XLog.d("setTagBackgroundTint", "colorString, colorString=$colorString")
        colorString?.let {
            binding.flexBoxTagBgImageView.setBackgroundColor(Utils.parseColor(colorString))
            binding.flexBoxTagBgImageView.strokeWidth = 0f //remove its stroke
            ImageViewCompat.setImageTintList(
                binding.flexBoxTagBgArrowImageView,
                ColorStateList.valueOf(Utils.parseColor(colorString))
            )
        }
    }

    /**
     * Reached only through setTagStyle; GRID_LABEL_TAG_DISCOUNT_STORE passes a colour resource,
     * which setBackgroundResource also accepts.
     */
    private fun setTagBackgroundStyle(styleType: TagStyle){
        val defaultBackgroundResId = when(styleType){
            TagStyle.SEARCH_HISTORY -> {
                defaultBgRes
            }
            TagStyle.SEARCH_HOT_KEYWORD -> {
                if(ProjectXInitializedManager.isFromBuy123())
                    R.drawable.bg_search_input_page_tag_buy123_radius_8dp
                else
                    R.drawable.bg_search_input_page_tag_pcone_radius_8dp
            }
            TagStyle.GRID_LABEL_TAG -> {
                if(ProjectXInitializedManager.isFromBuy123())
                    R.drawable.bg_search_page_item_feature_tag_buy123_radius_4dp
                else
                    R.drawable.bg_search_page_item_feature_tag_pcone_radius_4dp
            }
            TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE -> {
                R.color.transparent
            }
        }

        // A resource that fails to load is logged and the previous background stays.
        try {
            binding.flexBoxLabelLayout.setBackgroundResource(defaultBackgroundResId)
        }catch (ex: Exception){
            XLog.e(tag, "setTagBackgroundStyle, e:$ex")
        }
    }

    /**
     * Hides the text view at once, before the image arrives, so the chip shows only the image; a
     * null url changes nothing.
     */
    fun setTagBackgroundImage(url: String?){
        url?.let {
            binding.flexBoxTagTextView.setVisibleOrGone(false)
            // SIZE_ORIGINAL makes Glide decode at the image's own size instead of the target
            // view's size.
            Glide.with(context).load(url).override(Target.SIZE_ORIGINAL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    XLog.e("setTagBackgroundImage999", "onLoadFailed, e=${e}")

                    binding.flexBoxLabelRootLayout.setVisibleOrGone(false)
                    // Returning true marks the failure as handled, so Glide doesn't pass it to the
                    // target; the whole root layout is hidden instead.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {

                    XLog.d("setTagBackgroundImage999", "onResourceReady")
                    binding.flexBoxLabelRootLayout.setVisibleOrGone(true)

                    // Returning false lets Glide put the drawable into flexBoxTagBgImageView as
                    // usual.
                    return false
                }
            })
                .into(binding.flexBoxTagBgImageView)
        }
    }

    /**
     * Same flow as setTagBackgroundImage, but the text stays visible and only the icon view is
     * shown or hidden.
     */
    fun setTagIconBackgroundImage(url: String?){
        url?.let{
            Glide.with(context).load(url).override(Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        XLog.e("setTagIconBackgroundImage", "onLoadFailed, e=${e}")

                        binding.flexBoxTagBgFlashLightImageView.setVisibleOrGone(false)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {

                        XLog.d("setTagIconBackgroundImage", "onResourceReady")
                        binding.flexBoxTagBgFlashLightImageView.setVisibleOrGone(true)

                        return false
                    }
                })
                .into(binding.flexBoxTagBgFlashLightImageView)
        }
    }

    /**
     * The colour is read as a ColorStateList, so the GRID_LABEL_TAG selectors can change by view
     * state; GRID_LABEL_TAG_DISCOUNT_STORE falls to else and gets the default gray.
     */
    private fun setTagTextColorStyle(styleType: TagStyle){
        val defaultTextColor = when(styleType){
            TagStyle.SEARCH_HISTORY -> {
                defaultTextColorRes
            }
            TagStyle.SEARCH_HOT_KEYWORD -> {
                if(ProjectXInitializedManager.isFromBuy123())
                    R.color.color_orange_f6b
                else
                    R.color.color_red_f7422f
            }
            TagStyle.GRID_LABEL_TAG -> {
                if(ProjectXInitializedManager.isFromBuy123())
                    R.color.selector_search_result_feature_tag_color_buy123
                else
                    R.color.selector_search_result_feature_tag_color_pcone
            }
            else -> {
                defaultTextColorRes
            }
        }

        try {
            setTagTextColor(ContextCompat.getColorStateList(context, defaultTextColor))
        }catch (ex: Exception){
            XLog.e(tag, "setTagTextColorStyle, e:$ex")
        }
    }

    /**
     * The text colour set here replaces any earlier setTagTextColor call, so call that afterwards
     * to override the style.
     */
    fun setTagStyle(flexBoxTagStyle: TagStyle){
        //only show the slide arrow when the discount store style is selected.
        binding.flexBoxTagBgArrowImageView.setVisibleOrGone(flexBoxTagStyle == TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)

        setTagBackgroundStyle(flexBoxTagStyle)
        setTagTextColorStyle(flexBoxTagStyle)
    }
}
