/*
 * Data-binding adapters that layouts call by attribute name. The theme adapters choose between two
 * colours or drawables by the site flag, through themeColor. path loads an image URL with Glide
 * and blanks the view when there is none.
 */
package com.dradadex.projectx.utils

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.dradadex.projectx.R

// Binding adapters the data-binding layouts call; the boolean is "from Buy123" (Buy123 theme vs PCone theme).

private fun themeColor(view: View, isFromBuy123: Boolean): Int =
    ContextCompat.getColor(view.context, if (isFromBuy123) R.color.color_theme_buy123 else R.color.color_theme_pcone)

@BindingAdapter("themeTextColor")
fun setThemeTextColor(view: TextView, isFromBuy123: Boolean) {
    view.setTextColor(themeColor(view, isFromBuy123))
}

@BindingAdapter("themeBackgroundColor")
fun setThemeBackgroundColor(view: View, isFromBuy123: Boolean) {
    view.setBackgroundColor(themeColor(view, isFromBuy123))
}

@BindingAdapter("btnThemeBackground")
fun setBtnThemeBackground(view: View, isFromBuy123: Boolean) {
    view.setBackgroundResource(
        if (isFromBuy123) R.drawable.bg_radius_4_color_selector_buy123_confirm_button
        else R.drawable.bg_radius_4_color_selector_pcone_confirm_button
    )
}

@BindingAdapter("path")
fun setPath(view: ImageView, url: String?) {
    // Null or empty cancels any pending Glide load, so a reused view cannot receive an old image,
    // and then shows nothing.
    if (url.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(url).into(view)
}

@BindingAdapter("paddingHorizontal")
fun setPaddingHorizontal(view: View, paddingDp: Int) {
    // Converts dp to px and truncates, e.g. 10 dp at density 2.625 gives 26 px. Vertical padding
    // stays as it was.
    val px = (paddingDp * view.resources.displayMetrics.density).toInt()
    view.setPadding(px, view.paddingTop, px, view.paddingBottom)
}

@BindingAdapter("searchBarBackgroundSelectorColor")
fun setSearchBarBackgroundSelectorColor(view: View, isFromBuy123: Boolean) {
    // Tints the existing background rather than replacing it, so its shape stays.
    view.backgroundTintList = ColorStateList.valueOf(themeColor(view, isFromBuy123))
}

@BindingAdapter("searchBarClearIconTint")
fun setSearchBarClearIconTint(view: ImageView, isFromBuy123: Boolean) {
    view.imageTintList = ColorStateList.valueOf(themeColor(view, isFromBuy123))
}
