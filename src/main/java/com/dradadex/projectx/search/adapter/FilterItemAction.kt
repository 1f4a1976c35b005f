/*
 * Defines the closed set of filter-list interactions as a sealed hierarchy, each subtype carrying
 * the positions and optional keys that identify what changed. Because the class is sealed, a
 * `when` over a FilterItemAction can be exhaustive, so a new subtype must be handled wherever such
 * a `when` is used as an expression.
 */
package com.dradadex.projectx.search.adapter

import android.view.View

sealed class FilterItemAction {

    data class OnSectionShowMoreClicked(
        val sectionPosition: Int,
        val camelStyleFilterType: String?,
        val isShowMoreExpanded: Boolean
    ) : FilterItemAction()

    /**
     * Pill, toggle and image-pill clicks have identical fields, so the subtype itself is what
     * tells these click kinds apart.
     */
    data class OnPillItemClicked(
        val sectionPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val clickedTitle: String? = null,
        val trackingKey: String? = null
    ) : FilterItemAction()

    data class OnToggleItemClicked(
        val sectionPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val clickedTitle: String? = null,
        val trackingKey: String? = null
    ) : FilterItemAction()

    data class OnImagePillItemClicked(
        val sectionPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val clickedTitle: String? = null,
        val trackingKey: String? = null
    ) : FilterItemAction()

    /**
     * A header click carries only positions and type, with no changedKey, barGroupKey or tracking
     * data.
     */
    data class OnNestedPilledHeaderClicked(
        val sectionPosition: Int,
        val nestedPillPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType
    ) : FilterItemAction()

    /**
     * Needs three indices: the section, the nested pill group inside it, and the child item inside
     * that group.
     */
    data class OnNestedPilledChildItemClicked(
        val sectionPosition: Int,
        val nestedPillPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val clickedTitle: String? = null,
        val trackingKey: String? = null
    ) : FilterItemAction()

    data class OnRangeEditTextClicked(
        val sectionPosition: Int,
        val isRangeLowerClicked: Boolean
    ) : FilterItemAction()

    /**
     * Bounds are kept as nullable strings, so either side can be absent and the values are not
     * parsed here.
     */
    data class OnRangeTextChanged(
        val sectionPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val rangeLowerValue: String? = null,
        val rangeUpperValue: String? = null,
        val trackingKey: String? = null
    ) : FilterItemAction()

    /**
     * Holds a View reference, so data-class equality and hashing include that view.
     */
    data class OnRangeKeyboardButtonClicked(
        val sectionPosition: Int,
        val itemPosition: Int,
        val changedKey: String? = null,
        val view: View,
        val isUpperRangeEditText: Boolean
    ) : FilterItemAction()

    /**
     * A singleton with no data, so every instance compares equal.
     */
    object DoFilterSearch : FilterItemAction()
    data class DoTriggerOnFilterChanged(val changedKey: String? = null) : FilterItemAction()
}
