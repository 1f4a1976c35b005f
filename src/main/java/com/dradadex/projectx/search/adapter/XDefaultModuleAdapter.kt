/*
 * Renders at most one module. getItemCount is 1 only when a type is set and the keyword list is
 * non-empty, so an empty history or hot list shows nothing. setModuleData turns the raw list into
 * strings for the chosen type and refreshes, and each bind rebuilds the keyword tags in a flexbox.
 * Tag taps go to the callback as history or popular clicks according to the module type, together
 * with the keyword's index in the shown order.
 */
package com.dradadex.projectx.search.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowAutoCompletePageBinding
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setVisibleOrGone
import com.google.android.flexbox.FlexboxLayout

/**
 * One module of the search input page, shown before anything is typed: the search history (newest
 * first, with a clear button) or the hot keywords. Each keyword is a tag; a tap reports the keyword
 * and its index.
 */
class XDefaultModuleAdapter(private val lifecycleScope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<XDefaultModuleAdapter.ModuleViewHolder>() {

    enum class ModuleType { SEARCH_HISTORY, HOT_SEARCH_KEYWORDS }

    interface XDefaultModuleAdapterCallback {
        fun onClearHistoryClicked()
        fun onPopularKeywordClicked(keyword: String, index: Int)
        fun onSearchHistoryClicked(keyword: String, index: Int)
        fun onFirstItemScrolled(progress: Float)
    }

    private var listener: XDefaultModuleAdapterCallback? = null
    private var moduleType: ModuleType? = null
    private val keywords = arrayListOf<String>()

    fun setListener(listener: XDefaultModuleAdapterCallback) {
        this.listener = listener
    }

    /** History rows are XProjHistory (shown newest first), hot keywords plain strings. */
    fun setModuleData(type: ModuleType, list: List<Any?>) {
        moduleType = type
        keywords.clear()
        keywords.addAll(
            when (type) {
                // For example, histories with times 5, 9 and 7 show in the order 9, 7, 5. Nulls
                // and any item that is not an XProjHistory are dropped.
                ModuleType.SEARCH_HISTORY -> list.filterIsInstance<XProjHistory>().sortedByDescending { it.time }.map { it.keyword }
                // Nulls, non-strings and blank strings are dropped; duplicates stay.
                ModuleType.HOT_SEARCH_KEYWORDS -> list.filterIsInstance<String>().filter { it.isNotBlank() }
            }
        )
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (moduleType == null || keywords.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder =
        ModuleViewHolder(RowAutoCompletePageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        val binding = holder.binding
        val isHistory = moduleType == ModuleType.SEARCH_HISTORY
        // One of two fixed titles, picked by module type.
        binding.rowAutoSuggestionTitleTextView.text = if (isHistory) "搜尋紀錄" else "熱門搜尋"
        binding.rowAutoSuggestionClearButton.setVisibleOrGone(isHistory)
        // The listener is set for both types, but the button is visible only for history.
        binding.rowAutoSuggestionClearButton.onSingleClick(lifecycleScope) { listener?.onClearHistoryClicked() }
        // Old tags are removed first; otherwise rebinding a holder would keep the previous tags
        // and add the new ones after them.
        binding.rowAutoSuggestionKeywordFlexBox.removeAllViews()
        keywords.forEachIndexed { index, keyword ->
            val tag = TextView(binding.root.context).apply {
                text = keyword
                setTextColor(Color.parseColor("#3B3B3B"))
                setBackgroundColor(Color.parseColor("#F0F0F0"))
                setPadding(Utils.dpToPx(12), Utils.dpToPx(6), Utils.dpToPx(12), Utils.dpToPx(6))
                layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, Utils.dpToPx(4), Utils.dpToPx(8), Utils.dpToPx(4))
                }
                // Each tag captures its own keyword and index, so the third tag reports index 2.
                onSingleClick(lifecycleScope) {
                    if (isHistory) listener?.onSearchHistoryClicked(keyword, index)
                    else listener?.onPopularKeywordClicked(keyword, index)
                }
            }
            binding.rowAutoSuggestionKeywordFlexBox.addView(tag)
        }
    }

    class ModuleViewHolder(val binding: RowAutoCompletePageBinding) : RecyclerView.ViewHolder(binding.root)
}
