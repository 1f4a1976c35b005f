/*
 * Shows one package of a commodity as a selectable row in a list. bindView reads the package at
 * the given position from commodity.packages and fills in the number, name, prices and shipping
 * icons. A sold-out package is greyed out and disabled; any other package gets highlight and
 * selection styling and a click handler. Which row looks selected is decided outside the holder by
 * packageCallBack.getSelectedPackage. A click reports the chosen package to packageCallBack and
 * then calls notifyAllRow, so the rows are drawn again against the new selection.
 */
package com.dradadex.projectx.item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowPackageListBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath

/**
 * Keeps no selection state of its own, so bindView has to reset text, colours, icons and the
 * listener on every bind, because a recycled holder still carries what the previous package set.
 */
class PackageListRowViewHolder(val binding: RowPackageListBinding): RecyclerView.ViewHolder(binding.root) {
    // The layout's own text colours, given back when a holder greyed out for a sold-out package
    // is bound to an available one.
    private val packageNameColors = binding.packageName.textColors
    private val displayUnitBestPriceColors = binding.displayUnitBestPrice.textColors

    fun bindView(
        position: Int,
        commodity: Commodity?,
        lifecycleScope: LifecycleCoroutineScope,
        packageCallBack: PackageCallBack,
        notifyAllRow: () -> Unit
    ) {
        with(binding) {
            // Hands the manager object to the binding so the layout's own expressions can read it.
            projectXInitializedManager = ProjectXInitializedManager
            // The shown number is one-based, so position 0 reads "1.".
            packageNo.text = "${position+1}."
            // position indexes commodity.packages directly, so it must be inside that list. A null
            // commodity or null list gives an empty name.
            packageName.text = commodity?.packages?.get(position)?.name?:""
            val soldout = commodity?.packages?.get(position)?.soldout?:false
            // A sold-out row sets no click listener. Disabling root stops taps on it from acting
            // as clicks, even when a listener is left over from an earlier bind.
            if(soldout) {
                root.isEnabled = false
                // Only the fire image's drawable is swapped here. Its visibility and the highlight
                // text keep whatever state an earlier bind left.
                highlightFireImage.setImageResource(R.drawable.ic_highlight_package_soldout)
                packageName.setTextColor(ContextCompat.getColor(root.context, R.color.color_gray_C3C3C3))
                displayUnitBestPrice.setTextColor(ContextCompat.getColor(root.context, R.color.color_gray_C3C3C3))
                displayUnitBestPrice.text = "已售完"
                preSelectPricePrefix.text = ""
                displayBestPrice.text = ""
            }else {
                root.isEnabled = true
                packageName.setTextColor(packageNameColors)
                displayUnitBestPrice.setTextColor(displayUnitBestPriceColors)
                preSelectPricePrefix.text = commodity?.wordings?.preSelectPricePrefix
                displayBestPrice.text = commodity?.packages?.get(position)?.displayBestPrice
                // Builds the unit-price label from the unit and the package's unit price. For
                // example, unit "box" and price "$10" give "(每box $10)".
                buildString {
                    append("(每")
                    append(commodity?.unit+" ")
                    append(commodity?.packages?.get(position)?.displayUnitBestPrice)
                    append(")")
                }.let { displayUnitBestPrice.text = it }
                // Earlier icons are removed first, so binding the same holder
                // again does not stack a second set of icons.
                shippingMethodIcons.removeAllViews()
                if (shippingMethodIcons.childCount == 0) {
                    commodity
                        ?.packages
                        ?.get(position)
                        ?.shippingMethodIcons
                        ?.forEach {
                            val imageView = ImageView(itemView.context)
                            imageView.setPath(it, itemView.context)
                            imageView.layoutParams = LinearLayout.LayoutParams(Utils.dpToPx(15),Utils.dpToPx(15)).also { lp-> lp.marginEnd = Utils.dpToPx(5) }
                            shippingMethodIcons.addView(imageView)
                        }

                }
                // When highlightPackageId is null, both highlight views keep their previous
                // visibility. The fire image uses isInvisible, so it still takes up its space,
                // while the text is removed from the layout.
                commodity?.highlightPackageId?.let {
                    if(commodity.packages?.get(position)?.id == it){
                        highlightFireImage.isVisible = true
                        highlightText.isVisible = true
                    }else {
                        highlightFireImage.isInvisible = true
                        highlightText.isVisible = false
                    }
                }

                XLog.e(PackageListRowAdapter.TAG,"bindView : $position , commodity?.getSelectedPackage : ${packageCallBack.getSelectedPackage()?.id}")
                // When nothing is selected yet, the background and text colours are left as they
                // were, apart from the name and unit price colours given back above.
                packageCallBack.getSelectedPackage()?.id?.let {
                    XLog.e(PackageListRowAdapter.TAG,"packages id : ${commodity?.packages?.get(position)?.id}")
                    // The matching row takes the theme colour for all its text. Every other row
                    // takes a plain white background with black and grey text.
                    if (it == commodity?.packages?.get(position)?.id) {
                        // The selected background depends only on the isFromBuy123 flag, which
                        // picks one of two bordered drawables.
                        root.background = if(ProjectXInitializedManager.isFromBuy123()) {
                            ContextCompat.getDrawable(root.context, R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933)
                        }else {
                            ContextCompat.getDrawable(root.context, R.drawable.bg_radius_4_color_feecea_border_1_f7422f)
                        }
                        packageName.setTextColor(root.context.getThemeColor())
                        preSelectPricePrefix.setTextColor(root.context.getThemeColor())
                        displayBestPrice.setTextColor(root.context.getThemeColor())
                        displayUnitBestPrice.setTextColor(root.context.getThemeColor())
                    } else {
                        root.background = ContextCompat.getDrawable(root.context, R.drawable.bg_radius_4_color_ffffff_border_1_f0f0f0)
                        packageName.setTextColor(ContextCompat.getColor(root.context, R.color.color_black_3b))
                        preSelectPricePrefix.setTextColor(ContextCompat.getColor(root.context, R.color.color_black_3b))
                        displayBestPrice.setTextColor(ContextCompat.getColor(root.context, R.color.color_black_3b))
                        displayUnitBestPrice.setTextColor(ContextCompat.getColor(root.context, R.color.color_gray_9b9b9b))
                    }
                }

                root.setOnClickListener(object: OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        // Ignore clicks on the package that is already selected
                        packageCallBack.getSelectedPackage()?.id?.let { selectedId ->
                            if (selectedId == commodity?.packages?.get(position)?.id) return
                        }
                        // The event label carries the zero-based position, so the third row sends
                        // "a_itemPackage_2".
                        PreSelectTrackingManager.sendSelectItemPackage(packageCallBack.getTrackingId(), commodity?.displayId ?: "", "a_itemPackage_$position")
                        packageCallBack.packageSelect(commodity?.packages?.get(position))
                        // This runs after packageSelect, so when the rows are bound again,
                        // getSelectedPackage is read after the new selection has been reported.
                        notifyAllRow()
                    }
                })
            }
        }
    }
}
