/*
 * Renders one grid commodity row: it inflates its own binding into itself and passes the shared
 * row part to the base class. On each setData it fills the base fields, then rebuilds a strip of
 * service-tag icons. Icon views are made once per tag string and kept in serviceTagsMap, so later
 * binds reuse them instead of loading the icon again.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dradadex.projectx.databinding.RowGridCommodityViewPconeBinding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

class GridCommodityRowViewPcone(val mContext: Context, attr: AttributeSet) :
    BaseGridCommodityRowView<RowGridCommodityViewPconeBinding>(mContext, attr) {
    private val TAG = GridCommodityRowViewPcone::class.java.simpleName
    private lateinit var inflater: LayoutInflater
    /**
     * Cache from tag string to its icon view. Entries are never removed, so it grows with each
     * distinct tag this row has shown.
     */
    private val serviceTagsMap = ArrayMap<String, AppCompatImageView>()

    init {
        XLog.d(TAG, "init, context=$mContext")
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the inflated layout a child of this view. The base binding is
        // read only after this line because it comes from that layout.
        _binding = RowGridCommodityViewPconeBinding.inflate(inflater, this, true)
        _baseRowBinding = binding?.rowGridItemBase

    }

    override fun setData(baseListCommodityData: BaseListCommodityData, position: Int, listener: FavorClickListener?) {
        this.position = position
        XLog.e(TAG, "setData, position=$position, searchedCommodity.name=${baseListCommodityData.name}, binding=$binding")
        setBaseData(baseListCommodityData, position, listener)


        binding?.apply {
            searchPageConstraintLayout.clipToOutline = false
            // Cleared before each bind so icons from the previous commodity don't remain. This
            // also detaches the cached views, which lets them be added again below.
            llServiceTag.removeAllViews()
            XLog.d(TAG, "commodity.tags: ${baseListCommodityData.tags}")
            baseListCommodityData.tags?.forEach { tag ->
                if (!tag.isBlank()) {
                    if (!serviceTagsMap.containsKey(tag)) {
                        XLog.e(TAG, "serviceTagsMap.not containsKey $tag")
                        serviceTagsMap[tag] =
                            AppCompatImageView(mContext).also {

                                // Each icon is 18dp tall, takes its width from its image and has a
                                // 4dp gap on its right. The icon path is looked up from the tag
                                // only when the view is first made.
                                it.layoutParams = LinearLayoutCompat.LayoutParams(
                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    Utils.dpToPx(18)
                                ).apply {
                                    setMargins(
                                        0,
                                        0,
                                        Utils.dpToPx(4),
                                        0
                                    )
                                }
                                it.setPath(
                                    GeneralInfoManager.getSpecificTagIconBy(tag),
                                    mContext
                                )
                            }

                    } else {
                        XLog.e(TAG, "serviceTagsMap containsKey $tag")
                    }
                    // A view can have only one parent. The null check skips a tag repeated in the
                    // same list, because its cached view was already added during this pass.
                    if (serviceTagsMap[tag]?.parent == null) llServiceTag.addView(serviceTagsMap[tag])
                }
            }

        }

    }
}
