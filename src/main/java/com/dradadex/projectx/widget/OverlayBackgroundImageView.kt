/*
 * A RelativeLayout that inflates its own layout, with a header image, a canvas view and a campaign
 * image. setData tints the header, sets the canvas paint color and loads the campaign image with
 * Glide. Each color string goes through Color.parseColor, and any string it rejects falls back:
 * the header to the theme color, the canvas to transparent. All three constructors call init, so
 * the binding exists before setData can run.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.databinding.OverlayBackgroundImageviewBinding
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor

class OverlayBackgroundImageView : RelativeLayout {

    private var overlayBgImageBinding: OverlayBackgroundImageviewBinding? = null

    private val tag: String = OverlayBackgroundImageView::class.java.simpleName

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        XLog.e(tag, "init")
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater
        // Passing this with true attaches the inflated views as children of this layout.
        overlayBgImageBinding =
            OverlayBackgroundImageviewBinding.inflate(layoutInflater, this, true)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    fun setData(paintColor: String?, headColor: String?, image: String?) {
        // If the binding is null, the call does nothing.
        overlayBgImageBinding?.let { binding ->
            var hex: Int?
            try {
                // Any parse failure, including a null or malformed string, lands in the catch and
                // leaves hex null.
                hex = Color.parseColor(headColor)
            } catch (e: Exception) {
                hex = null
            }

            if (hex == null) {
                ImageViewCompat.setImageTintList(binding.mainHeaderImage,
                    ColorStateList.valueOf(context.getThemeColor()))
            } else {
                ImageViewCompat.setImageTintList(binding.mainHeaderImage,
                    ColorStateList.valueOf(hex))
            }

            try {
                // hex is reused for the second color, so a failure here cannot keep the header's
                // value.
                hex = Color.parseColor(paintColor)
            } catch (e: Exception) {
                hex = null
            }

            if (hex == null) {
                binding.canvasView.setPaintColor(
                    ContextCompat.getColor(context, AppResources.color.transparent))
            } else {
                binding.canvasView.setPaintColor(hex)
            }

            // The placeholder stays transparent while loading, and no error drawable is set.
            Glide.with(context)
                .load(image)
                .error(null as Drawable?)
                .placeholder(AppResources.color.transparent)
                .into(binding.mainCampaignImage)
        }
    }
}
