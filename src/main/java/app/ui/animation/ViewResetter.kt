/*
 * Returns a view's transform, alpha and animator settings to their defaults.
 */
package app.ui.animation

import android.view.View

object ViewResetter {
    @JvmStatic
    fun resetView(v: View) {
        v.alpha = 1f
        v.scaleY = 1f
        v.scaleX = 1f
        v.translationY = 0f
        v.translationX = 0f
        v.rotation = 0f
        v.rotationY = 0f
        v.rotationX = 0f
        // The pivot goes to the centre from the measured size, so an unmeasured view gets a pivot
        // of 0,0.
        v.pivotY = v.measuredHeight / 2f
        v.pivotX = v.measuredWidth / 2f
        v.animate().setInterpolator(null).startDelay = 0
    }
}
