package com.dradadex.projectx.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dradadex.projectx.databinding.RowRecommendProductBinding

/**
 * The "recommended products" block of the item page, from the row_recommend_product layout.
 */
class RowRecommendProduct @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val rowRecommendProductBinding: RowRecommendProductBinding =
        RowRecommendProductBinding.inflate(LayoutInflater.from(context), this, true)
}
