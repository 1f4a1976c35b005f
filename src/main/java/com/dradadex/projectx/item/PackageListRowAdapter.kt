/*
 * Sizes the list from the commodity's packages; no commodity or no packages gives zero rows. All
 * binding is left to PackageListRowViewHolder, which receives the commodity, scope and callback.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowPackageListBinding
import com.dradadex.projectx.model.Commodity

/** The package rows of the package sheet's first page; choosing one repaints all rows. */
class PackageListRowAdapter(
    private val commodity: Commodity?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val callback: PackageCallBack
) : RecyclerView.Adapter<PackageListRowViewHolder>() {

    companion object {
        val TAG: String = PackageListRowAdapter::class.java.simpleName
    }

    override fun getItemCount(): Int = commodity?.packages?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageListRowViewHolder =
        PackageListRowViewHolder(RowPackageListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PackageListRowViewHolder, position: Int) {
        // The holder gets a lambda rather than the adapter itself. Calling it redraws every row,
        // not just the tapped one.
        holder.bindView(position, commodity, lifecycleScope, callback) { notifyDataSetChanged() }
    }
}
