/*
 * Stacks a commodity picture in a FrameLayout: the main image at the bottom, any overlay images
 * above it, and the grey cover on top. setData rebuilds the overlays on every call, so a recycled
 * view drops the previous item's frames before Glide loads the new URLs. The review overload
 * copies its frames into Images and always passes isAdult as false.
 */
package com.dradadex.projectx.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dradadex.projectx.model.Images

/**
 * A commodity picture: the main image, the frame overlays drawn over it in order, and a grey
 * cover instead of the picture for adult goods the user has not confirmed.
 */
class RowOverlayImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mainImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val overlayViews = mutableListOf<ImageView>()
    private val adultCover = View(context).apply {
        setBackgroundColor(Color.LTGRAY)
        visibility = GONE
    }

    init {
        addView(mainImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(adultCover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(images: Images, isAdult: Boolean = false, isFromBuy123: Boolean) {
        overlayViews.forEach { removeView(it) }
        overlayViews.clear()
        adultCover.visibility = if (isAdult) VISIBLE else GONE
        if (isAdult) {
            mainImageView.setImageDrawable(null)
            return
        }
        // A null mainImage falls back to rectImage, but an empty mainImage does not and clears the
        // view below.
        val main = images.mainImage ?: images.rectImage
        if (main.isNullOrEmpty()) {
            // Clearing the Glide request keeps a load started for an earlier item from filling
            // this view later.
            Glide.with(this).clear(mainImageView)
            mainImageView.setImageDrawable(null)
        }
        else Glide.with(this).load(main).into(mainImageView)
        images.overlayTaskItems.orEmpty().filter { it.isNotEmpty() }.forEach { url ->
            val overlay = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
            // Inserting each overlay at the cover's index keeps it above the main image and
            // earlier overlays but under the cover.
            addView(overlay, indexOfChild(adultCover), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            overlayViews += overlay
            Glide.with(this).load(url).into(overlay)
        }
    }

    /** A review picture (images.mainImage) with the review's frame overlays; never covered. */
    fun setData(images: Images, imageFrames: List<String>, isFromBuy123: Boolean) {
        setData(images.copy(overlayTaskItems = imageFrames), false, isFromBuy123)
    }
}
