package com.dradadex.projectx.widget

import androidx.annotation.DrawableRes

/**
 * A shape drawable and how Utils.setBackgroundShape recolours it: an optional stroke, a colour
 * value and/or a colour resource (the resource wins when both are set).
 */
data class Shape(
    @DrawableRes val shapeRes: Int,
    val backgroundColor: Number? = null,
    val backgroundColorRes: Number? = null,
    val stroke: Stroke? = null
) {
    data class Stroke(val width: Int, val colorRes: Int)
}
