/*
 * Binds CommodityPackage entries to package rows, redrawing all rows whenever the list or either
 * style flag changes. Each row's price colour is worked out again at bind time, so setStyle,
 * setPackageStyle and setPackageList can be called in any order. Taps leave only through the one
 * callback set by setClickCallback, which receives the CommodityPackage typed as Any.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowPackageListBinding
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * The package rows of the item page's package module (ItemPackageView): name, unit price, price.
 * A tap on a package still on sale hands it to the click callback. The "golden" style (of the
 * commodity's highlight or packages) colours the prices gold instead of the site colour.
 */
class PackageDetailAdapter : RecyclerView.Adapter<PackageDetailAdapter.ViewHolder>() {
    private val packages = ArrayList<CommodityPackage>()
    /**
     * Null until setClickCallback runs; taps before then do nothing.
     */
    private var clickCallback: ((Any) -> Unit)? = null
    private var style: String? = null
    private var packageStyle: String? = null

    class ViewHolder(val binding: RowPackageListBinding) : RecyclerView.ViewHolder(binding.root)

    fun setClickCallback(callback: (Any) -> Unit) {
        clickCallback = callback
    }

    /**
     * The entries are copied into the adapter's own list; the caller's list is not kept.
     */
    fun setPackageList(list: ArrayList<CommodityPackage>) {
        packages.clear()
        packages.addAll(list)
        notifyDataSetChanged()
    }

    fun setStyle(style: String) {
        this.style = style
        notifyDataSetChanged()
    }

    fun setPackageStyle(packageStyle: String) {
        this.packageStyle = packageStyle
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = packages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowPackageListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val commodityPackage = packages[position]
        val context = holder.itemView.context
        val soldout = commodityPackage.soldout == true
        // The first matching case wins, so a sold-out package is grey even under the golden style.
        // For example, soldout with style "golden" gives color_gray_C3C3C3.
        val priceColor = when {
            soldout -> R.color.color_gray_C3C3C3
            style == "golden" || packageStyle == "golden" -> R.color.color_golden_ff9b00
            ProjectXInitializedManager.isFromBuy123() -> R.color.color_orange_f6b
            else -> R.color.color_red_f7422f
        }
        with(holder.binding) {
            projectXInitializedManager = ProjectXInitializedManager
            // Row numbers are one-based, so position 0 shows "1.".
            packageNo.text = "${position + 1}."
            packageName.text = commodityPackage.name
            // A sold-out package shows the sold_out text in place of its unit price, but its total
            // price stays.
            displayUnitBestPrice.text = if (soldout) context.getString(R.string.sold_out) else commodityPackage.displayUnitPrice
            displayBestPrice.text = commodityPackage.displayPrice
            displayUnitBestPrice.setTextColor(ContextCompat.getColor(context, priceColor))
            displayBestPrice.setTextColor(ContextCompat.getColor(context, priceColor))
            // Both highlight views are hidden on every bind, so a recycled row never keeps them
            // visible.
            highlightText.visibility = View.GONE
            highlightFireImage.visibility = View.GONE
            root.isEnabled = !soldout
            // The soldout check inside the listener backs up the disabled root, so a sold-out
            // package never reaches the callback.
            root.setOnClickListener { if (!soldout) clickCallback?.invoke(commodityPackage) }
        }
    }
}
