/*
 * Base RecyclerView adapter in which each row item supplies its own layout and binds itself.
 * getItemViewType returns the item's layoutId, onCreateViewHolder inflates that id, and
 * onBindViewHolder hands the inflated view to the item's bind. An item's bind must therefore
 * expect the views of its own layout.
 */
package com.dradadex.projectx.generic_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.XLog

open class GenericAdapter<M, T : GenericRowItemInterface<M>>(
    var dataset: ArrayList<T>,
    private val listType: Int? = null,
    private var callback: GenericRowItemInterface.Callback? = null,
    private var lifecycleScope: LifecycleCoroutineScope? = null
): RecyclerView.Adapter<GenericAdapter.GenericViewHolder>()  {
    private val tag = javaClass.simpleName

    override fun getItemCount() = this.dataset.size

    /**
     * Rows with the same layout share recycled holders.
     */
    override fun getItemViewType(position: Int) = this.dataset[position].layoutId

    class GenericViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Swaps the whole list by reporting every old row removed and then every new row inserted,
     * with no diffing. For example, 3 old rows and 5 new rows give remove(0, 3) and then insert(0,
     * 5). The given list is kept as is.
     */
    open fun setData(dataset: ArrayList<T>) {
        val itemCount = this.dataset.size
        notifyItemRangeRemoved(0, itemCount)

        XLog.w(tag, "setData, size=$itemCount, dataset.size=${dataset.size}")
        this.dataset = dataset
        notifyItemRangeInserted(0, this.dataset.size)
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        if (position in 0..this.dataset.size) {
            XLog.i(tag, "onBindViewHolder, dataset.size=${this.dataset.size}")
            val rowItem = this.dataset[position]
            // The base bind passes no selected flag.
            rowItem.bind(holder.itemView, position, this.callback, this.lifecycleScope)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        // The view type is the row item's layout id
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return GenericViewHolder(view)
    }
}
