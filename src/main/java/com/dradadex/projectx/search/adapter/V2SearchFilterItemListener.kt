package com.dradadex.projectx.search.adapter

/**
 * Receives what the user does in the v2 filter sections (pills, toggles, ranges, show more) and in
 * the bottom sheet that holds them.
 */
interface V2SearchFilterItemListener {
    fun onSearchFilterBottomSheetAction(action: FilterItemAction)
}
