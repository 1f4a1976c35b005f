package com.dradadex.projectx.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dradadex.projectx.databinding.LayoutComparisonReportBinding

/**
 * The price comparison block of the item page, from the layout_comparison_report layout.
 */
class ComparisonReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: LayoutComparisonReportBinding =
        LayoutComparisonReportBinding.inflate(LayoutInflater.from(context), this, true)
}
