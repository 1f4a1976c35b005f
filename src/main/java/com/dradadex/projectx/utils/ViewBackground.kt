package com.dradadex.projectx.utils

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Sets the view's background drawable (imported under another name where View's own deprecated
 * member of this name would win).
 */
fun View.setBackgroundDrawable(drawable: Drawable?) {
    background = drawable
}
