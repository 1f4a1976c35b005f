package com.dradadex.projectx.user_dashboard

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The entrance grids of the member centre: up to 8 entrances in two rows of four; more than 8
 * page sideways, two rows at a time. The holder is the row the grid belongs to.
 */
open class EntranceGridLayoutManager(val holder: RecyclerView.ViewHolder, context: Context, overflow: Boolean) :
    GridLayoutManager(context, if (overflow) 2 else 4, if (overflow) HORIZONTAL else VERTICAL, false) {
    override fun canScrollVertically() = false
}

class Buy123EntranceLayoutManager(holder: RecyclerView.ViewHolder, context: Context) : EntranceGridLayoutManager(holder, context, false)
class Buy123EntranceOverflowLayoutManager(holder: RecyclerView.ViewHolder, context: Context) : EntranceGridLayoutManager(holder, context, true)
class PconeEntranceLayoutManager(holder: RecyclerView.ViewHolder, context: Context) : EntranceGridLayoutManager(holder, context, false)
class PconeEntranceOverflowLayoutManager(holder: RecyclerView.ViewHolder, context: Context) : EntranceGridLayoutManager(holder, context, true)
class PconeMainEntranceLayoutManager(holder: RecyclerView.ViewHolder, context: Context) : EntranceGridLayoutManager(holder, context, false)
class PconeMainEntranceOverflowLayoutManager(holder: RecyclerView.ViewHolder, context: Context) : EntranceGridLayoutManager(holder, context, true)
