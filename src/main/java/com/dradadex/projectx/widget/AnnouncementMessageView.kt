package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dradadex.projectx.databinding.AnnouncementMessageBinding

/**
 * An announcement bar (icon, message, chevron), from the announcement_message layout.
 */
class AnnouncementMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: AnnouncementMessageBinding =
        AnnouncementMessageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMessage(message: String?) {
        binding.message = message
        binding.executePendingBindings()
    }
}
