/*
 * Binds each option of the group to a row with add and delete buttons and an editable count. Every
 * count lives behind the PackageCallBack, not in the adapter. Each button and the keyboard-hidden
 * event read the current count from the callback, limit it by maxFor, and write it back through
 * optionUpdate. The adapter issues no redraw itself, so repainting rows after a change is left to
 * the callback.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowPackageListOptionBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityOption
import com.dradadex.projectx.model.CommodityOptionGroup
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.widget.XClearFocusEditText

/**
 * The options of one option group on a page of the package sheet. The group needs
 * group quantity x package count units in all; an option holds at most what is left of that and
 * at most its own remaining stock.
 */
class PackageListOptionRowAdapter(
    private val commodity: Commodity?,
    private val group: CommodityOptionGroup?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val callback: PackageCallBack
) : RecyclerView.Adapter<PackageListOptionRowAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowPackageListOptionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Option ids the commodity has no entry for are dropped, so rows follow the group's id order
     * minus those ids.
     */
    private val options: List<CommodityOption> =
        group?.optionIds.orEmpty().mapNotNull { commodity?.options?.get(it) }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowPackageListOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /** The most this option may hold now. */
    private fun maxFor(option: CommodityOption): Int {
        // Worked example: group quantity 2 with 3 packages needs 6. If the other options hold 4,
        // room is 2; with remaining 1 the cap is 1. A null group quantity gives a need of 0, and a
        // negative room is raised to 0.
        val groupNeed = (group?.quantity ?: 0) * callback.getSelectedPackageNum()
        val room = groupNeed - callback.getOptionsSumExceptSpecificOption(group, option)
        return minOf(room, option.remaining ?: Int.MAX_VALUE).coerceAtLeast(0)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        // A remaining of 0 counts as sold out even when the soldout flag is unset.
        val soldout = option.soldout == true || option.remaining == 0
        with(holder.binding) {
            projectXInitializedManager = ProjectXInitializedManager
            optionName.text = option.name
            // The count comes from the callback on every bind, so the row shows the shared choice
            // rather than anything cached in the holder.
            val num = callback.getSelectedOptionNum(group, option)
            optionNum.setText(num.toString())
            soldoutText.visibility = if (soldout) View.VISIBLE else View.GONE
            optionCountNumLayout.visibility = if (soldout) View.GONE else View.VISIBLE
            root.isSelected = callback.getSelectedOption()?.id == option.id
            // The add icon turns disabled once the count reaches the cap, and the delete icon once
            // it reaches 0.
            add.setImageResource(if (num < maxFor(option)) R.drawable.ic_package_num_add_enable else R.drawable.ic_package_num_add_disable)
            delete.setImageResource(if (num > 0) R.drawable.ic_package_num_delete_enable else R.drawable.ic_package_num_delete_disable)
            root.setOnClickListener { if (!soldout) callback.optionClick(option, group) }
            add.setOnClickListener {
                val current = callback.getSelectedOptionNum(group, option)
                // The count is read again at tap time rather than taken from bind time, so it is
                // current even if the row was not rebound.
                if (current + 1 > maxFor(option)) {
                    // The stock message is shown when the option's own remaining stock is what
                    // blocks the step; otherwise the package-allowance message is shown.
                    callback.showToast(if (option.remaining != null && current + 1 > option.remaining!!) "此選項庫存不足" else "已達此方案可選數量")
                } else {
                    callback.optionUpdate(option, group, current + 1)
                }
            }
            delete.setOnClickListener {
                val current = callback.getSelectedOptionNum(group, option)
                // Delete never takes the count below 0.
                if (current > 0) callback.optionUpdate(option, group, current - 1)
            }
            optionNum.setOnKeyboardHidden(object : XClearFocusEditText.OnKeyboardHidden {
                override fun onKeyboardHidden() {
                    // Whatever is typed is clamped into range before it is stored. For example, 9
                    // with a cap of 4 stores 4, and a negative number stores 0.
                    val typed = Utils.parseInt(optionNum.text.toString())
                    callback.optionUpdate(option, group, typed.coerceIn(0, maxFor(option)))
                }
            })
        }
    }
}
