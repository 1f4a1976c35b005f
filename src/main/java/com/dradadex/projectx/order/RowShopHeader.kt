package com.dradadex.projectx.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dradadex.projectx.databinding.RowShopHeaderBinding

/**
 * The shop header of an order's detail, from the row_shop_header layout.
 */
class RowShopHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: RowShopHeaderBinding = RowShopHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}
