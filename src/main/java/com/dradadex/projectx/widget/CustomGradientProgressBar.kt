/*
 * Makes a determinate horizontal bar whose filled part is a start-to-end gradient drawn over a
 * flat rounded track; setGradientColors rebuilds the whole progress drawable on each call, and
 * init runs it once with default colours.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar

/**
 * A horizontal progress bar (the sold share of a flash-sale item) filled with a colour gradient.
 */
class CustomGradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        isIndeterminate = false
        setGradientColors(Color.parseColor("#FFB300"), Color.parseColor("#F7422F"))
    }

    fun setGradientColors(startColor: Int, endColor: Int) {
        // 4 dp in pixels, e.g. 8 px at density 2.0; both layers use it so the fill's corners match
        // the track's.
        val radius = 4 * resources.displayMetrics.density
        val track = GradientDrawable().apply { setColor(Color.parseColor("#EEEEEE")); cornerRadius = radius }
        val fill = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
            .apply { cornerRadius = radius }
        // ProgressBar sets the level of the layer tagged android.R.id.progress to progress/max of
        // 10000, and ClipDrawable shows that share from the start edge, e.g. progress 30 of 100
        // shows the first 30% of the fill.
        progressDrawable = LayerDrawable(arrayOf(track, ClipDrawable(fill, Gravity.START, ClipDrawable.HORIZONTAL))).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
    }
}
