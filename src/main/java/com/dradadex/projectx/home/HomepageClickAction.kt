/*
 * Models every click the home page can report as one sealed hierarchy, with each subtype carrying
 * only the values its event needs. Because the base class is sealed, a `when` over it can be
 * exhaustive, so adding a subtype forces every exhaustive handler to cover it. Most subtypes are
 * data classes, so two clicks built from the same values compare equal. The four parameterless
 * events are objects instead.
 */
package com.dradadex.projectx.home

import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.CurationThemeCommodity
import com.dradadex.projectx.model.LightweightThemeCommodity

sealed class HomepageClickAction {
    data class HomepageTabClickAction(val type: String?) : HomepageClickAction()
    /**
     * An object holds no fields, so every search bar click is the same single instance and can be
     * matched with `is` or `==`.
     */
    object SearchBarClickAction : HomepageClickAction()
    object CartClickAction : HomepageClickAction()
    object HistoryClickAction : HomepageClickAction()
    /**
     * Its parameter order is position then action, while PointTextBannerClickAction takes action
     * then position, so positional calls must follow each declaration.
     */
    data class TopBannerClickAction(val deepLink: String?, val position: Int, val action: String?) : HomepageClickAction()
    data class PointTextBannerClickAction(val deepLink: String?, val action: String?, val position: Int) : HomepageClickAction()
    data class HomePointTitleClickAction(val deepLink: String?, val action: String?) : HomepageClickAction()
    data class BranchSaleItemClickAction(val deepLink: String?, val position: Int) : HomepageClickAction()
    data class PopularEventClickAction(val deepLink: String?, val position: Int) : HomepageClickAction()
    /**
     * Unlike the other banner and list events, position is nullable here, so handlers must cope
     * with a missing index.
     */
    data class BannerTwoClickAction(val deepLink: String?, val position: Int?) : HomepageClickAction()
    data class HotSearchClickAction(val keyWord: String?, val position: Int) : HomepageClickAction()
    data class HotItemClickAction(val deepLink: String?, val position: Int) : HomepageClickAction()
    data class NormalActivityClickAction(val deepLink: String?, val position: Int) : HomepageClickAction()
    /**
     * ref defaults to null, so callers that have no reference value may omit it.
     */
    data class HotCategoryClickAction(val deeplink: String?, val position: Int, val ref: String? = null) : HomepageClickAction()
    data class HotCategorySeeMoreAction(val deeplink: String?, val ref: String?) : HomepageClickAction()
    /**
     * The click carries the commodity object itself rather than a deep link, plus two separate
     * nullable indexes, themePosition and position.
     */
    data class CurationThemeCommodityClickAction(val commodity: CurationThemeCommodity?, val themePosition: Int?, val position: Int?) : HomepageClickAction()
    data class LightweightThemeCommodityClickAction(val commodity: LightweightThemeCommodity?, val themePosition: Int?, val position: Int?) : HomepageClickAction()
    data class CurationThemeBannerClickAction(val deepLink: String?, val themePosition: Int?) : HomepageClickAction()
    data class RecentlyViewedItemClickAction(val deepLink: String?, val position: Int) : HomepageClickAction()
    data class PremiumCommodityClickAction(val deepLink: String?, val position: Int, val ref: String?) : HomepageClickAction()
    data class PremiumCommodityShowMoreClickAction(val deepLink: String?, val ref: String?) : HomepageClickAction()
    data class PremiumMerchantGoToStoreClickAction(val deeplink: String?, val ref: String?) : HomepageClickAction()
    data class PremiumMerchantClickAction(val deeplink: String?, val position: Int, val ref: String? = null) : HomepageClickAction()
    data class PersonalizedItemAdvancedClickAction(val deepLink: String?, val type: String?, val position: Int?) : HomepageClickAction()
    data class LimitedCampaignSpecialMoreAction(val tabType: String?) : HomepageClickAction()
    /**
     * Identified by displayId rather than a deep link.
     */
    data class LimitedCampaignSpecialClickAction(val displayId: String?, val position: Int) : HomepageClickAction()
    data class LimitedCampaignNormalMoreAction(val tabType: String?) : HomepageClickAction()
    data class LimitedCampaignNormalClickAction(val displayId: String?, val position: Int, val tabType: String?, val tabDisplayId: String?) : HomepageClickAction()
    data class NewItemClickAction(val deepLink: String?, val position: Int): HomepageClickAction()
    data class PersonalizedItemClickAction(val displayId: String?, val sourceSite: String?, val position: Int?): HomepageClickAction()
    /**
     * The only subtype whose commodity is non-null; doAddFavor is the flag that tells the handler
     * whether to add or remove the favourite.
     */
    data class ItemFavorClickAction(val commodity: BaseListCommodityData, val doAddFavor: Boolean, val position: Int?): HomepageClickAction()
}
