package com.dradadex.projectx.widget.stickyHeader

import android.view.View

/** Told when a section header is pinned to the top of the list and when it leaves. */
interface StickyHeaderListener {
    fun headerAttached(headerView: View?, adapterPosition: Int)
    fun headerDetached(headerView: View?, adapterPosition: Int)
}
