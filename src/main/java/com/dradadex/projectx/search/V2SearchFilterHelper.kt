/*
 * Holds the v2 filter choices of one search page by writing them into each section's
 * userInputValue map. It publishes the bar tabs, the sheet's sections, a changed-value signal and
 * the highlight flag as LiveData. The sheet's setters change one section and then call changed.
 * setFilters rebuilds everything when new sections arrive, first applying values kept from a
 * deeplink. generateQueryMap turns the sections back into request parameters and translates pill
 * titles into item values. Call setFilters before any setter, since the setters look up sections
 * by index in that list.
 */
package com.dradadex.projectx.search

import android.net.Uri
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.generic_adapter.row_item.FilterRowItem
import com.dradadex.projectx.model.SearchFilter
import com.dradadex.projectx.model.V2SearchFilterSection
import com.dradadex.projectx.utils.XLog

/**
 * The v2 filter state of one search page. Each section keeps what the user chose in its
 * userInputValue, in the form the filter adapters read: a pill section under its key, the chosen
 * titles joined by commas; a nested pill under the parent item's key, the child titles; a toggle
 * under the item key; a range under the item key as "lower~upper". Values parsed from a deeplink
 * are kept and applied to the sections when they arrive.
 */
class V2SearchFilterHelper {
    private val tag = V2SearchFilterHelper::class.java.simpleName

    /** What changed: the bar label to refresh (null when no bar label shows that group) and the item's type and keys. */
    data class V2FilterChangedValue(
        val refreshFilterBarIndex: Int?,
        val typeName: String?,
        val key: String?,
        val barGroupKey: String?
    )

    /**
     * The page's sections in server order, and the list that setter indices point into. Null until
     * setFilters runs.
     */
    private var filters: List<V2SearchFilterSection>? = null
    /**
     * Deeplink values by key, merged across calls and kept until clearAll, so sections that arrive
     * later still receive them.
     */
    private val storedQueries = ArrayMap<String, String?>()
    /**
     * Extras from the opening activity; clearAll leaves them in place.
     */
    private val activityExtrasMap = ArrayMap<String, String>()

    /**
     * One tab per section shown in the bar, in bar order.
     */
    val v2FilterTabLiveData = MutableLiveData<ArrayList<FilterRowItem>?>()
    val v2FilterChangedValueLiveData = MutableLiveData<V2FilterChangedValue?>()
    /**
     * True while any section holds a non-blank value.
     */
    val v2FilterIconHighlightLiveData = MutableLiveData<Boolean>()
    val filterV2BottomSheetLiveData = MutableLiveData<List<V2SearchFilterSection>?>()

    /**
     * On the main thread setValue delivers at once. Elsewhere postValue is used, which keeps only
     * the last of several posts made before the main thread runs.
     */
    private fun <T> MutableLiveData<T>.publish(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }

    /**
     * Returns the map itself, so changes callers make reach the next generateQueryMap.
     */
    fun getActivityExtrasMap(): ArrayMap<String, String> = activityExtrasMap

    /** The query of a search deeplink without the keyword, e.g. "...?q=tea&category=c-food" gives {category=c-food}. */
    fun parseQueryStringAndStoreIt(deeplink: String): ArrayMap<String, String?> {
        val queries = ArrayMap<String, String?>()
        val uri = Uri.parse(deeplink)
        // Takes every key except the keyword. getQueryParameter returns the first decoded value of
        // a repeated key.
        uri.queryParameterNames.filter { it != "q" }.forEach { queries[it] = uri.getQueryParameter(it) }
        // A later deeplink overwrites earlier values of the same key.
        storedQueries.putAll(queries as Map<String, String?>)
        XLog.d(tag, "parseQueryStringAndStoreIt, deeplink=$deeplink, queries=$queries")
        return queries
    }

    /** New sections for the page: stored deeplink values are applied, then the bar and the sheet are published. */
    fun setFilters(newFilters: List<V2SearchFilterSection>?) {
        filters = newFilters
        // Applied before publishing, so the first tabs and counts already include deeplink values.
        newFilters?.forEach { section -> applyStoredQueries(section) }
        filterV2BottomSheetLiveData.publish(newFilters)
        // Null sections publish null tabs, not an empty list.
        v2FilterTabLiveData.publish(newFilters?.let { ArrayList(barSections().map { tabOf(it) }) })
        v2FilterIconHighlightLiveData.publish(isAnyFilterSelected())
    }

