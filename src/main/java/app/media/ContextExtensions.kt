package app.media

import X0.h_2
import Z0.a_2
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 * Extension functions for Android Context to simplify color and drawable management.
 */

/**
 * Gets a ColorStateList from resources using the context's theme.
 *
 * @param colorRes The color resource ID
 * @return The ColorStateList for the given resource
 */
fun Context.getColorStateList2(colorRes: Int): ColorStateList {
    // Passing theme lets theme attributes inside the color state list resolve.
    return resources.getColorStateList(colorRes, theme)
}

/**
 * Creates a tinted Drawable from resources.
 *
 * @param drawableRes The drawable resource ID
 * @param colorRes The color resource ID to tint with
 * @return A wrapped and tinted Drawable
 */
fun Context.getTintedDrawable(drawableRes: Int, colorRes: Int): Drawable {
    val drawable = h_2.f(resources, drawableRes, theme)
    // mutate gives this drawable its own state, so tinting it leaves other drawables from the same
    // resource untouched. The !! throws if h_2.f returned null.
    return tintDrawable(drawable!!.mutate(), colorRes)
}

/**
 * Tints an existing Drawable with a color.
 *
 * @param drawable The Drawable to tint
 * @param colorRes The color resource ID to tint with
 * @return A wrapped and tinted Drawable
 */
fun Context.tintDrawable(drawable: Drawable, colorRes: Int): Drawable {
    // The tint goes on the object returned by a_2.r, and that object is returned rather than the
    // argument.
    val wrapped = a_2.r(drawable)
    a_2.o(wrapped, getColorStateList2(colorRes))
    return wrapped
}
