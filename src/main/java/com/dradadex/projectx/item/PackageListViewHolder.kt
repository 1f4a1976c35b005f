/*
 * Binds one section of a package picker as a nested RecyclerView. Depending on type, the section
 * lists the commodity's packages or the choices of a single option group. Each bind installs a new
 * adapter. The packages list is then scrolled to initPackagePosition, which defaults to 0.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.PackageListBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityOptionGroup
import com.dradadex.projectx.utils.DividerDecoration
import com.dradadex.projectx.utils.ProjectXInitializedManager

class PackageListViewHolder(val binding: PackageListBinding, private val initPackagePosition: Int = 0): RecyclerView.ViewHolder(binding.root) {

    fun bindView(
        position: Int,
        commodity: Commodity?,
        optionGroups: ArrayList<CommodityOptionGroup>?,
        type: Int,
        lifecycleScope: LifecycleCoroutineScope,
        packageCallBack: PackageCallBack
    ) {
        binding.apply {
            projectXInitializedManager = ProjectXInitializedManager
            if (type == PackageListAdapter.PACKAGES) {
                packageList.adapter = PackageListRowAdapter(
                    commodity,
                    lifecycleScope,
                    packageCallBack
                )
                // This runs on every bind of the packages section, so the list goes back to
                // initPackagePosition each time.
                packageList.scrollToPosition(initPackagePosition)
            } else {
                // Option groups are indexed by position - 1, so position 1 maps to the first
                // group. A null optionGroups passes null to the adapter.
                packageList.adapter = PackageListOptionRowAdapter(commodity, optionGroups?.get(position - 1), lifecycleScope, packageCallBack)
            }
            // The holder may be bound many times, so the divider is added only once to avoid
            // stacking spacing.
            if (packageList.itemDecorationCount == 0) {
                packageList.addItemDecoration(
                    DividerDecoration(
                        root.context, 8
                    )
                )
            }
            packageList.setHasFixedSize(true)
        }

    }

}
