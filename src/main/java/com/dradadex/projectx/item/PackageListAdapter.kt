package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.PackageListBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityOptionGroup
import com.dradadex.projectx.model.CommodityPackage

/**
 * The pages of the package sheet: page 0 lists the packages, page n the options of the chosen
 * package's option group n - 1.
 */
class PackageListAdapter(
    private val commodity: Commodity?,
    private val initPackagePosition: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val callback: PackageCallBack
) : RecyclerView.Adapter<PackageListViewHolder>() {

    companion object {
        const val PACKAGES = 0
        const val OPTIONS = 1
    }

    /** The option groups of the package chosen now. */
    val optionGroups: ArrayList<CommodityOptionGroup>
        get() = ArrayList(callback.getSelectedPackage()?.optionGroups.orEmpty())

    // A new package brings other option groups, so the pages are rebuilt after each choice.
    private val pageCallBack = object : PackageCallBack by callback {
        override fun packageSelect(commodityPackage: CommodityPackage?) {
            callback.packageSelect(commodityPackage)
            notifyDataSetChanged()
        }
    }

    fun notifyPackageList(position: Int) {
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = 1 + optionGroups.size

    override fun getItemViewType(position: Int): Int = if (position == 0) PACKAGES else OPTIONS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageListViewHolder =
        PackageListViewHolder(PackageListBinding.inflate(LayoutInflater.from(parent.context), parent, false), initPackagePosition)

    override fun onBindViewHolder(holder: PackageListViewHolder, position: Int) {
        holder.bindView(position, commodity, optionGroups, getItemViewType(position), lifecycleScope, pageCallBack)
    }
}
