/*
 * Shows one row per suggestion and reports taps through XAutoCompleteModuleCallback.
 * setAutoCompleteData replaces the whole list and the typed text together. When a row is bound,
 * the first case-insensitive match of the typed text in its keyword is coloured. A row with a
 * non-blank link reports the link; any other row reports its keyword with a null store id.
 */
package com.dradadex.projectx.search.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowAutoCompleteItemBinding
import com.dradadex.projectx.model.XAutoCompleteRowData
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * The suggestions for the typed text: link rows (they open their deeplink) and keyword rows with
 * their commodity count (they start a search). The typed text is coloured inside each row.
 */
class XAutoCompleteAdapter(private val lifecycleScope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<XAutoCompleteAdapter.AutoCompleteViewHolder>() {

    interface XAutoCompleteModuleCallback {
        fun onAutoCompleteKeywordClicked(keyword: String, index: Int, storeId: String?)
        fun onAutoCompleteLinkClicked(url: String, index: Int)
    }

    private var listener: XAutoCompleteModuleCallback? = null
    private var typedText: String? = null
    /**
     * The list is held as Any; only XAutoCompleteRowData entries are bound, and other entries
     * leave their row views unbound.
     */
    private val rows = arrayListOf<Any>()

    fun setListener(listener: XAutoCompleteModuleCallback) {
        this.listener = listener
    }

    fun setAutoCompleteData(text: String?, list: List<Any>) {
        typedText = text
        rows.clear()
        rows.addAll(list)
        // The full refresh also re-runs highlight on every row, since typedText changes together
        // with the list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteViewHolder =
        AutoCompleteViewHolder(RowAutoCompleteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * For example, typed ' BAG' trims to 'BAG' and matches 'Tote bag' at index 5, colouring
     * characters 5 to 7. Blank typed text or no match returns the text unchanged.
     */
    private fun highlight(text: String): CharSequence {
        val typed = typedText?.trim()
        val start = if (typed.isNullOrEmpty()) -1 else text.indexOf(typed, ignoreCase = true)
        if (start < 0) return text
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#FF6B00")), start, start + typed!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onBindViewHolder(holder: AutoCompleteViewHolder, position: Int) {
        val row = rows[position] as? XAutoCompleteRowData ?: return
        val keyword = row.text.orEmpty()
        holder.binding.rowAutoCompleteItemKeywordTextView.text = highlight(keyword)
        holder.binding.rowAutoCompleteItemCountTextView.text = row.greyText
        // The divider is hidden only on the last row; with 3 rows, rows 0 and 1 show it.
        holder.binding.rowAutoCompleteItemBottomDivider.setVisibleOrGone(position < itemCount - 1)
        holder.itemView.onSingleClick(lifecycleScope) {
            val link = row.link
            // The link takes precedence over the keyword, so a row that has both opens its link.
            if (!link.isNullOrBlank()) listener?.onAutoCompleteLinkClicked(link, position)
            else listener?.onAutoCompleteKeywordClicked(keyword, position, null)
        }
    }

    class AutoCompleteViewHolder(val binding: RowAutoCompleteItemBinding) : RecyclerView.ViewHolder(binding.root)
}