    private fun applyStoredQueries(section: V2SearchFilterSection) {
        // A section without an input map takes no deeplink value.
        val input = section.userInputValue ?: return
        when (section.type) {
            "pill", "image_pill" -> storedQueries[section.key]?.split(",")?.let { values ->
                val titles = section.items.orEmpty().filter { it.value in values || it.title in values }.mapNotNull { it.title }
                // When nothing matches, the input is left as it was.
                if (titles.isNotEmpty()) input[section.key] = titles.joinToString(",")
            }
            "nested_pill" -> section.items.orEmpty().forEach { parent ->
                storedQueries[parent.key]?.split(",")?.let { values ->
                    val titles = parent.items.orEmpty().filter { it.value in values || it.title in values }.mapNotNull { it.title }
                    // The same matching, done for each parent item under its own key.
                    if (titles.isNotEmpty()) input[parent.key] = titles.joinToString(",")
                }
            }
            else -> section.items.orEmpty().forEach { item ->
                storedQueries[item.key]?.takeIf { it.isNotBlank() }?.let { input[item.key] = it }
            }
        }
    }

    /**
     * Keeps only sections whose isVisibleInBar is true, so a null flag keeps a section out of the
     * bar. Tab indices count positions in this list.
     */
    private fun barSections() = filters.orEmpty().filter { it.isVisibleInBar == true }

    private fun tabOf(section: V2SearchFilterSection): FilterRowItem {
        // For example, three chosen pills in the group give the title suffix "(3)"; none gives no
        // suffix.
        val count = getTotalSelectedCountOf(section.barGroupKey)
        val model = SearchFilter(name = section.key, title = section.sectionTitle, displayTitle = section.sectionTitle,
            displayCountAfterTitle = if (count > 0) "($count)" else "")
        return FilterRowItem(model, isSelectedGroup(section.barGroupKey))
    }

    /**
     * Passes the bar group key as the toggle key and the range key as well, so a set toggle or
     * price under that key lights the tab.
     */
    private fun isSelectedGroup(barGroupKey: String?) =
        getTotalSelectedCountOf(barGroupKey) > 0 || isFilterTabToggleChecked(barGroupKey) || isFilterTabPriceBeenSet(barGroupKey)

    /**
     * Indexes the whole list, not the bar list. An index out of range gives null, and the calling
     * setter does nothing.
     */
    private fun section(index: Int) = filters?.getOrNull(index)

    private fun changed(typeName: String?, key: String?, barGroupKey: String?) {
        // The position, among bar sections, of the first section in this group, or null when none
        // of them is in the bar.
        val barIndex = barSections().indexOfFirst { it.barGroupKey == barGroupKey }.takeIf { it >= 0 }
        v2FilterChangedValueLiveData.publish(V2FilterChangedValue(barIndex, typeName, key, barGroupKey))
        v2FilterIconHighlightLiveData.publish(isAnyFilterSelected())
    }

    private fun toggleTitle(input: ArrayMap<String, String>, key: String?, title: String?) {
        if (key == null || title.isNullOrBlank()) return
        // Adds the title when it is absent and removes it when present: with "Red,Blue", the title
        // "Red" leaves "Blue".
        val titles = input[key]?.split(",")?.filter { it.isNotBlank() }.orEmpty().toMutableList()
        if (!titles.remove(title)) titles.add(title)
        // A key left with no titles is removed rather than kept as an empty string, so counts and
        // isAnyFilterSelected see nothing chosen.
        if (titles.isEmpty()) input.remove(key) else input[key] = titles.joinToString(",")
    }

