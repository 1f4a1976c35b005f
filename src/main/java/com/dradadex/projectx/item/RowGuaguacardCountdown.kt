package com.dradadex.projectx.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dradadex.projectx.databinding.RowGuaguacardCountdownBinding
import com.dradadex.projectx.model.Promotion
import kotlinx.coroutines.CoroutineScope

/**
 * The promotion strip above the item page's modules (row_guaguacard_countdown): shown for the
 * member's first promotion of the commodity, hidden when there is none.
 */
class RowGuaguacardCountdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: RowGuaguacardCountdownBinding =
        RowGuaguacardCountdownBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = View.GONE
    }

    fun setContent(promotion: Promotion?, scope: CoroutineScope) {
        if (promotion == null) {
            visibility = View.GONE
            return
        }
        binding.promotionText.text = listOfNotNull(promotion.label, promotion.name).filter { it.isNotBlank() }.joinToString(" ")
        // A promotion carries no end time, so the countdown part stays hidden.
        binding.countDownText.visibility = View.GONE
        visibility = View.VISIBLE
    }
}
