/*
 * Checks the first visible adapter position after every completed layout and scroll step, and
 * keeps a separately created and bound copy of that row's section header added to the
 * RecyclerView's parent at the list's position. headerPositionOf maps a position to its header by
 * walking the visible sections. updateHeader rebuilds the copy only when that header changes, and
 * detachHeader removes the copy and reports it through the listener. The list is known only
 * between attach to and detach from the window.
 */
package com.dradadex.projectx.widget.stickyHeader

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * A grid whose top shows, pinned, a copy of the header of the section the first visible row belongs to
 * (the header view is laid over the list, in the list's parent).
 */
class StickyGridLayoutManager(
    context: Context, spanCount: Int, sectionAdapter: SectionedRecyclerViewAdapter
) : GridLayoutManager(context, spanCount) {
    /** The sections the header is taken from; a new adapter drops the header bound from the old one. */
    var sectionAdapter = sectionAdapter
        set(value) { field = value; detachHeader() }
    private var listener: StickyHeaderListener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * The pinned copy and the adapter position it was bound to; NO_POSITION when none is shown.
     */
    private var header: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION
    var stickyHeaderVisible = true
        set(value) { field = value; header?.itemView?.visibility = if (value) View.VISIBLE else View.GONE }

    fun setStickyHeaderListener(listener: StickyHeaderListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        // Runs while recyclerView is still set, so the copy leaves the parent before the manager
        // forgets the list.
        detachHeader()
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateHeader()
    }

    /**
     * Re-evaluated after each scroll step, since the first visible row can move into another
     * section.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        super.scrollVerticallyBy(dy, recycler, state).also { updateHeader() }

    /** The adapter position of the header of the section holding [position], or NO_POSITION. */
    private fun headerPositionOf(position: Int): Int {
        var start = 0
        for (i in 0 until sectionAdapter.sectionCount) {
            val section = sectionAdapter.getSection(i)
            // Hidden sections take no rows, so they add nothing to start.
            if (!section.isVisible) continue
            val size = section.sectionItemsTotal
            // The header is a section's first row, so start is its position; e.g. visible totals
            // of 4 and 6 put position 5 in the second section, whose header is at 4.
            if (position < start + size) return if (section.hasHeader()) start else RecyclerView.NO_POSITION
            start += size
        }
        return RecyclerView.NO_POSITION
    }

    private fun updateHeader() {
        val list = recyclerView ?: return
        val first = findFirstVisibleItemPosition()
        // No copy is shown when the first visible row is itself a header lying exactly at the top,
        // since the real one shows; e.g. first 4 at top 0 gives none, and after scrolling to top
        // -10 gives 4. The itemCount check covers positions left over from before an adapter
        // change.
        val wanted = if (first == RecyclerView.NO_POSITION || first >= sectionAdapter.itemCount ||
            findViewByPosition(first)?.top == 0 && first == headerPositionOf(first)) RecyclerView.NO_POSITION
        else headerPositionOf(first)
        // The same header as now keeps the existing copy instead of rebuilding it.
        if (wanted == headerPosition) return
        detachHeader()
        if (wanted == RecyclerView.NO_POSITION) return
        val parent = list.parent as? ViewGroup ?: return
        // The holder comes straight from the adapter, not from the list's recycler, so it never
        // enters the pool.
        val holder = sectionAdapter.onCreateViewHolder(list, sectionAdapter.getItemViewType(wanted))
        sectionAdapter.onBindViewHolder(holder, wanted)
        holder.itemView.visibility = if (stickyHeaderVisible) View.VISIBLE else View.GONE
        parent.addView(holder.itemView, ViewGroup.LayoutParams(list.width, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Placed at the list's top-left within the shared parent, and made as wide as the list.
        holder.itemView.x = list.x
        holder.itemView.y = list.y
        header = holder
        headerPosition = wanted
        listener?.headerAttached(holder.itemView, wanted)
    }

    private fun detachHeader() {
        val holder = header ?: return
        (holder.itemView.parent as? ViewGroup)?.removeView(holder.itemView)
        // Reports the position before it is reset.
        listener?.headerDetached(holder.itemView, headerPosition)
        header = null
        headerPosition = RecyclerView.NO_POSITION
    }
}
