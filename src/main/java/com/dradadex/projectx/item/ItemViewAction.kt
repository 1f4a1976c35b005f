/*
 * Defines the closed set of user actions that the item view can emit. Data-class cases carry the
 * values an action needs, such as links, positions and references. Object cases are singletons for
 * actions that need no payload.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.model.CommodityPackage

/**
 * Because the class is sealed, a `when` expression over it must cover every case or have an else
 * branch, so a new case must be handled there before such code compiles.
 */
sealed class ItemViewAction {
  data class BreadcrumbClick(val breadcrumbPositions: String) : ItemViewAction()
  /**
   * Only the link may be null here, while dejavuRef is always supplied.
   */
  data class StoreClick(val link: String?, val dejavuRef: String) : ItemViewAction()
  data class ActivityBannerClick(val link: String, val position: Int) : ItemViewAction()
  data class StoreBannerClick(val link: String) : ItemViewAction()
  /**
   * Only sectionIndex and index are required, and together they locate the tapped tag.
   */
  data class NewProductTagClick(
    val displayId: String?,
    val newProductTagKey: String?,
    val sectionIndex: Int,
    val index: Int,
    val newProductTagOptionText: String?
  ) : ItemViewAction()

  data class RecommendItemClick(val url: String?, val dejavuRef: String?) : ItemViewAction()
  data class OpenComparisonCheapReportWebView(val url: String) : ItemViewAction()
  data class OnMerchantCouponUserRuleBtnClicked(
    val usageRules: ArrayList<String>?,
    val position: Int
  ) : ItemViewAction()

  data class OnMerchantCouponCtaClicked(
    val ctaLink: String?,
    val position: Int,
    val type: String?
  ) : ItemViewAction()

  data class PackageClick(val commodityPackage: CommodityPackage) : ItemViewAction()
  data class TagClick(val tagPosition: Int?) : ItemViewAction()
  /**
   * These objects carry no state, so each is compared by identity and one shared instance is
   * reused.
   */
  object PackagePointDiscountItemClick : ItemViewAction()
  object CommodityCampaignDiscountClick : ItemViewAction()
  object DiscountItemClick : ItemViewAction()
  object MerchantClick : ItemViewAction()
  object ScrollToPackageInfo : ItemViewAction()
  object PaymentItemClick : ItemViewAction()
  object ShippingItemClick : ItemViewAction()
  object ShipmentItemClick : ItemViewAction()
  object GuaranteeItemClick : ItemViewAction()
  object RewardItemClick : ItemViewAction()
  object EventItemClick : ItemViewAction()
  object NextToQuestionPage : ItemViewAction()
  object ReviewItemClick : ItemViewAction()
  object ExtraBannerItemClick : ItemViewAction()
}