    fun setToggleModuleUserInputValue(
        targetIndex: Int, targetTypeName: String?, targetSingleItemIndex: Int, targetFilterSpecificKey: String?,
        targetBarGroupKey: String?, tabItemToggleSelectedStatus: String, trackingKey: String?
    ) {
        val input = section(targetIndex)?.userInputValue ?: return
        // An explicit key wins over the item's own key; with neither, nothing changes.
        val key = targetFilterSpecificKey ?: section(targetIndex)?.items?.getOrNull(targetSingleItemIndex)?.key ?: return
        // Flips the toggle: a present key is removed, and an absent one stores the status string.
        if (input.containsKey(key)) input.remove(key) else input[key] = tabItemToggleSelectedStatus
        // The tracking map mirrors the input under trackingKey, or under the item key when
        // trackingKey is null.
        section(targetIndex)?.userInputValueForTracking?.let { if (input.containsKey(key)) it[trackingKey ?: key] = tabItemToggleSelectedStatus else it.remove(trackingKey ?: key) }
        changed(targetTypeName, key, targetBarGroupKey)
    }

    fun setPillModuleUserInputValue(
        targetIndex: Int, targetTypeName: String?, targetSingleItemIndex: Int, targetFilterSpecificKey: String?,
        targetBarGroupKey: String?, concatTagKeyTitle: String?, trackingKey: String?
    ) {
        val section = section(targetIndex) ?: return
        val input = section.userInputValue ?: return
        toggleTitle(input, targetFilterSpecificKey ?: section.key, concatTagKeyTitle)
        // Section-level selections are updated only when the section has them.
        section.selections?.let { section.selectionChanged(targetSingleItemIndex) }
        // Reports the specific key as given, which may be null.
        changed(targetTypeName, targetFilterSpecificKey, targetBarGroupKey)
    }

    fun setNestedPillModuleUserInputValue(
        targetIndex: Int, targetTypeName: String?, parentNestedItemIndex: Int, targetSingleItemIndex: Int,
        targetFilterSpecificKey: String?, targetBarGroupKey: String?, concatTagKeyTitle: String?, trackingKey: String?
    ) {
        val section = section(targetIndex) ?: return
        val parent = section.items?.getOrNull(parentNestedItemIndex)
        // The key defaults to the parent item's key. The method returns early when the section has
        // no input map.
        toggleTitle(section.userInputValue ?: return, targetFilterSpecificKey ?: parent?.key, concatTagKeyTitle)
        parent?.selectionChanged(targetSingleItemIndex)
        // Published even when no key was found and nothing changed.
        changed(targetTypeName, targetFilterSpecificKey, targetBarGroupKey)
    }

    fun setRangeModuleUserInputValue(
        targetIndex: Int, targetTypeName: String?, targetSingleItemIndex: Int, targetFilterSpecificKey: String?,
        targetBarGroupKey: String?, selectedValueLower: String?, selectedValueUpper: String?, trackingKey: String?
    ) {
        val input = section(targetIndex)?.userInputValue ?: return
        val key = targetFilterSpecificKey ?: return
        // Clears the range when both ends are blank. Otherwise a blank end is stored as empty, so
        // a lower of "100" alone stores "100~".
        if (selectedValueLower.isNullOrBlank() && selectedValueUpper.isNullOrBlank()) {
            input.remove(key)
        } else {
            input[key] = "${selectedValueLower.orEmpty()}~${selectedValueUpper.orEmpty()}"
        }
        changed(targetTypeName, key, targetBarGroupKey)
    }

    fun isFilterTabToggleChecked(toggleFilterKey: String?): Boolean =
        toggleFilterKey != null && filters.orEmpty().any { it.type == "toggle" && it.userInputValue?.containsKey(toggleFilterKey) == true }

    fun isFilterTabPriceBeenSet(itemTrackingValue: String?): Boolean =
        itemTrackingValue != null && filters.orEmpty().any {
            // A range counts as set when either side is non-blank: "~500" does, "~" does not.
            it.type == "range" && it.userInputValue?.get(itemTrackingValue)?.split("~")?.any { side -> side.isNotBlank() } == true
        }

