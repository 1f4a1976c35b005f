package com.dradadex.projectx.limited_campaign

/**
 * What the flash-sale list (FlashSaleAdapter) asks of its page.
 */
sealed class FlashSaleAction {
    /** A schedule tab in the list row was tapped; 999 is the limited tab. */
    data class OnRowScheduleViewTabClick(val tabPosition: Int) : FlashSaleAction()
    object ScrollToTop : FlashSaleAction()
    /** The group now at the top of the list: its title and count-down time. */
    data class SetHeaderView(val text: String?, val time: String?) : FlashSaleAction()
    /** How far the list has scrolled, in px; a negative value means back at the top. */
    data class SetBackgroundImageOffset(val dy: Float) : FlashSaleAction()
    /** 0..1: how opaque the toolbar is, from the list's scroll. */
    data class SetToolBarTransparentPercentage(val percent: Float) : FlashSaleAction()
    /** The groups of the tab at this position are wanted. */
    data class CallGroupsApi(val tabPosition: Int) : FlashSaleAction()
    /** One scroll step of the list, in px (negative: towards the top). */
    data class OnScroll(val dy: Int) : FlashSaleAction()
}
