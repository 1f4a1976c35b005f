package com.dradadex.projectx.model

import android.util.SparseBooleanArray
import androidx.collection.ArrayMap
import com.google.gson.annotations.SerializedName

/** A section of the search filter response.
 */
data class V2SearchFilterSection(
        @SerializedName("columns") val columns: Int?,
        @SerializedName("items") val items: List<V2SearchFilterItem>?,
        @SerializedName("key") val key: String?,
        /** section level subtitle */
        @SerializedName("subtitle") val sectionSubtitle: String?,
        @SerializedName("title") val sectionTitle: String?,
        @SerializedName("bg_color") val bgColor: String?,
        @SerializedName("title_color") val titleColor: String?,
        @SerializedName("subtitle_color") val subtitleColor: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("is_visible_in_bar") val isVisibleInBar: Boolean?,
        @SerializedName("bar_group_key") val barGroupKey: String?,
        @SerializedName("tracking_key") val trackingKey: String?
) {
    /**
     * An unknown or null type maps to null.
     */
    val lowerCamelStyleFilterType: String?
        get() {
            return when (type) {
                "nested_pill" -> "nestedPill"
                "image_pill" -> "imagePill"
                "toggle" -> "toggle"
                "pill" -> "pill"
                "range" -> "range"
                else -> null
            }
        }

    var selections: SparseBooleanArray? = null
        get() {
            if (field == null) {
                // Only nested_pill, image_pill and pill sections get an array. Toggle and range
                // sections keep it null, so selectionChanged changes nothing and returns false for
                // them.
                field = when (type) {
                    "nested_pill", "image_pill", "pill" -> {
                        SparseBooleanArray()
                    }
                    else -> null
                }
            }
            return field
        }


    /** Stores values the user entered; created lazily. */
    var userInputValue: ArrayMap<String, String>? = null
        get() {
            // Reads never see null: assigning null makes the next read create a fresh ArrayMap.
            if (field == null) field = ArrayMap()
            return field
        }

    /** Stores user input for tracking; created lazily.
     */
    var userInputValueForTracking: ArrayMap<String, String>? = null
        get() {
            if (field == null) field = ArrayMap()
            return field
        }

    val selectionSelectedCount: Int
        get() {
            var count: Int = 0
            // Counts true values rather than using size(), because deselected positions remain
            // stored as false.
            selections?.let {
                for (index in 0 until it.size()) {
                    val value = it.valueAt(index)
                    if (value) count++
                }
            }
            return count
        }

    /** check is there any items is selected? */
    fun containsSelectedItem(): Boolean {
        // Elvis binds tighter than >=, so a null array yields -1 and the check is false.
        return selections?.indexOfValue(true) ?: -1 >= 0
    }

    /** Return whether the specific position is selected */
    fun isSelected(position: Int): Boolean {
        if (selections?.indexOfKey(position) ?: -1 < 0) return false
        return selections?.get(position) ?: false
    }


    /** Toggles the selection at the given position and returns the new state. */
    fun selectionChanged(position: Int): Boolean {
        selections?.apply {
            // An unseen position is stored as false first, so its first toggle yields true.
            if (indexOfKey(position) < 0) {
                append(position, false)
            }
            val value = get(position)
            put(position, !value)
        }
        return isSelected(position)
    }

}
