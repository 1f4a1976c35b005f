// Stands in for the "BubbleShowCase" tips library (not served by Maven Central): the tip builder.
package com.dradadex.projectx.widget.showCaseView

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes

class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var description: String? = null
    internal var backgroundColorRes: Int? = null
    internal var listener: BubbleShowCaseListener? = null
    internal var targetView: View? = null
    internal var titleTextColor: Int? = null
    internal var buttonText: String? = null
    internal var showOnceKey: String? = null

    fun title(title: String) = apply { this.title = title }
    fun description(description: String) = apply { this.description = description }
    fun backgroundColorResourceId(@ColorRes colorRes: Int) = apply { backgroundColorRes = colorRes }
    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }
    fun targetView(targetView: View) = apply { this.targetView = targetView }
    fun titleTextColor(color: Int) = apply { titleTextColor = color }
    fun buttonText(text: String) = apply { buttonText = text }
    /** The tip is shown only the first time for this key. */
    fun showOnce(key: String) = apply { showOnceKey = key }

    fun build() = BubbleShowCase(this)

    fun show(): BubbleShowCase = build().also { it.show() }
}
