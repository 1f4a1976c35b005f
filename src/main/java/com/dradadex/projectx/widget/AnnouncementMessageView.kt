package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dradadex.projectx.databinding.AnnouncementMessageBinding
import kotlinx.coroutines.CoroutineScope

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

    /** The message with the arrow shown only when the bar leads somewhere (checkout's address list passes false). */
    fun setMessage(message: String?, scope: CoroutineScope, showArrow: Boolean) {
        setMessage(message)
        binding.announcementMessageArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
    }
}
