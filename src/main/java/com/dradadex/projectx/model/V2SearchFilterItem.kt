/*
 * Holds one filter entry parsed by Gson. For "pill" and "image_pill" types, it also tracks which
 * child positions the user has toggled, in a lazily created SparseBooleanArray. selectionChanged
 * flips a position, and the count, contains and isSelected reads all use that same map. For other
 * types the map stays null, so toggles change nothing and reads give zero or false.
 */
package com.dradadex.projectx.model

import android.util.SparseBooleanArray
import com.google.gson.annotations.SerializedName

data class V2SearchFilterItem(
        @SerializedName("columns") val columns: Int?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("img") val img: String?,
        @SerializedName("items") val items: List<V2SearchFilterItem>?,
        @SerializedName("key") val key: String?,
        @SerializedName("bar_group_key") val barGroupKey: String?,
        @SerializedName("max_placeholder") val maxPlaceholder: String?,
        @SerializedName("min_placeholder") val minPlaceholder: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("tracking_key") val trackingKey: String?
) {
    /**
     * Counts only true entries. Positions toggled twice stay stored as false, so entries {0:true,
     * 2:false, 5:true} give 2, not 3.
     */
    val subSelectionSelectedCount: Int
        get() {
            var count: Int = 0
            subSelections?.let {
                for (index in 0 until it.size()) {
                    val value = it.valueAt(index)
                    if (value) count++
                }
            }

            return count
        }

    fun containsSelectedItem(): Boolean {
        // indexOfValue gives -1 when no entry is true, and a null map also becomes -1, so both
        // cases give false.
        return subSelections?.indexOfValue(true) ?: -1 >= 0
    }

    /** Created lazily, only for pill-type items. */
    var subSelections: SparseBooleanArray? = null
        get(){
            // For non-pill types the field stays null, so this check runs again on every read.
            if (field == null) {
                field = when (type) {
                    "pill", "image_pill" -> {
                        SparseBooleanArray()
                    }
                    else -> null
                }
            }
            return field
        }

    fun isSelected(position: Int): Boolean {
        // A position that was never toggled has no key and counts as unselected.
        if (subSelections?.indexOfKey(position) ?: -1 < 0) return false

        return subSelections?.get(position) ?: false
    }

    fun selectionChanged(position: Int): Boolean {
        subSelections?.apply {
            // A missing position is first stored as false, so the first toggle on it stores true.
            if (indexOfKey(position) < 0) {
                append(position, false)
            }
            val value = get(position)
            put(position, !value)
        }
        // For non-pill types subSelections is null, so this always returns false.
        return isSelected(position)
    }
}
