package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout

class FlexBoxLayoutMaxLines : FlexboxLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Store the "Max Lines" attribute defined in xml file
        setMaxLine(super.getMaxLine())
        // Reset the "Max Line" in FlexboxLayout so it does not limit the lines itself
        super.setMaxLine(-1)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // Store the "Max Lines" attribute defined in xml file
        setMaxLine(super.getMaxLine())
        // Reset the "Max Line" in FlexboxLayout so it does not limit the lines itself
        super.setMaxLine(-1)
    }

    private var maxLines = -1

    /**
     * FlexboxLayout never limits lines itself; getFlexLinesInternal trims them instead.
     */
    override fun getMaxLine() = -1

    /**
     * maxLines of 0 or less means no limit.
     */
    override fun getFlexLinesInternal(): List<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val count = flexLines.size
        // only when the list has more lines than maxLines
        if (maxLines > 0 && count > maxLines) {
            // Only the last child goes per pass; removeView requests another layout, so children
            // drop one per pass until the lines fit.
            flexLines.subList(maxLines, count).clear()

            getChildAt(childCount - 1)?.let {
                removeView(it)
            }
        }
        return flexLines
    }

    override fun setMaxLine(maxLine: Int) {
        this.maxLines = maxLine
    }

    fun getMaxLines(): Int = this.maxLines
}
