package com.dradadex.projectx.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dradadex.projectx.databinding.RowRecyRecommendProductBinding

/**
 * The list of recommended products of the item page, from the row_recy_recommend_product layout.
 */
class RowRecyRecommendProduct @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val rowRecyRecommendProductBinding: RowRecyRecommendProductBinding =
        RowRecyRecommendProductBinding.inflate(LayoutInflater.from(context), this, true)
}