    /** Chosen pills of the sections of one bar group (for a nested pill, the chosen children). */
    fun getTotalSelectedCountOf(barGroupKey: String?): Int =
        filters.orEmpty().filter { it.barGroupKey == barGroupKey && it.type in setOf("pill", "image_pill", "nested_pill") }.sumOf { section ->
            val keys = if (section.type == "nested_pill") section.items.orEmpty().mapNotNull { it.key } else listOfNotNull(section.key)
            // Counts the non-blank comma-separated titles under each key, so "A,B" gives 2. A
            // nested pill sums over its parent items' keys.
            keys.sumOf { key -> section.userInputValue?.get(key)?.split(",")?.count { it.isNotBlank() } ?: 0 }
        }

    /** The name of the first chosen pill of the group ("" when none). */
    fun getSelectedItemNameOf(barGroupKey: String?): String =
        filters.orEmpty().filter { it.barGroupKey == barGroupKey }.firstNotNullOfOrNull { section ->
            section.userInputValue?.values?.firstOrNull { !it.isNullOrBlank() }?.split(",")?.firstOrNull()
        } ?: ""

    /**
     * Checks every section, including those hidden from the bar.
     */
    fun isAnyFilterSelected(): Boolean = filters.orEmpty().any { section -> section.userInputValue?.values?.any { !it.isNullOrBlank() } == true }

    /** One entry per chosen value: tracking key, filter type and value. */
    fun generateFilterTrackingValuesMap(): List<ArrayMap<String, *>> =
        filters.orEmpty().flatMap { section ->
            section.userInputValue.orEmpty().map { (key, value) ->
                ArrayMap<String, Any?>().apply {
                    // Falls back to the input key when the section has no tracking key. The value
                    // is kept as stored, which for pills means titles.
                    put("key", section.trackingKey ?: key)
                    put("type", section.type)
                    put("value", value)
                }
            }
        }

    /**
     * The filters for the search request: the activity's extras (e.g. store_id), deeplink values no
     * section took, then the user's choices -- pills as their values joined by commas under the
     * section key (nested pills under the parent item key), toggles as their value, ranges as "lower~upper".
     */
    fun generateQueryMap(): ArrayMap<String, String?> {
        val queryMap = ArrayMap<String, String?>()
        // Added first, so a stored deeplink value or a user choice under the same key overwrites
        // it.
        queryMap.putAll(activityExtrasMap as Map<String, String?>)
        // Only deeplink keys that no section or item claims. Claimed keys reach the request only
        // through the section's input.
        queryMap.putAll(storedQueries.filterKeys { key -> filters.orEmpty().none { section -> section.key == key || section.items.orEmpty().any { it.key == key } } })
        filters.orEmpty().forEach { section ->
            val input = section.userInputValue ?: return@forEach
            // Toggles send the item's value, or the stored status when the item has none. Ranges
            // and other types send the raw input, such as "100~500".
            when (section.type) {
                "pill", "image_pill" -> input[section.key]?.split(",")?.let { titles ->
                    val values = section.items.orEmpty().filter { it.title in titles }.map { it.value ?: it.title }
                    if (values.isNotEmpty()) queryMap[section.key] = values.joinToString(",")
                }
                "nested_pill" -> section.items.orEmpty().forEach { parent ->
                    input[parent.key]?.split(",")?.let { titles ->
                        val values = parent.items.orEmpty().filter { it.title in titles }.map { it.value ?: it.title }
                        if (values.isNotEmpty()) queryMap[parent.key] = values.joinToString(",")
                    }
                }
                "toggle" -> section.items.orEmpty().forEach { item ->
                    if (input.containsKey(item.key)) queryMap[item.key] = item.value ?: input[item.key]
                }
                else -> section.items.orEmpty().forEach { item -> input[item.key]?.let { queryMap[item.key] = it } }
            }
        }
        return queryMap
    }

    /** Drops every choice (and the deeplink's), then refreshes the bar and the sheet. */
    fun clearAll() {
        // Cleared first, so setFilters below reapplies no deeplink values.
        storedQueries.clear()
        filters.orEmpty().forEach { section ->
            section.userInputValue = null
            section.selections?.clear()
            section.items.orEmpty().forEach { it.subSelections?.clear() }
        }
        // Runs setFilters again on the same list, which republishes the tabs, the sheet and a
        // false highlight. Activity extras stay.
        setFilters(filters)
    }
}
