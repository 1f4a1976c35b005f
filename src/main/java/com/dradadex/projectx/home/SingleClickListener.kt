/*
 * Maps a clicked view's id to one HomepageClickAction and passes it to the listener. The link or
 * tab type is read from mainAdapter's fields at the moment of the click. Data still missing there
 * yields an action with a null link or tab type; only an id not listed sends nothing.
 */
package com.dradadex.projectx.home

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.OnSingleClickListener

/** The home rows' title and "see more" buttons: sends the action of the clicked view by its id. */
class SingleClickListener(
    lifecycleScope: LifecycleCoroutineScope,
    private val listener: HomeViewActionListener?,
    private val mainAdapter: MainAdapter
) : OnSingleClickListener(lifecycleScope) {

    override fun onSingleClick(view: View) {
        val action = when (view.id) {
            // The point title and the point value send the same action, carrying the default point
            // promotion's link.
            R.id.point_info_title, R.id.point_value ->
                HomepageClickAction.HomePointTitleClickAction(mainAdapter.pointsPromote?.pointPromoteDefault?.link, "link")
            R.id.title_watch_more -> HomepageClickAction.LimitedCampaignSpecialMoreAction(mainAdapter.flashSaleLimit?.tabType)
            R.id.limited_campaign_home_more -> HomepageClickAction.LimitedCampaignNormalMoreAction(mainAdapter.flashSaleNormal?.tabType)
            R.id.main_category_see_more_button ->
                HomepageClickAction.HotCategorySeeMoreAction(mainAdapter.categoryModuleData?.showMore?.link, "a_main_hotCategory_more")
            R.id.premium_commodity_show_more_button ->
                HomepageClickAction.PremiumCommodityShowMoreClickAction(mainAdapter.premiumCommodityModuleData?.showMore?.link, "a_main_premiumCommodity_more")
            else -> null
        }
        action?.let { listener?.onHomepageViewAction(it) }
    }
}
