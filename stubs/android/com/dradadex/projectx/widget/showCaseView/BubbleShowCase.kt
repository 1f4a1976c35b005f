// Stands in for the "BubbleShowCase" tips library (not served by Maven Central): one tip.
package com.dradadex.projectx.widget.showCaseView

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A tip bubble under its target view: title, description and a button that closes it. A tip with a
 * show-once key is shown only the first time; the keys are kept in shared preferences.
 */
class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {
    private var popup: PopupWindow? = null
    internal var onDismiss: (() -> Unit)? = null

    companion object {
        private const val prefs_name = "BubbleShowCasePrefs"

        internal fun wasShown(context: Context, key: String?) =
            key != null && context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE).getBoolean(key, false)

        private fun markShown(context: Context, key: String?) {
            key ?: return
            context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply()
        }
    }

    /** False when the tip was already shown once, or its activity or target is gone. */
    fun show(): Boolean {
        val activity: Activity = builder.activity
        val target = builder.targetView
        if (activity.isFinishing || target == null || wasShown(activity, builder.showOnceKey)) {
            onDismiss?.invoke()
            return false
        }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 24, 32, 24)
            background = ColorDrawable(builder.backgroundColorRes?.let { ContextCompat.getColor(activity, it) } ?: Color.WHITE)
            addView(TextView(activity).apply {
                text = builder.title
                builder.titleTextColor?.let { setTextColor(it) }
            })
            addView(TextView(activity).apply { text = builder.description })
            addView(Button(activity).apply {
                text = builder.buttonText ?: "OK"
                setOnClickListener {
                    builder.listener?.onCloseActionImageClick(this@BubbleShowCase)
                    dismiss()
                }
            })
            setOnClickListener { builder.listener?.onBubbleClick(this@BubbleShowCase) }
        }
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setOnDismissListener {
                markShown(activity, builder.showOnceKey)
                onDismiss?.invoke()
            }
            showAsDropDown(target, 0, 0, Gravity.START)
        }
        return true
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
