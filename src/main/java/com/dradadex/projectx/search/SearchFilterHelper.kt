package com.dradadex.projectx.search

/**
 * Which filter bar the search result page shows: the v1 header labels with their drop-down panel
 * (buy123), or the v2 bar whose labels open the filter bottom sheet.
 */
object SearchFilterHelper {
    enum class SearchFilterBarType {
        v1_header_filter,
        v2_bar_filter
    }
}
