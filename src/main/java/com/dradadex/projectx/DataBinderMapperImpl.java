/*
 * Resolves data binding objects for this module's layouts in three directions. It turns a layout
 * resource id plus an inflated root view into a binding instance, a root tag string back into a
 * layout resource id, and a small integer binding-variable id into its name. A static table
 * converts each layout resource id into a dense local number from 1 to 193. getDataBinder switches
 * on that number, checks the root view's tag against the one string accepted for that layout, and
 * constructs the matching binding class. Two nested holder classes keep the reverse maps and are
 * filled only when getLayoutId or convertBrIdToString first reads them. Ids this module does not
 * know give null or 0, and collectDependencies supplies the base adapters mapper for those.
 */
package com.dradadex.projectx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.databinding.ActivityCamera2BindingImpl;
import com.dradadex.projectx.databinding.ActivityCarousellViewBindingImpl;
import com.dradadex.projectx.databinding.AnnouncementMessageBindingImpl;
import com.dradadex.projectx.databinding.BannerCampaginBindingImpl;
import com.dradadex.projectx.databinding.BannerViewBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetAnnouncementMessageBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetCheckoutMethodsSelectPxBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetCheckoutWebviewBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetExtraBannerInfoWebviewBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetGuaranteeWebviewBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetImageSourceChooserBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetIncentivePopupBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetLinePointsFeedbackBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetPackagesSelectBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetPaymentsInfoBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetDeliverBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetItemPaymentBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetItemRelatedeventBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetItemRelatedguaranteeBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetItemShipmentanddistributionBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetListBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetProductTypeBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetSearchFilterBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetUsecouponBindingImpl;
import com.dradadex.projectx.databinding.CouponListBottomSheetBindingImpl;
import com.dradadex.projectx.databinding.CouponListBottomViewPagerBindingImpl;
import com.dradadex.projectx.databinding.CouponListPackageInfoBindingImpl;
import com.dradadex.projectx.databinding.DialogRatingContainerBindingImpl;
import com.dradadex.projectx.databinding.DialogRatingContentBindingImpl;
import com.dradadex.projectx.databinding.FragmentAdultWarningBindingImpl;
import com.dradadex.projectx.databinding.FragmentBaseWebivewBindingImpl;
import com.dradadex.projectx.databinding.FragmentCamera2BindingImpl;
import com.dradadex.projectx.databinding.FragmentCheckoutAddAddressBindingImpl;
import com.dradadex.projectx.databinding.FragmentItemProjxBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderListAllBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderListEmptyBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderListMainBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderListPendingAllBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderRefundWebBindingImpl;
import com.dradadex.projectx.databinding.FragmentPhoneCaptchaVerifyBindingImpl;
import com.dradadex.projectx.databinding.FragmentPhoneVerifyBindingImpl;
import com.dradadex.projectx.databinding.FragmentReturnandcancelorderBindingImpl;
import com.dradadex.projectx.databinding.FragmentUserAddressListBindingImpl;
import com.dradadex.projectx.databinding.FragmentVoucherListAvailableBindingImpl;
import com.dradadex.projectx.databinding.FragmentVoucherListEmptyBindingImpl;
import com.dradadex.projectx.databinding.FragmentVoucherListMainBindingImpl;
import com.dradadex.projectx.databinding.FragmentVoucherListUnavailableBindingImpl;
import com.dradadex.projectx.databinding.FragmentXMainBindingImpl;
import com.dradadex.projectx.databinding.HomeBannerViewBindingImpl;
import com.dradadex.projectx.databinding.KycFragmentBindingImpl;
import com.dradadex.projectx.databinding.OverlayBackgroundImageviewBindingImpl;
import com.dradadex.projectx.databinding.PackageListBindingImpl;
import com.dradadex.projectx.databinding.PagingLoadingProgressBarBindingImpl;
import com.dradadex.projectx.databinding.PaymentMethodBanksCreditBindingImpl;
import com.dradadex.projectx.databinding.PlacardLayoutBindingImpl;
import com.dradadex.projectx.databinding.RewardTagLayoutBindingImpl;
import com.dradadex.projectx.databinding.RowBannerTwoViewBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailDiscountBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailNormalBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailPromotionBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailSubtotalBindingImpl;
import com.dradadex.projectx.databinding.RowCommodityPageDiscountBindingImpl;
import com.dradadex.projectx.databinding.RowCouponAmountBindingImpl;
import com.dradadex.projectx.databinding.RowHotSaleItemsBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetPromotionCouponBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetRelatedguaranteeDescriptionBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetRelatedguaranteeImageBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetRelatedguaranteeTitleBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShipmentinfoDescriptionBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShipmentinfoTitleBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShippinganddistributionDistributionBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShippinganddistributionPackageBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShippinganddistributionShippingBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShippinganddistributionTitleBindingImpl;
import com.dradadex.projectx.databinding.RowItemStoreBindingImpl;
import com.dradadex.projectx.databinding.RowLimitedCampaignNorItemBindingImpl;
import com.dradadex.projectx.databinding.RowLimitedCampaignNormalHomeBindingImpl;
import com.dradadex.projectx.databinding.RowLimitedCampaignSpHomeItemBindingImpl;
import com.dradadex.projectx.databinding.RowLimitedCampaignSpecialHomeBindingImpl;
import com.dradadex.projectx.databinding.RowMainBranchSaleItemPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainCategoryPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainCurationThemesCommoditiesListBindingImpl;
import com.dradadex.projectx.databinding.RowMainCurationThemesListCommodityBindingImpl;
import com.dradadex.projectx.databinding.RowMainHotItemPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainHotSearchesPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainLightThemesCommoditiesListBindingImpl;
import com.dradadex.projectx.databinding.RowMainLightThemesListCommodityBindingImpl;
import com.dradadex.projectx.databinding.RowMainNewItemsPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainPoppularEventsPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainPremiumMerchantPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainRecentlyViewedItemBindingImpl;
import com.dradadex.projectx.databinding.RowMainRecentlyViewedItemsBindingImpl;
import com.dradadex.projectx.databinding.RowMainThemesListBindingImpl;
import com.dradadex.projectx.databinding.RowMyPointUserCenterBindingImpl;
import com.dradadex.projectx.databinding.RowNormalActivityBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailForHolderBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailOverseaExtraFeeBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailProductBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailTitleHeaderBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailVoucherButtonBindingImpl;
import com.dradadex.projectx.databinding.RowOrderListBindingImpl;
import com.dradadex.projectx.databinding.RowOrderListItemBindingImpl;
import com.dradadex.projectx.databinding.RowOverlayImageBindingImpl;
import com.dradadex.projectx.databinding.RowPaymentMethodBanksBindingImpl;
import com.dradadex.projectx.databinding.RowPersonalizedAdvancedSearchItemBindingImpl;
import com.dradadex.projectx.databinding.RowPointPromoteBindingImpl;
import com.dradadex.projectx.databinding.RowPopularEventPxBindingImpl;
import com.dradadex.projectx.databinding.RowPremiumCommodityBindingImpl;
import com.dradadex.projectx.databinding.RowProfileBindingImpl;
import com.dradadex.projectx.databinding.RowRecommendProductBindingImpl;
import com.dradadex.projectx.databinding.RowRecyRecommendProductBindingImpl;
import com.dradadex.projectx.databinding.RowReturnandcancelorderItemBindingImpl;
import com.dradadex.projectx.databinding.RowReturnandcancelorderSubmitBindingImpl;
import com.dradadex.projectx.databinding.RowReturnandcancelorderTitleBindingImpl;
import com.dradadex.projectx.databinding.RowReturnandcancelorderWarningBindingImpl;
import com.dradadex.projectx.databinding.RowShopHeaderBindingImpl;
import com.dradadex.projectx.databinding.RowShopInfoBindingImpl;
import com.dradadex.projectx.databinding.RowShopTitleHeaderBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashBoardLoginRegisterBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardBannersBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardCampaignsBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListElementBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListElementTagsBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardEntranceBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardEntrancesBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardMainEntranceBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardMyPointBindingImpl;
import com.dradadex.projectx.databinding.RowVoucherDetailBindingImpl;
import com.dradadex.projectx.databinding.RowVoucherListBindingImpl;
import com.dradadex.projectx.databinding.RowVoucherListItemBindingImpl;
import com.dradadex.projectx.databinding.RowXBannerTwoBindingImpl;
import com.dradadex.projectx.databinding.RowXHomepageSearchBarBindingImpl;
import com.dradadex.projectx.databinding.RowXHotCategoryBindingImpl;
import com.dradadex.projectx.databinding.RowXHotCategorySearchBarBindingImpl;
import com.dradadex.projectx.databinding.RowXHotSearchBindingImpl;
import com.dradadex.projectx.databinding.RowXMainTitleBindingImpl;
import com.dradadex.projectx.databinding.RowXPremiumMerchantBindingImpl;
import com.dradadex.projectx.databinding.RowXRvLayoutmanagerBindingImpl;
import com.dradadex.projectx.databinding.RowXSearchBarBindingImpl;
import com.dradadex.projectx.databinding.RowXUserDashboardTopBarBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBindingImpl;
import com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBindingImpl;
import com.dradadex.projectx.databinding.ViewIconNotificationLayoutProjxBindingImpl;
import com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBindingImpl;
import com.dradadex.projectx.databinding.ViewIconSettingsLayoutProjxBindingImpl;
import com.dradadex.projectx.databinding.ViewOnboardingNotificationAlertBindingImpl;
import com.dradadex.projectx.databinding.ViewOptionSelectBindingImpl;
import com.dradadex.projectx.databinding.ViewUserDashboardTaskProgressBindingImpl;
import com.dradadex.projectx.databinding.XprojAutoCompleteFragmentBindingImpl;
import com.dradadex.projectx.databinding.XprojGalleryFragmentBindingImpl;
import com.dradadex.projectx.databinding.XprojUnboxPhotoFragmentBindingImpl;
import com.dradadex.projectx.databinding.RowMainNewItemPxBindingImpl;
import com.dradadex.projectx.databinding.RowRowRecommendProductBindingImpl;
import com.dradadex.projectx.databinding.RowRowRecyRecommendProductBindingImpl;
import com.dradadex.projectx.databinding.ActionbarItemProjxBuy123BindingImpl;
import com.dradadex.projectx.databinding.ActionbarItemProjxPconeBindingImpl;
import com.dradadex.projectx.databinding.ActionbarLimitCampaignBindingImpl;
import com.dradadex.projectx.databinding.ActivityCheckOutBindingImpl;
import com.dradadex.projectx.databinding.ActivityExternalSuccessBindingImpl;
import com.dradadex.projectx.databinding.ActivityOrderListXprojBindingImpl;
import com.dradadex.projectx.databinding.ActivityVouchersListBindingImpl;
import com.dradadex.projectx.databinding.ActivityXprojReviewListBindingImpl;
import com.dradadex.projectx.databinding.FragmentCheckoutBindingImpl;
import com.dradadex.projectx.databinding.FragmentCheckoutCvsReceiverInfoBindingImpl;
import com.dradadex.projectx.databinding.FragmentFlashSaleXprojBindingImpl;
import com.dradadex.projectx.databinding.FragmentItemProjxCoordinatorlayoutTestBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderDetailBindingImpl;
import com.dradadex.projectx.databinding.FragmentPaymentWebviewBindingImpl;
import com.dradadex.projectx.databinding.FragmentXUserDashboardBindingImpl;
import com.dradadex.projectx.databinding.KycActivityBindingImpl;
import com.dradadex.projectx.databinding.LayoutComparisonReportBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutAutoRegisterCheckboxBindingImpl;
import com.dradadex.projectx.databinding.RowFeedbackItemBindingImpl;
import com.dradadex.projectx.databinding.RowGuaguacardCountdownBindingImpl;
import com.dradadex.projectx.databinding.RowPackageListBindingImpl;
import com.dradadex.projectx.databinding.RowPackageListOptionBindingImpl;
import com.dradadex.projectx.databinding.ViewActionbarBindingImpl;
import com.dradadex.projectx.databinding.ViewActionbarSearchActivityBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckboxBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckoutPaymentBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckoutRealNameAuthBindingImpl;
import com.dradadex.projectx.databinding.ViewDeliverySelectBindingImpl;
import com.dradadex.projectx.databinding.ViewErrorFlashSaleBindingImpl;
import com.dradadex.projectx.databinding.ViewPaymentSelectBindingImpl;
import com.dradadex.projectx.databinding.ViewReceiptInfoBindingImpl;
import com.dradadex.projectx.databinding.ViewSelectBuyerInfoBindingImpl;
import com.dradadex.projectx.databinding.ViewSelectReceiveInfoBindingImpl;
import com.dradadex.projectx.databinding.XprojAutoCompleteActivityBindingImpl;
import com.dradadex.projectx.databinding.XprojSearchActivityBindingImpl;
import com.dradadex.projectx.databinding.XprojSearchFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper that keeps no instance fields, so every
 * instance answers the same way and new instances cost nothing beyond the object. The local
 * numbers declared below never leave this class: the public methods take and return layout
 * resource ids, tag strings, binding-variable ids and names, and never a local number. All tables
 * are static and are written only by static initializers, so no setup call is needed before any
 * method is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 193 and follow the alphabetical order of the layout resource
   * names, which is why a few constants further down appear out of numeric sequence. 0 is never
   * used, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not
   * a layout of this module", so a constant set to 0 would make its layout unresolvable. Values
   * must also stay unique, because Java rejects two case labels with the same value in the switch
   * of getDataBinder.
   */
  private static final int LAYOUT_ACTIONBARITEMPROJXBUY123 = 1;

  private static final int LAYOUT_ACTIONBARITEMPROJXPCONE = 2;

  private static final int LAYOUT_ACTIONBARLIMITCAMPAIGN = 3;

  private static final int LAYOUT_ACTIVITYCAMERA2 = 4;

  /**
   * activity_camera2 gets 4 and activity_carousell_view gets 5 because, after the shared "ca", 'm'
   * sorts before 'r'. Resource-name order, not meaning, decides every number in this list.
   */
  private static final int LAYOUT_ACTIVITYCAROUSELLVIEW = 5;

  /**
   * Stands for the resource activity_check_out. The constant drops the underscores and reads as
   * one word, but the resource name and the tag compared in getDataBinder keep "check_out". When
   * adding a layout, build its tag from the resource file name, not from the constant's spelling.
   */
  private static final int LAYOUT_ACTIVITYCHECKOUT = 6;

  private static final int LAYOUT_ACTIVITYEXTERNALSUCCESS = 7;

  private static final int LAYOUT_ACTIVITYORDERLISTXPROJ = 8;

  private static final int LAYOUT_ACTIVITYVOUCHERSLIST = 9;

  private static final int LAYOUT_ACTIVITYXPROJREVIEWLIST = 10;

  /**
   * announcement_message (11) and bottom_sheet_announcement_message (14) are separate layouts with
   * separate resource ids, tags and binding classes. A root inflated from one can never satisfy
   * the tag check of the other.
   */
  private static final int LAYOUT_ANNOUNCEMENTMESSAGE = 11;

  private static final int LAYOUT_BANNERCAMPAGIN = 12;

  private static final int LAYOUT_BANNERVIEW = 13;

  private static final int LAYOUT_BOTTOMSHEETANNOUNCEMENTMESSAGE = 14;

  private static final int LAYOUT_BOTTOMSHEETCHECKOUTMETHODSSELECTPX = 15;

  private static final int LAYOUT_BOTTOMSHEETCHECKOUTWEBVIEW = 16;

  /**
   * Numbered 24 although it is declared right after 16. The numbers follow resource names, and
   * every bottom_sheet_ resource sorts before bottomsheet_deliver because '_' (0x5F) comes before
   * 's' (0x73). The declarations follow the underscore-free constant names, where
   * BOTTOMSHEETDELIVER falls between ...CHECKOUTWEBVIEW and ...EXTRABANNERINFOWEBVIEW. As a
   * result, bottom_sheet_ layouts take 14 to 23 and bottomsheet_ layouts take 24 to 32.
   */
  private static final int LAYOUT_BOTTOMSHEETDELIVER = 24;

  private static final int LAYOUT_BOTTOMSHEETEXTRABANNERINFOWEBVIEW = 17;

  private static final int LAYOUT_BOTTOMSHEETGUARANTEEWEBVIEW = 18;

  private static final int LAYOUT_BOTTOMSHEETIMAGESOURCECHOOSER = 19;

  private static final int LAYOUT_BOTTOMSHEETINCENTIVEPOPUP = 20;

  /**
   * 25 follows 24 because, within the bottomsheet_ names, "deliver" sorts before "item_payment".
   * The declaration, however, sits between 20 and the item constants 26 to 28. Reading the
   * constants from top to bottom therefore does not reveal the numeric sequence.
   */
  private static final int LAYOUT_BOTTOMSHEETITEMPAYMENT = 25;

  private static final int LAYOUT_BOTTOMSHEETITEMRELATEDEVENT = 26;

  private static final int LAYOUT_BOTTOMSHEETITEMRELATEDGUARANTEE = 27;

  private static final int LAYOUT_BOTTOMSHEETITEMSHIPMENTANDDISTRIBUTION = 28;

  /**
   * Numbered 21 but declared after 28. Among the bottom_sheet_ resources this one sorts right
   * after incentive_popup (20), while its underscore-free constant name sorts after the
   * BOTTOMSHEETITEM... constants. To pick the next free number, take the current maximum, 193,
   * rather than the last declaration in a group.
   */
  private static final int LAYOUT_BOTTOMSHEETLINEPOINTSFEEDBACK = 21;

  /**
   * bottomsheet_list is 29, after bottomsheet_item_shipmentanddistribution (28), because "item"
   * sorts before "list". It comes before bottomsheet_product_type (30) because 'l' sorts before
   * 'p'.
   */
  private static final int LAYOUT_BOTTOMSHEETLIST = 29;

  private static final int LAYOUT_BOTTOMSHEETPACKAGESSELECT = 22;

  /**
   * 23 closes the bottom_sheet_ run. The next resource in name order, bottomsheet_deliver, takes
   * 24, which the switch and the put list both show directly after this one.
   */
  private static final int LAYOUT_BOTTOMSHEETPAYMENTSINFO = 23;

  private static final int LAYOUT_BOTTOMSHEETPRODUCTTYPE = 30;

  private static final int LAYOUT_BOTTOMSHEETSEARCHFILTER = 31;

  private static final int LAYOUT_BOTTOMSHEETUSECOUPON = 32;

  /**
   * The three coupon_list_ layouts take 33 to 35 in the order bottom_sheet, bottom_view_pager,
   * package_info. Within the first two, "bottom_sheet" sorts before "bottom_view" because 's'
   * sorts before 'v'.
   */
  private static final int LAYOUT_COUPONLISTBOTTOMSHEET = 33;

  private static final int LAYOUT_COUPONLISTBOTTOMVIEWPAGER = 34;

  private static final int LAYOUT_COUPONLISTPACKAGEINFO = 35;

  private static final int LAYOUT_DIALOGRATINGCONTAINER = 36;

  private static final int LAYOUT_DIALOGRATINGCONTENT = 37;

  private static final int LAYOUT_FRAGMENTADULTWARNING = 38;

  private static final int LAYOUT_FRAGMENTBASEWEBIVEW = 39;

  private static final int LAYOUT_FRAGMENTCAMERA2 = 40;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 41;

  private static final int LAYOUT_FRAGMENTCHECKOUTADDADDRESS = 42;

  private static final int LAYOUT_FRAGMENTCHECKOUTCVSRECEIVERINFO = 43;

  private static final int LAYOUT_FRAGMENTFLASHSALEXPROJ = 44;

  /**
   * fragment_item_projx (45) and fragment_item_projx_coordinatorlayout_test (46) share a prefix
   * but are distinct resources. The shorter name sorts first, which gives it the lower number.
   */
  private static final int LAYOUT_FRAGMENTITEMPROJX = 45;

  private static final int LAYOUT_FRAGMENTITEMPROJXCOORDINATORLAYOUTTEST = 46;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 47;

  private static final int LAYOUT_FRAGMENTORDERLISTALL = 48;

  private static final int LAYOUT_FRAGMENTORDERLISTEMPTY = 49;

  /**
   * The order list fragments take 48 (all), 49 (empty), 50 (main) and 51 (pending_all). Only
   * fragment_order_list_all and fragment_order_list_pending_all end in "all", and they accept
   * different tags.
   */
  private static final int LAYOUT_FRAGMENTORDERLISTMAIN = 50;

  private static final int LAYOUT_FRAGMENTORDERLISTPENDINGALL = 51;

  private static final int LAYOUT_FRAGMENTORDERREFUNDWEB = 52;

  private static final int LAYOUT_FRAGMENTPAYMENTWEBVIEW = 53;

  private static final int LAYOUT_FRAGMENTPHONECAPTCHAVERIFY = 54;

  private static final int LAYOUT_FRAGMENTPHONEVERIFY = 55;

  private static final int LAYOUT_FRAGMENTRETURNANDCANCELORDER = 56;

  private static final int LAYOUT_FRAGMENTUSERADDRESSLIST = 57;

  private static final int LAYOUT_FRAGMENTVOUCHERLISTAVAILABLE = 58;

  private static final int LAYOUT_FRAGMENTVOUCHERLISTEMPTY = 59;

  private static final int LAYOUT_FRAGMENTVOUCHERLISTMAIN = 60;

  private static final int LAYOUT_FRAGMENTVOUCHERLISTUNAVAILABLE = 61;

  private static final int LAYOUT_FRAGMENTXMAIN = 62;

  /**
   * fragment_x_user_dashboard (63) is unrelated in this class to row_x_user_dashboard_top_bar
   * (167) or the row_user_dashboard_ layouts. Each has its own number and tag.
   */
  private static final int LAYOUT_FRAGMENTXUSERDASHBOARD = 63;

  private static final int LAYOUT_HOMEBANNERVIEW = 64;

  private static final int LAYOUT_KYCACTIVITY = 65;

  private static final int LAYOUT_KYCFRAGMENT = 66;

  /**
   * The doubled "LAYOUT_LAYOUT" comes from the resource name layout_comparison_report, which
   * itself starts with "layout_". Its tag is therefore "layout/layout_comparison_report_0", with
   * "layout" twice.
   */
  private static final int LAYOUT_LAYOUTCOMPARISONREPORT = 67;

  private static final int LAYOUT_OVERLAYBACKGROUNDIMAGEVIEW = 68;

  private static final int LAYOUT_PACKAGELIST = 69;

  private static final int LAYOUT_PAGINGLOADINGPROGRESSBAR = 70;

  private static final int LAYOUT_PAYMENTMETHODBANKSCREDIT = 71;

  private static final int LAYOUT_PLACARDLAYOUT = 72;

  private static final int LAYOUT_REWARDTAGLAYOUT = 73;

  private static final int LAYOUT_ROWBANNERTWOVIEW = 74;

  private static final int LAYOUT_ROWCHECKOUTAUTOREGISTERCHECKBOX = 75;

  private static final int LAYOUT_ROWCHECKOUTPRICEGROUPDETAILDISCOUNT = 76;

  private static final int LAYOUT_ROWCHECKOUTPRICEGROUPDETAILNORMAL = 77;

  private static final int LAYOUT_ROWCHECKOUTPRICEGROUPDETAILPROMOTION = 78;

  private static final int LAYOUT_ROWCHECKOUTPRICEGROUPDETAILSUBTOTAL = 79;

  private static final int LAYOUT_ROWCOMMODITYPAGEDISCOUNT = 80;

  private static final int LAYOUT_ROWCOUPONAMOUNT = 81;

  private static final int LAYOUT_ROWFEEDBACKITEM = 82;

  private static final int LAYOUT_ROWGUAGUACARDCOUNTDOWN = 83;

  private static final int LAYOUT_ROWHOTSALEITEMS = 84;

  /**
   * The row_item_bottomsheet_ layouts take 85 to 94 and row_item_store takes 95, because 'b' sorts
   * before 's'. Inside the shippinganddistribution group, the suffixes distribution, package,
   * shipping and title give 91 to 94 alphabetically.
   */
  private static final int LAYOUT_ROWITEMBOTTOMSHEETPROMOTIONCOUPON = 85;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEDESCRIPTION = 86;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEIMAGE = 87;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEETITLE = 88;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFODESCRIPTION = 89;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFOTITLE = 90;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONDISTRIBUTION = 91;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONPACKAGE = 92;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONSHIPPING = 93;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONTITLE = 94;

  private static final int LAYOUT_ROWITEMSTORE = 95;

  private static final int LAYOUT_ROWLIMITEDCAMPAIGNNORITEM = 96;

  private static final int LAYOUT_ROWLIMITEDCAMPAIGNNORMALHOME = 97;

  /**
   * Declared before 98 but numbered 99. In the resource names, row_limited_campaign_sp_home_item
   * sorts before row_limited_campaign_special_home: after the shared "sp", '_' is compared with
   * 'e' and '_' is lower. Without underscores, "SPECIALHOME" sorts before "SPHOMEITEM" because 'E'
   * sorts before 'H', which puts this declaration first.
   */
  private static final int LAYOUT_ROWLIMITEDCAMPAIGNSPECIALHOME = 99;

  /**
   * 98, one less than the declaration above. The switch and the put list both place this layout
   * before special_home, in numeric order.
   */
  private static final int LAYOUT_ROWLIMITEDCAMPAIGNSPHOMEITEM = 98;

  private static final int LAYOUT_ROWMAINBRANCHSALEITEMPX = 100;

  private static final int LAYOUT_ROWMAINCATEGORYPX = 101;

  private static final int LAYOUT_ROWMAINCURATIONTHEMESCOMMODITIESLIST = 102;

  private static final int LAYOUT_ROWMAINCURATIONTHEMESLISTCOMMODITY = 103;

  private static final int LAYOUT_ROWMAINHOTITEMPX = 104;

  private static final int LAYOUT_ROWMAINHOTSEARCHESPX = 105;

  private static final int LAYOUT_ROWMAINLIGHTTHEMESCOMMODITIESLIST = 106;

  private static final int LAYOUT_ROWMAINLIGHTTHEMESLISTCOMMODITY = 107;

  /**
   * row_main_new_item_px gets 108 and row_main_new_items_px gets 109, because "item_" sorts before
   * "items" ('_' is lower than 's'). The two tags in getDataBinder differ by that single letter.
   */
  private static final int LAYOUT_ROWMAINNEWITEMPX = 108;

  private static final int LAYOUT_ROWMAINNEWITEMSPX = 109;

  private static final int LAYOUT_ROWMAINPOPPULAREVENTSPX = 110;

  private static final int LAYOUT_ROWMAINPREMIUMMERCHANTPX = 111;

  /**
   * row_main_recently_viewed_item (112) and row_main_recently_viewed_items (113) follow the same
   * rule as 108 and 109. The name without the trailing "s" sorts first and gets the lower number.
   */
  private static final int LAYOUT_ROWMAINRECENTLYVIEWEDITEM = 112;

  private static final int LAYOUT_ROWMAINRECENTLYVIEWEDITEMS = 113;

  private static final int LAYOUT_ROWMAINTHEMESLIST = 114;

  private static final int LAYOUT_ROWMYPOINTUSERCENTER = 115;

  private static final int LAYOUT_ROWNORMALACTIVITY = 116;

  private static final int LAYOUT_ROWORDERDETAIL = 117;

  private static final int LAYOUT_ROWORDERDETAILFORHOLDER = 118;

  private static final int LAYOUT_ROWORDERDETAILOVERSEAEXTRAFEE = 119;

  private static final int LAYOUT_ROWORDERDETAILPRODUCT = 120;

  private static final int LAYOUT_ROWORDERDETAILTITLEHEADER = 121;

  private static final int LAYOUT_ROWORDERDETAILVOUCHERBUTTON = 122;

  private static final int LAYOUT_ROWORDERLIST = 123;

  private static final int LAYOUT_ROWORDERLISTITEM = 124;

  private static final int LAYOUT_ROWOVERLAYIMAGE = 125;

  /**
   * row_package_list (126) and row_package_list_option (127) are separate from package_list (69).
   * Two layouts can share words yet sit far apart in the numbering because the leading "row_"
   * moves one of them much later in name order.
   */
  private static final int LAYOUT_ROWPACKAGELIST = 126;

  private static final int LAYOUT_ROWPACKAGELISTOPTION = 127;

  private static final int LAYOUT_ROWPAYMENTMETHODBANKS = 128;

  private static final int LAYOUT_ROWPERSONALIZEDADVANCEDSEARCHITEM = 129;

  private static final int LAYOUT_ROWPOINTPROMOTE = 130;

  private static final int LAYOUT_ROWPOPULAREVENTPX = 131;

  private static final int LAYOUT_ROWPREMIUMCOMMODITY = 132;

  private static final int LAYOUT_ROWPROFILE = 133;

  /**
   * Four recommend-product layouts exist: row_recommend_product 134, row_recy_recommend_product
   * 135, row_row_recommend_product 140 and row_row_recy_recommend_product 141. The "row_row_" pair
   * comes after the row_returnandcancelorder_ names (136 to 139) because "row" sorts after "ret".
   */
  private static final int LAYOUT_ROWRECOMMENDPRODUCT = 134;

  private static final int LAYOUT_ROWRECYRECOMMENDPRODUCT = 135;

  private static final int LAYOUT_ROWRETURNANDCANCELORDERITEM = 136;

  private static final int LAYOUT_ROWRETURNANDCANCELORDERSUBMIT = 137;

  private static final int LAYOUT_ROWRETURNANDCANCELORDERTITLE = 138;

  private static final int LAYOUT_ROWRETURNANDCANCELORDERWARNING = 139;

  private static final int LAYOUT_ROWROWRECOMMENDPRODUCT = 140;

  private static final int LAYOUT_ROWROWRECYRECOMMENDPRODUCT = 141;

  private static final int LAYOUT_ROWSHOPHEADER = 142;

  private static final int LAYOUT_ROWSHOPINFO = 143;

  private static final int LAYOUT_ROWSHOPTITLEHEADER = 144;

  /**
   * 146 rather than 145. The resource row_user_dash_board_login_register sorts ahead of every
   * row_user_dashboard_ name: after the shared "dash", '_' sorts before 'b'. It therefore takes
   * 145 and pushes the row_user_dashboard_ run to 146 through 154.
   */
  private static final int LAYOUT_ROWUSERDASHBOARDBANNERS = 146;

  private static final int LAYOUT_ROWUSERDASHBOARDCAMPAIGNS = 147;

  private static final int LAYOUT_ROWUSERDASHBOARDDAILYTASKLIST = 148;

  private static final int LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENT = 149;

  private static final int LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENTTAGS = 150;

  private static final int LAYOUT_ROWUSERDASHBOARDENTRANCE = 151;

  private static final int LAYOUT_ROWUSERDASHBOARDENTRANCES = 152;

  /**
   * 145 but declared after 152. Its underscore-free name, ROWUSERDASHBOARDLOGINREGISTER, sorts
   * after ROWUSERDASHBOARDENTRANCES ('L' after 'E'), even though its resource name sorts before
   * all of them.
   */
  private static final int LAYOUT_ROWUSERDASHBOARDLOGINREGISTER = 145;

  private static final int LAYOUT_ROWUSERDASHBOARDMAINENTRANCE = 153;

  private static final int LAYOUT_ROWUSERDASHBOARDMYPOINT = 154;

  private static final int LAYOUT_ROWVOUCHERDETAIL = 155;

  private static final int LAYOUT_ROWVOUCHERLIST = 156;

  private static final int LAYOUT_ROWVOUCHERLISTITEM = 157;

  private static final int LAYOUT_ROWXBANNERTWO = 158;

  private static final int LAYOUT_ROWXHOMEPAGESEARCHBAR = 159;

  private static final int LAYOUT_ROWXHOTCATEGORY = 160;

  private static final int LAYOUT_ROWXHOTCATEGORYSEARCHBAR = 161;

  private static final int LAYOUT_ROWXHOTSEARCH = 162;

  private static final int LAYOUT_ROWXMAINTITLE = 163;

  private static final int LAYOUT_ROWXPREMIUMMERCHANT = 164;

  private static final int LAYOUT_ROWXRVLAYOUTMANAGER = 165;

  private static final int LAYOUT_ROWXSEARCHBAR = 166;

  private static final int LAYOUT_ROWXUSERDASHBOARDTOPBAR = 167;

  /**
   * view_actionbar (168) and view_actionbar_search_activity (169) are two layouts; the shorter
   * name sorts first. The view_ group runs from 168 to 187 and the xproj_ group from 188 to 193.
   */
  private static final int LAYOUT_VIEWACTIONBAR = 168;

  private static final int LAYOUT_VIEWACTIONBARSEARCHACTIVITY = 169;

  private static final int LAYOUT_VIEWCHECKBOX = 170;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENT = 171;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTPRICEDETAILGROUPS = 172;

  private static final int LAYOUT_VIEWCHECKOUTREALNAMEAUTH = 173;

  private static final int LAYOUT_VIEWCHECKOUTSECTIONTITLE = 174;

  private static final int LAYOUT_VIEWDELIVERYSELECT = 175;

  private static final int LAYOUT_VIEWERRORFLASHSALE = 176;

  private static final int LAYOUT_VIEWICONCARTLAYOUTPROJX = 177;

  private static final int LAYOUT_VIEWICONNOTIFICATIONLAYOUTPROJX = 178;

  private static final int LAYOUT_VIEWICONPOINTLAYOUTPROJX = 179;

  private static final int LAYOUT_VIEWICONSETTINGSLAYOUTPROJX = 180;

  private static final int LAYOUT_VIEWONBOARDINGNOTIFICATIONALERT = 181;

  private static final int LAYOUT_VIEWOPTIONSELECT = 182;

  private static final int LAYOUT_VIEWPAYMENTSELECT = 183;

  private static final int LAYOUT_VIEWRECEIPTINFO = 184;

  private static final int LAYOUT_VIEWSELECTBUYERINFO = 185;

  private static final int LAYOUT_VIEWSELECTRECEIVEINFO = 186;

  private static final int LAYOUT_VIEWUSERDASHBOARDTASKPROGRESS = 187;

  private static final int LAYOUT_XPROJAUTOCOMPLETEACTIVITY = 188;

  private static final int LAYOUT_XPROJAUTOCOMPLETEFRAGMENT = 189;

  private static final int LAYOUT_XPROJGALLERYFRAGMENT = 190;

  private static final int LAYOUT_XPROJSEARCHACTIVITY = 191;

  private static final int LAYOUT_XPROJSEARCHFRAGMENT = 192;

  /**
   * 193 is the highest local number, and because 1 to 193 are all used, it is also the number of
   * layouts handled here. It matches the initial capacity 193 given to INTERNAL_LAYOUT_ID_LOOKUP
   * and to the tag map in InnerLayoutIdLookup. A new layout needs a new positive unique constant,
   * one put in the static block, one case in getDataBinder and one tag entry in
   * InnerLayoutIdLookup. The capacities are only sizing hints.
   */
  private static final int LAYOUT_XPROJUNBOXPHOTOFRAGMENT = 193;

  /**
   * Keys are R.layout resource ids and values are the local numbers. SparseIntArray.get(key)
   * returns 0 when the key is absent, so a layout from another module, or any unrelated int, maps
   * to 0 and getDataBinder returns null instead of throwing. 193 is the starting capacity; more
   * puts would grow the array. The field is static and written only in the block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(193);

  static {
    // Runs once during class initialization, before any method of this class can read the map. If
    // two R.layout fields held the same value, the later put would replace the earlier mapping and
    // one layout would resolve to the other's number. Distinct layout files get distinct resource
    // ids, so this does not happen while each file has its own line here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.actionbar_item_projx_buy123, LAYOUT_ACTIONBARITEMPROJXBUY123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.actionbar_item_projx_pcone, LAYOUT_ACTIONBARITEMPROJXPCONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.actionbar_limit_campaign, LAYOUT_ACTIONBARLIMITCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.activity_camera2, LAYOUT_ACTIVITYCAMERA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.activity_carousell_view, LAYOUT_ACTIVITYCAROUSELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.activity_check_out, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.activity_external_success, LAYOUT_ACTIVITYEXTERNALSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.activity_order_list_xproj, LAYOUT_ACTIVITYORDERLISTXPROJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.activity_vouchers_list, LAYOUT_ACTIVITYVOUCHERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.activity_xproj_review_list, LAYOUT_ACTIVITYXPROJREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.announcement_message, LAYOUT_ANNOUNCEMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.banner_campagin, LAYOUT_BANNERCAMPAGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.banner_view, LAYOUT_BANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_announcement_message, LAYOUT_BOTTOMSHEETANNOUNCEMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_checkout_methods_select_px, LAYOUT_BOTTOMSHEETCHECKOUTMETHODSSELECTPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_checkout_webview, LAYOUT_BOTTOMSHEETCHECKOUTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_extra_banner_info_webview, LAYOUT_BOTTOMSHEETEXTRABANNERINFOWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_guarantee_webview, LAYOUT_BOTTOMSHEETGUARANTEEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_image_source_chooser, LAYOUT_BOTTOMSHEETIMAGESOURCECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_incentive_popup, LAYOUT_BOTTOMSHEETINCENTIVEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_line_points_feedback, LAYOUT_BOTTOMSHEETLINEPOINTSFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_packages_select, LAYOUT_BOTTOMSHEETPACKAGESSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottom_sheet_payments_info, LAYOUT_BOTTOMSHEETPAYMENTSINFO);
    // Because the puts follow resource-name order, the values read 23, 24, 25 from one line to the
    // next, unlike the constant declarations, where 24 and 25 sit among the 16 to 20 block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottomsheet_deliver, LAYOUT_BOTTOMSHEETDELIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottomsheet_item_payment, LAYOUT_BOTTOMSHEETITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottomsheet_item_relatedevent, LAYOUT_BOTTOMSHEETITEMRELATEDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottomsheet_item_relatedguarantee, LAYOUT_BOTTOMSHEETITEMRELATEDGUARANTEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottomsheet_item_shipmentanddistribution, LAYOUT_BOTTOMSHEETITEMSHIPMENTANDDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottomsheet_list, LAYOUT_BOTTOMSHEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottomsheet_product_type, LAYOUT_BOTTOMSHEETPRODUCTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottomsheet_search_filter, LAYOUT_BOTTOMSHEETSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.bottomsheet_usecoupon, LAYOUT_BOTTOMSHEETUSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.coupon_list_bottom_sheet, LAYOUT_COUPONLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.coupon_list_bottom_view_pager, LAYOUT_COUPONLISTBOTTOMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.coupon_list_package_info, LAYOUT_COUPONLISTPACKAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.dialog_rating_container, LAYOUT_DIALOGRATINGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.dialog_rating_content, LAYOUT_DIALOGRATINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_adult_warning, LAYOUT_FRAGMENTADULTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_base_webivew, LAYOUT_FRAGMENTBASEWEBIVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_camera2, LAYOUT_FRAGMENTCAMERA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_checkout_add_address, LAYOUT_FRAGMENTCHECKOUTADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_checkout_cvs_receiver_info, LAYOUT_FRAGMENTCHECKOUTCVSRECEIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_flash_sale_xproj, LAYOUT_FRAGMENTFLASHSALEXPROJ);
    // Two keys with a shared name prefix are still unrelated ints to SparseIntArray.
    // fragment_item_projx maps to 45 and the coordinatorlayout_test variant on the next line maps
    // to 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_item_projx, LAYOUT_FRAGMENTITEMPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_item_projx_coordinatorlayout_test, LAYOUT_FRAGMENTITEMPROJXCOORDINATORLAYOUTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_order_list_all, LAYOUT_FRAGMENTORDERLISTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_order_list_empty, LAYOUT_FRAGMENTORDERLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_order_list_main, LAYOUT_FRAGMENTORDERLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_order_list_pending_all, LAYOUT_FRAGMENTORDERLISTPENDINGALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_order_refund_web, LAYOUT_FRAGMENTORDERREFUNDWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_payment_webview, LAYOUT_FRAGMENTPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_phone_captcha_verify, LAYOUT_FRAGMENTPHONECAPTCHAVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_phone_verify, LAYOUT_FRAGMENTPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_returnandcancelorder, LAYOUT_FRAGMENTRETURNANDCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_user_address_list, LAYOUT_FRAGMENTUSERADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_voucher_list_available, LAYOUT_FRAGMENTVOUCHERLISTAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_voucher_list_empty, LAYOUT_FRAGMENTVOUCHERLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_voucher_list_main, LAYOUT_FRAGMENTVOUCHERLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_voucher_list_unavailable, LAYOUT_FRAGMENTVOUCHERLISTUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_x_main, LAYOUT_FRAGMENTXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.fragment_x_user_dashboard, LAYOUT_FRAGMENTXUSERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.home_banner_view, LAYOUT_HOMEBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.kyc_activity, LAYOUT_KYCACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.kyc_fragment, LAYOUT_KYCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.layout_comparison_report, LAYOUT_LAYOUTCOMPARISONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.overlay_background_imageview, LAYOUT_OVERLAYBACKGROUNDIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.package_list, LAYOUT_PACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.paging_loading_progress_bar, LAYOUT_PAGINGLOADINGPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.payment_method_banks_credit, LAYOUT_PAYMENTMETHODBANKSCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.placard_layout, LAYOUT_PLACARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.reward_tag_layout, LAYOUT_REWARDTAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_banner_two_view, LAYOUT_ROWBANNERTWOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_checkout_auto_register_checkbox, LAYOUT_ROWCHECKOUTAUTOREGISTERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_checkout_price_group_detail_discount, LAYOUT_ROWCHECKOUTPRICEGROUPDETAILDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_checkout_price_group_detail_normal, LAYOUT_ROWCHECKOUTPRICEGROUPDETAILNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_checkout_price_group_detail_promotion, LAYOUT_ROWCHECKOUTPRICEGROUPDETAILPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_checkout_price_group_detail_subtotal, LAYOUT_ROWCHECKOUTPRICEGROUPDETAILSUBTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_commodity_page_discount, LAYOUT_ROWCOMMODITYPAGEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_coupon_amount, LAYOUT_ROWCOUPONAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_feedback_item, LAYOUT_ROWFEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_guaguacard_countdown, LAYOUT_ROWGUAGUACARDCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_hot_sale_items, LAYOUT_ROWHOTSALEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_promotion_coupon, LAYOUT_ROWITEMBOTTOMSHEETPROMOTIONCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_relatedguarantee_description, LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_relatedguarantee_image, LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_relatedguarantee_title, LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_shipmentinfo_description, LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFODESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_shipmentinfo_title, LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_distribution, LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_package, LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_shipping, LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_title, LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_item_store, LAYOUT_ROWITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_limited_campaign_nor_item, LAYOUT_ROWLIMITEDCAMPAIGNNORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_limited_campaign_normal_home, LAYOUT_ROWLIMITEDCAMPAIGNNORMALHOME);
    // The values here go 98 then 99, matching resource-name order, while the constants above are
    // declared 99 then 98.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_limited_campaign_sp_home_item, LAYOUT_ROWLIMITEDCAMPAIGNSPHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_limited_campaign_special_home, LAYOUT_ROWLIMITEDCAMPAIGNSPECIALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_branch_sale_item_px, LAYOUT_ROWMAINBRANCHSALEITEMPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_category_px, LAYOUT_ROWMAINCATEGORYPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_curation_themes_commodities_list, LAYOUT_ROWMAINCURATIONTHEMESCOMMODITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_curation_themes_list_commodity, LAYOUT_ROWMAINCURATIONTHEMESLISTCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_hot_item_px, LAYOUT_ROWMAINHOTITEMPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_hot_searches_px, LAYOUT_ROWMAINHOTSEARCHESPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_light_themes_commodities_list, LAYOUT_ROWMAINLIGHTTHEMESCOMMODITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_light_themes_list_commodity, LAYOUT_ROWMAINLIGHTTHEMESLISTCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_new_item_px, LAYOUT_ROWMAINNEWITEMPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_new_items_px, LAYOUT_ROWMAINNEWITEMSPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_poppular_events_px, LAYOUT_ROWMAINPOPPULAREVENTSPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_premium_merchant_px, LAYOUT_ROWMAINPREMIUMMERCHANTPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_recently_viewed_item, LAYOUT_ROWMAINRECENTLYVIEWEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_recently_viewed_items, LAYOUT_ROWMAINRECENTLYVIEWEDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_main_themes_list, LAYOUT_ROWMAINTHEMESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_my_point_user_center, LAYOUT_ROWMYPOINTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_normal_activity, LAYOUT_ROWNORMALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_order_detail, LAYOUT_ROWORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_order_detail_for_holder, LAYOUT_ROWORDERDETAILFORHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_order_detail_oversea_extra_fee, LAYOUT_ROWORDERDETAILOVERSEAEXTRAFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_order_detail_product, LAYOUT_ROWORDERDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_order_detail_title_header, LAYOUT_ROWORDERDETAILTITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_order_detail_voucher_button, LAYOUT_ROWORDERDETAILVOUCHERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_order_list, LAYOUT_ROWORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_order_list_item, LAYOUT_ROWORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_overlay_image, LAYOUT_ROWOVERLAYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_package_list, LAYOUT_ROWPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_package_list_option, LAYOUT_ROWPACKAGELISTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_payment_method_banks, LAYOUT_ROWPAYMENTMETHODBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_personalized_advanced_search_item, LAYOUT_ROWPERSONALIZEDADVANCEDSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_point_promote, LAYOUT_ROWPOINTPROMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_popular_event_px, LAYOUT_ROWPOPULAREVENTPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_premium_commodity, LAYOUT_ROWPREMIUMCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_profile, LAYOUT_ROWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_recommend_product, LAYOUT_ROWRECOMMENDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_recy_recommend_product, LAYOUT_ROWRECYRECOMMENDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_returnandcancelorder_item, LAYOUT_ROWRETURNANDCANCELORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_returnandcancelorder_submit, LAYOUT_ROWRETURNANDCANCELORDERSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_returnandcancelorder_title, LAYOUT_ROWRETURNANDCANCELORDERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_returnandcancelorder_warning, LAYOUT_ROWRETURNANDCANCELORDERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_row_recommend_product, LAYOUT_ROWROWRECOMMENDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_row_recy_recommend_product, LAYOUT_ROWROWRECYRECOMMENDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_shop_header, LAYOUT_ROWSHOPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_shop_info, LAYOUT_ROWSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_shop_title_header, LAYOUT_ROWSHOPTITLEHEADER);
    // 145 is put between 144 and 146 because the resource name row_user_dash_board_login_register
    // sorts before the row_user_dashboard_ names that follow it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dash_board_login_register, LAYOUT_ROWUSERDASHBOARDLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dashboard_banners, LAYOUT_ROWUSERDASHBOARDBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dashboard_campaigns, LAYOUT_ROWUSERDASHBOARDCAMPAIGNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dashboard_daily_task_list, LAYOUT_ROWUSERDASHBOARDDAILYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dashboard_daily_task_list_element, LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dashboard_daily_task_list_element_tags, LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dashboard_entrance, LAYOUT_ROWUSERDASHBOARDENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dashboard_entrances, LAYOUT_ROWUSERDASHBOARDENTRANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dashboard_main_entrance, LAYOUT_ROWUSERDASHBOARDMAINENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_user_dashboard_my_point, LAYOUT_ROWUSERDASHBOARDMYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_voucher_detail, LAYOUT_ROWVOUCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_voucher_list, LAYOUT_ROWVOUCHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_voucher_list_item, LAYOUT_ROWVOUCHERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_banner_two, LAYOUT_ROWXBANNERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_homepage_search_bar, LAYOUT_ROWXHOMEPAGESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_hot_category, LAYOUT_ROWXHOTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_hot_category_search_bar, LAYOUT_ROWXHOTCATEGORYSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_hot_search, LAYOUT_ROWXHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_main_title, LAYOUT_ROWXMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_premium_merchant, LAYOUT_ROWXPREMIUMMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_rv_layoutmanager, LAYOUT_ROWXRVLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_search_bar, LAYOUT_ROWXSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.row_x_user_dashboard_top_bar, LAYOUT_ROWXUSERDASHBOARDTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_actionbar, LAYOUT_VIEWACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_actionbar_search_activity, LAYOUT_VIEWACTIONBARSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_checkbox, LAYOUT_VIEWCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_checkout_payment, LAYOUT_VIEWCHECKOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_checkout_payment_price_detail_groups, LAYOUT_VIEWCHECKOUTPAYMENTPRICEDETAILGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_checkout_real_name_auth, LAYOUT_VIEWCHECKOUTREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_checkout_section_title, LAYOUT_VIEWCHECKOUTSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_delivery_select, LAYOUT_VIEWDELIVERYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_error_flash_sale, LAYOUT_VIEWERRORFLASHSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_icon_cart_layout_projx, LAYOUT_VIEWICONCARTLAYOUTPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_icon_notification_layout_projx, LAYOUT_VIEWICONNOTIFICATIONLAYOUTPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_icon_point_layout_projx, LAYOUT_VIEWICONPOINTLAYOUTPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_icon_settings_layout_projx, LAYOUT_VIEWICONSETTINGSLAYOUTPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_onboarding_notification_alert, LAYOUT_VIEWONBOARDINGNOTIFICATIONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_option_select, LAYOUT_VIEWOPTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_payment_select, LAYOUT_VIEWPAYMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_receipt_info, LAYOUT_VIEWRECEIPTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_select_buyer_info, LAYOUT_VIEWSELECTBUYERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_select_receive_info, LAYOUT_VIEWSELECTRECEIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.view_user_dashboard_task_progress, LAYOUT_VIEWUSERDASHBOARDTASKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.xproj_auto_complete_activity, LAYOUT_XPROJAUTOCOMPLETEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.xproj_auto_complete_fragment, LAYOUT_XPROJAUTOCOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.xproj_gallery_fragment, LAYOUT_XPROJGALLERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.xproj_search_activity, LAYOUT_XPROJSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.xproj_search_fragment, LAYOUT_XPROJSEARCHFRAGMENT);
    // Last put, with local number 193; after this block the map holds the module's full set of
    // layout resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradadex.projectx.R.layout.xproj_unbox_photo_fragment, LAYOUT_XPROJUNBOXPHOTOFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId = R.layout.row_profile gives 133. A resource id belonging to another
    // module is absent from the map and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled. 0 skips straight to the final return null without
    // touching the view, so an unknown layout never throws here, even when its view has no tag.
    if(localizedLayoutId > 0) {
      // getTag returns Object, and each case compares it with a String literal through equals on
      // the literal. A tag of any other type, such as an Integer, is simply unequal and reaches
      // that case's IllegalArgumentException rather than a ClassCastException.
      final Object tag = view.getTag();
      // Checked before the switch so that a missing tag gets its own message and exception type.
      // Without this check, every case would report the view as having an invalid tag with
      // "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case is its own braced block that either returns or throws, so no case falls through
      // into the next. Cases are listed by local number; their order has no effect on the result.
      switch(localizedLayoutId) {
        // A view whose tag is exactly the string on the next line yields the binding. equals is
        // exact and case-sensitive, so a tag with another suffix, different letter case or
        // trailing whitespace is rejected by the throw below. The string is "layout/", then the
        // resource name, then "_0"; the same strings are the keys of InnerLayoutIdLookup.
        case  LAYOUT_ACTIONBARITEMPROJXBUY123: {
          if ("layout/actionbar_item_projx_buy123_0".equals(tag)) {
            return new ActionbarItemProjxBuy123BindingImpl(component, view);
          }
          // The message embeds the received tag through string concatenation, so a root inflated
          // from a different layout shows what it carried. For example, a checkbox root reaching
          // this case would report "Received: layout/view_checkbox_0".
          throw new IllegalArgumentException("The tag for actionbar_item_projx_buy123 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBARITEMPROJXPCONE: {
          if ("layout/actionbar_item_projx_pcone_0".equals(tag)) {
            return new ActionbarItemProjxPconeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_item_projx_pcone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBARLIMITCAMPAIGN: {
          if ("layout/actionbar_limit_campaign_0".equals(tag)) {
            return new ActionbarLimitCampaignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_limit_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA2: {
          if ("layout/activity_camera2_0".equals(tag)) {
            return new ActivityCamera2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAROUSELLVIEW: {
          if ("layout/activity_carousell_view_0".equals(tag)) {
            return new ActivityCarousellViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carousell_view is invalid. Received: " + tag);
        }
        // The accepted tag spells "check_out" with an underscore even though the constant says
        // CHECKOUT. A root tagged "layout/activity_checkout_0" would be rejected here.
        case  LAYOUT_ACTIVITYCHECKOUT: {
          if ("layout/activity_check_out_0".equals(tag)) {
            return new ActivityCheckOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTERNALSUCCESS: {
          if ("layout/activity_external_success_0".equals(tag)) {
            return new ActivityExternalSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_external_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLISTXPROJ: {
          if ("layout/activity_order_list_xproj_0".equals(tag)) {
            return new ActivityOrderListXprojBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list_xproj is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERSLIST: {
          if ("layout/activity_vouchers_list_0".equals(tag)) {
            return new ActivityVouchersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vouchers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXPROJREVIEWLIST: {
          if ("layout/activity_xproj_review_list_0".equals(tag)) {
            return new ActivityXprojReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xproj_review_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTMESSAGE: {
          if ("layout/announcement_message_0".equals(tag)) {
            return new AnnouncementMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_message is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCAMPAGIN: {
          if ("layout/banner_campagin_0".equals(tag)) {
            return new BannerCampaginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_campagin is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERVIEW: {
          if ("layout/banner_view_0".equals(tag)) {
            return new BannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETANNOUNCEMENTMESSAGE: {
          if ("layout/bottom_sheet_announcement_message_0".equals(tag)) {
            return new BottomSheetAnnouncementMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_announcement_message is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHECKOUTMETHODSSELECTPX: {
          if ("layout/bottom_sheet_checkout_methods_select_px_0".equals(tag)) {
            return new BottomSheetCheckoutMethodsSelectPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_checkout_methods_select_px is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHECKOUTWEBVIEW: {
          if ("layout/bottom_sheet_checkout_webview_0".equals(tag)) {
            return new BottomSheetCheckoutWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_checkout_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEXTRABANNERINFOWEBVIEW: {
          if ("layout/bottom_sheet_extra_banner_info_webview_0".equals(tag)) {
            return new BottomSheetExtraBannerInfoWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_extra_banner_info_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGUARANTEEWEBVIEW: {
          if ("layout/bottom_sheet_guarantee_webview_0".equals(tag)) {
            return new BottomSheetGuaranteeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_guarantee_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETIMAGESOURCECHOOSER: {
          if ("layout/bottom_sheet_image_source_chooser_0".equals(tag)) {
            return new BottomSheetImageSourceChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_image_source_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETINCENTIVEPOPUP: {
          if ("layout/bottom_sheet_incentive_popup_0".equals(tag)) {
            return new BottomSheetIncentivePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_incentive_popup is invalid. Received: " + tag);
        }
        // Numeric order puts this case, 21, right after 20 and before 22, even though its constant
        // is declared after 28.
        case  LAYOUT_BOTTOMSHEETLINEPOINTSFEEDBACK: {
          if ("layout/bottom_sheet_line_points_feedback_0".equals(tag)) {
            return new BottomSheetLinePointsFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_line_points_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPACKAGESSELECT: {
          if ("layout/bottom_sheet_packages_select_0".equals(tag)) {
            return new BottomSheetPackagesSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_packages_select is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPAYMENTSINFO: {
          if ("layout/bottom_sheet_payments_info_0".equals(tag)) {
            return new BottomSheetPaymentsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_payments_info is invalid. Received: " + tag);
        }
        // This case sits after 23 and before 25 because the switch follows numeric order, the same
        // order as the static block's puts. It does not follow the constant declarations.
        case  LAYOUT_BOTTOMSHEETDELIVER: {
          if ("layout/bottomsheet_deliver_0".equals(tag)) {
            return new BottomsheetDeliverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_deliver is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETITEMPAYMENT: {
          if ("layout/bottomsheet_item_payment_0".equals(tag)) {
            return new BottomsheetItemPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_item_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETITEMRELATEDEVENT: {
          if ("layout/bottomsheet_item_relatedevent_0".equals(tag)) {
            return new BottomsheetItemRelatedeventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_item_relatedevent is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETITEMRELATEDGUARANTEE: {
          if ("layout/bottomsheet_item_relatedguarantee_0".equals(tag)) {
            return new BottomsheetItemRelatedguaranteeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_item_relatedguarantee is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETITEMSHIPMENTANDDISTRIBUTION: {
          if ("layout/bottomsheet_item_shipmentanddistribution_0".equals(tag)) {
            return new BottomsheetItemShipmentanddistributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_item_shipmentanddistribution is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLIST: {
          if ("layout/bottomsheet_list_0".equals(tag)) {
            return new BottomsheetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPRODUCTTYPE: {
          if ("layout/bottomsheet_product_type_0".equals(tag)) {
            return new BottomsheetProductTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_product_type is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSEARCHFILTER: {
          if ("layout/bottomsheet_search_filter_0".equals(tag)) {
            return new BottomsheetSearchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETUSECOUPON: {
          if ("layout/bottomsheet_usecoupon_0".equals(tag)) {
            return new BottomsheetUsecouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_usecoupon is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONLISTBOTTOMSHEET: {
          if ("layout/coupon_list_bottom_sheet_0".equals(tag)) {
            return new CouponListBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_list_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONLISTBOTTOMVIEWPAGER: {
          if ("layout/coupon_list_bottom_view_pager_0".equals(tag)) {
            return new CouponListBottomViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_list_bottom_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONLISTPACKAGEINFO: {
          if ("layout/coupon_list_package_info_0".equals(tag)) {
            return new CouponListPackageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_list_package_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATINGCONTAINER: {
          if ("layout/dialog_rating_container_0".equals(tag)) {
            return new DialogRatingContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATINGCONTENT: {
          if ("layout/dialog_rating_content_0".equals(tag)) {
            return new DialogRatingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADULTWARNING: {
          if ("layout/fragment_adult_warning_0".equals(tag)) {
            return new FragmentAdultWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adult_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEWEBIVEW: {
          if ("layout/fragment_base_webivew_0".equals(tag)) {
            return new FragmentBaseWebivewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_webivew is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA2: {
          if ("layout/fragment_camera2_0".equals(tag)) {
            return new FragmentCamera2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera2 is invalid. Received: " + tag);
        }
        // Matching is exact, not by prefix: a root tagged "layout/fragment_checkout_add_address_0"
        // reaching case 41 throws here. That layout has its own case, 42, directly below.
        case  LAYOUT_FRAGMENTCHECKOUT: {
          if ("layout/fragment_checkout_0".equals(tag)) {
            return new FragmentCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTADDADDRESS: {
          if ("layout/fragment_checkout_add_address_0".equals(tag)) {
            return new FragmentCheckoutAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTCVSRECEIVERINFO: {
          if ("layout/fragment_checkout_cvs_receiver_info_0".equals(tag)) {
            return new FragmentCheckoutCvsReceiverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_cvs_receiver_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLASHSALEXPROJ: {
          if ("layout/fragment_flash_sale_xproj_0".equals(tag)) {
            return new FragmentFlashSaleXprojBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flash_sale_xproj is invalid. Received: " + tag);
        }
        // fragment_item_projx (45) and fragment_item_projx_coordinatorlayout_test (46) have
        // separate cases and separate binding classes. The longer tag does not satisfy this case.
        case  LAYOUT_FRAGMENTITEMPROJX: {
          if ("layout/fragment_item_projx_0".equals(tag)) {
            return new FragmentItemProjxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_projx is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMPROJXCOORDINATORLAYOUTTEST: {
          if ("layout/fragment_item_projx_coordinatorlayout_test_0".equals(tag)) {
            return new FragmentItemProjxCoordinatorlayoutTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_projx_coordinatorlayout_test is invalid. Received: " + tag);
        }
        // fragment_order_detail (47) and row_order_detail (117) share words but not tags. Each
        // accepts only the tag spelled from its own resource name, so passing one layout's view
        // with the other's id throws.
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        // The four order list fragments, 48 to 51, each accept one tag. Because of the "pending_"
        // part, "layout/fragment_order_list_all_0" and "layout/fragment_order_list_pending_all_0"
        // never match each other.
        case  LAYOUT_FRAGMENTORDERLISTALL: {
          if ("layout/fragment_order_list_all_0".equals(tag)) {
            return new FragmentOrderListAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLISTEMPTY: {
          if ("layout/fragment_order_list_empty_0".equals(tag)) {
            return new FragmentOrderListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLISTMAIN: {
          if ("layout/fragment_order_list_main_0".equals(tag)) {
            return new FragmentOrderListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLISTPENDINGALL: {
          if ("layout/fragment_order_list_pending_all_0".equals(tag)) {
            return new FragmentOrderListPendingAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list_pending_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERREFUNDWEB: {
          if ("layout/fragment_order_refund_web_0".equals(tag)) {
            return new FragmentOrderRefundWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_refund_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTWEBVIEW: {
          if ("layout/fragment_payment_webview_0".equals(tag)) {
            return new FragmentPaymentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONECAPTCHAVERIFY: {
          if ("layout/fragment_phone_captcha_verify_0".equals(tag)) {
            return new FragmentPhoneCaptchaVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_captcha_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEVERIFY: {
          if ("layout/fragment_phone_verify_0".equals(tag)) {
            return new FragmentPhoneVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNANDCANCELORDER: {
          if ("layout/fragment_returnandcancelorder_0".equals(tag)) {
            return new FragmentReturnandcancelorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_returnandcancelorder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERADDRESSLIST: {
          if ("layout/fragment_user_address_list_0".equals(tag)) {
            return new FragmentUserAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_address_list is invalid. Received: " + tag);
        }
        // The voucher list fragments take 58 to 61 in the order available, empty, main,
        // unavailable. "available" and "unavailable" are distinct tags, so neither case accepts
        // the other's view.
        case  LAYOUT_FRAGMENTVOUCHERLISTAVAILABLE: {
          if ("layout/fragment_voucher_list_available_0".equals(tag)) {
            return new FragmentVoucherListAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_list_available is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERLISTEMPTY: {
          if ("layout/fragment_voucher_list_empty_0".equals(tag)) {
            return new FragmentVoucherListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERLISTMAIN: {
          if ("layout/fragment_voucher_list_main_0".equals(tag)) {
            return new FragmentVoucherListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_list_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERLISTUNAVAILABLE: {
          if ("layout/fragment_voucher_list_unavailable_0".equals(tag)) {
            return new FragmentVoucherListUnavailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_list_unavailable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXMAIN: {
          if ("layout/fragment_x_main_0".equals(tag)) {
            return new FragmentXMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_x_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXUSERDASHBOARD: {
          if ("layout/fragment_x_user_dashboard_0".equals(tag)) {
            return new FragmentXUserDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_x_user_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBANNERVIEW: {
          if ("layout/home_banner_view_0".equals(tag)) {
            return new HomeBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_view is invalid. Received: " + tag);
        }
        // kyc_activity (65) and kyc_fragment (66) are two layouts with two binding classes. The
        // tag decides which class is built, and it must agree with layoutId or the call throws.
        case  LAYOUT_KYCACTIVITY: {
          if ("layout/kyc_activity_0".equals(tag)) {
            return new KycActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kyc_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_KYCFRAGMENT: {
          if ("layout/kyc_fragment_0".equals(tag)) {
            return new KycFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kyc_fragment is invalid. Received: " + tag);
        }
        // The accepted tag begins "layout/layout_" because the resource name itself starts with
        // "layout_"; a tag with a single "layout/" prefix followed by "comparison_report" is
        // rejected.
        case  LAYOUT_LAYOUTCOMPARISONREPORT: {
          if ("layout/layout_comparison_report_0".equals(tag)) {
            return new LayoutComparisonReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comparison_report is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYBACKGROUNDIMAGEVIEW: {
          if ("layout/overlay_background_imageview_0".equals(tag)) {
            return new OverlayBackgroundImageviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_background_imageview is invalid. Received: " + tag);
        }
        // package_list (69) and row_package_list (126) are unrelated here: "layout/package_list_0"
        // is accepted only in this case, and the row variant only in case 126.
        case  LAYOUT_PACKAGELIST: {
          if ("layout/package_list_0".equals(tag)) {
            return new PackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGINGLOADINGPROGRESSBAR: {
          if ("layout/paging_loading_progress_bar_0".equals(tag)) {
            return new PagingLoadingProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paging_loading_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMETHODBANKSCREDIT: {
          if ("layout/payment_method_banks_credit_0".equals(tag)) {
            return new PaymentMethodBanksCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_banks_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACARDLAYOUT: {
          if ("layout/placard_layout_0".equals(tag)) {
            return new PlacardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for placard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDTAGLAYOUT: {
          if ("layout/reward_tag_layout_0".equals(tag)) {
            return new RewardTagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_tag_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBANNERTWOVIEW: {
          if ("layout/row_banner_two_view_0".equals(tag)) {
            return new RowBannerTwoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_banner_two_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHECKOUTAUTOREGISTERCHECKBOX: {
          if ("layout/row_checkout_auto_register_checkbox_0".equals(tag)) {
            return new RowCheckoutAutoRegisterCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_checkout_auto_register_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHECKOUTPRICEGROUPDETAILDISCOUNT: {
          if ("layout/row_checkout_price_group_detail_discount_0".equals(tag)) {
            return new RowCheckoutPriceGroupDetailDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_checkout_price_group_detail_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHECKOUTPRICEGROUPDETAILNORMAL: {
          if ("layout/row_checkout_price_group_detail_normal_0".equals(tag)) {
            return new RowCheckoutPriceGroupDetailNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_checkout_price_group_detail_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHECKOUTPRICEGROUPDETAILPROMOTION: {
          if ("layout/row_checkout_price_group_detail_promotion_0".equals(tag)) {
            return new RowCheckoutPriceGroupDetailPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_checkout_price_group_detail_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHECKOUTPRICEGROUPDETAILSUBTOTAL: {
          if ("layout/row_checkout_price_group_detail_subtotal_0".equals(tag)) {
            return new RowCheckoutPriceGroupDetailSubtotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_checkout_price_group_detail_subtotal is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCOMMODITYPAGEDISCOUNT: {
          if ("layout/row_commodity_page_discount_0".equals(tag)) {
            return new RowCommodityPageDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_commodity_page_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCOUPONAMOUNT: {
          if ("layout/row_coupon_amount_0".equals(tag)) {
            return new RowCouponAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_coupon_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFEEDBACKITEM: {
          if ("layout/row_feedback_item_0".equals(tag)) {
            return new RowFeedbackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_feedback_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGUAGUACARDCOUNTDOWN: {
          if ("layout/row_guaguacard_countdown_0".equals(tag)) {
            return new RowGuaguacardCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_guaguacard_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOTSALEITEMS: {
          if ("layout/row_hot_sale_items_0".equals(tag)) {
            return new RowHotSaleItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_hot_sale_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETPROMOTIONCOUPON: {
          if ("layout/row_item_bottomsheet_promotion_coupon_0".equals(tag)) {
            return new RowItemBottomsheetPromotionCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_promotion_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEDESCRIPTION: {
          if ("layout/row_item_bottomsheet_relatedguarantee_description_0".equals(tag)) {
            return new RowItemBottomsheetRelatedguaranteeDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_relatedguarantee_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEIMAGE: {
          if ("layout/row_item_bottomsheet_relatedguarantee_image_0".equals(tag)) {
            return new RowItemBottomsheetRelatedguaranteeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_relatedguarantee_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEETITLE: {
          if ("layout/row_item_bottomsheet_relatedguarantee_title_0".equals(tag)) {
            return new RowItemBottomsheetRelatedguaranteeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_relatedguarantee_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFODESCRIPTION: {
          if ("layout/row_item_bottomsheet_shipmentinfo_description_0".equals(tag)) {
            return new RowItemBottomsheetShipmentinfoDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_shipmentinfo_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFOTITLE: {
          if ("layout/row_item_bottomsheet_shipmentinfo_title_0".equals(tag)) {
            return new RowItemBottomsheetShipmentinfoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_shipmentinfo_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONDISTRIBUTION: {
          if ("layout/row_item_bottomsheet_shippinganddistribution_distribution_0".equals(tag)) {
            return new RowItemBottomsheetShippinganddistributionDistributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_shippinganddistribution_distribution is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONPACKAGE: {
          if ("layout/row_item_bottomsheet_shippinganddistribution_package_0".equals(tag)) {
            return new RowItemBottomsheetShippinganddistributionPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_shippinganddistribution_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONSHIPPING: {
          if ("layout/row_item_bottomsheet_shippinganddistribution_shipping_0".equals(tag)) {
            return new RowItemBottomsheetShippinganddistributionShippingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_shippinganddistribution_shipping is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONTITLE: {
          if ("layout/row_item_bottomsheet_shippinganddistribution_title_0".equals(tag)) {
            return new RowItemBottomsheetShippinganddistributionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_bottomsheet_shippinganddistribution_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMSTORE: {
          if ("layout/row_item_store_0".equals(tag)) {
            return new RowItemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLIMITEDCAMPAIGNNORITEM: {
          if ("layout/row_limited_campaign_nor_item_0".equals(tag)) {
            return new RowLimitedCampaignNorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_limited_campaign_nor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLIMITEDCAMPAIGNNORMALHOME: {
          if ("layout/row_limited_campaign_normal_home_0".equals(tag)) {
            return new RowLimitedCampaignNormalHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_limited_campaign_normal_home is invalid. Received: " + tag);
        }
        // Case 98 comes before case 99 even though the constants are declared the other way round;
        // the switch follows the numbers.
        case  LAYOUT_ROWLIMITEDCAMPAIGNSPHOMEITEM: {
          if ("layout/row_limited_campaign_sp_home_item_0".equals(tag)) {
            return new RowLimitedCampaignSpHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_limited_campaign_sp_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLIMITEDCAMPAIGNSPECIALHOME: {
          if ("layout/row_limited_campaign_special_home_0".equals(tag)) {
            return new RowLimitedCampaignSpecialHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_limited_campaign_special_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINBRANCHSALEITEMPX: {
          if ("layout/row_main_branch_sale_item_px_0".equals(tag)) {
            return new RowMainBranchSaleItemPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_branch_sale_item_px is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINCATEGORYPX: {
          if ("layout/row_main_category_px_0".equals(tag)) {
            return new RowMainCategoryPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_category_px is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINCURATIONTHEMESCOMMODITIESLIST: {
          if ("layout/row_main_curation_themes_commodities_list_0".equals(tag)) {
            return new RowMainCurationThemesCommoditiesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_curation_themes_commodities_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINCURATIONTHEMESLISTCOMMODITY: {
          if ("layout/row_main_curation_themes_list_commodity_0".equals(tag)) {
            return new RowMainCurationThemesListCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_curation_themes_list_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINHOTITEMPX: {
          if ("layout/row_main_hot_item_px_0".equals(tag)) {
            return new RowMainHotItemPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_hot_item_px is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINHOTSEARCHESPX: {
          if ("layout/row_main_hot_searches_px_0".equals(tag)) {
            return new RowMainHotSearchesPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_hot_searches_px is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINLIGHTTHEMESCOMMODITIESLIST: {
          if ("layout/row_main_light_themes_commodities_list_0".equals(tag)) {
            return new RowMainLightThemesCommoditiesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_light_themes_commodities_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINLIGHTTHEMESLISTCOMMODITY: {
          if ("layout/row_main_light_themes_list_commodity_0".equals(tag)) {
            return new RowMainLightThemesListCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_light_themes_list_commodity is invalid. Received: " + tag);
        }
        // Tags for 108 and 109 differ only by the "s" of "items", so an inflated root passed with
        // the wrong one of these two ids fails with IllegalArgumentException rather than producing
        // the other binding.
        case  LAYOUT_ROWMAINNEWITEMPX: {
          if ("layout/row_main_new_item_px_0".equals(tag)) {
            return new RowMainNewItemPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_new_item_px is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINNEWITEMSPX: {
          if ("layout/row_main_new_items_px_0".equals(tag)) {
            return new RowMainNewItemsPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_new_items_px is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINPOPPULAREVENTSPX: {
          if ("layout/row_main_poppular_events_px_0".equals(tag)) {
            return new RowMainPoppularEventsPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_poppular_events_px is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINPREMIUMMERCHANTPX: {
          if ("layout/row_main_premium_merchant_px_0".equals(tag)) {
            return new RowMainPremiumMerchantPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_premium_merchant_px is invalid. Received: " + tag);
        }
        // Same pattern as 108 and 109: 112 accepts only the singular tag and 113, next, only the
        // plural one.
        case  LAYOUT_ROWMAINRECENTLYVIEWEDITEM: {
          if ("layout/row_main_recently_viewed_item_0".equals(tag)) {
            return new RowMainRecentlyViewedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_recently_viewed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINRECENTLYVIEWEDITEMS: {
          if ("layout/row_main_recently_viewed_items_0".equals(tag)) {
            return new RowMainRecentlyViewedItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_recently_viewed_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAINTHEMESLIST: {
          if ("layout/row_main_themes_list_0".equals(tag)) {
            return new RowMainThemesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_main_themes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMYPOINTUSERCENTER: {
          if ("layout/row_my_point_user_center_0".equals(tag)) {
            return new RowMyPointUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_my_point_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNORMALACTIVITY: {
          if ("layout/row_normal_activity_0".equals(tag)) {
            return new RowNormalActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_normal_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERDETAIL: {
          if ("layout/row_order_detail_0".equals(tag)) {
            return new RowOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERDETAILFORHOLDER: {
          if ("layout/row_order_detail_for_holder_0".equals(tag)) {
            return new RowOrderDetailForHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_detail_for_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERDETAILOVERSEAEXTRAFEE: {
          if ("layout/row_order_detail_oversea_extra_fee_0".equals(tag)) {
            return new RowOrderDetailOverseaExtraFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_detail_oversea_extra_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERDETAILPRODUCT: {
          if ("layout/row_order_detail_product_0".equals(tag)) {
            return new RowOrderDetailProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_detail_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERDETAILTITLEHEADER: {
          if ("layout/row_order_detail_title_header_0".equals(tag)) {
            return new RowOrderDetailTitleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_detail_title_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERDETAILVOUCHERBUTTON: {
          if ("layout/row_order_detail_voucher_button_0".equals(tag)) {
            return new RowOrderDetailVoucherButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_detail_voucher_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERLIST: {
          if ("layout/row_order_list_0".equals(tag)) {
            return new RowOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERLISTITEM: {
          if ("layout/row_order_list_item_0".equals(tag)) {
            return new RowOrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOVERLAYIMAGE: {
          if ("layout/row_overlay_image_0".equals(tag)) {
            return new RowOverlayImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_overlay_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPACKAGELIST: {
          if ("layout/row_package_list_0".equals(tag)) {
            return new RowPackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPACKAGELISTOPTION: {
          if ("layout/row_package_list_option_0".equals(tag)) {
            return new RowPackageListOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_package_list_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPAYMENTMETHODBANKS: {
          if ("layout/row_payment_method_banks_0".equals(tag)) {
            return new RowPaymentMethodBanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_payment_method_banks is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPERSONALIZEDADVANCEDSEARCHITEM: {
          if ("layout/row_personalized_advanced_search_item_0".equals(tag)) {
            return new RowPersonalizedAdvancedSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_personalized_advanced_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOINTPROMOTE: {
          if ("layout/row_point_promote_0".equals(tag)) {
            return new RowPointPromoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_point_promote is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOPULAREVENTPX: {
          if ("layout/row_popular_event_px_0".equals(tag)) {
            return new RowPopularEventPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_popular_event_px is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPREMIUMCOMMODITY: {
          if ("layout/row_premium_commodity_0".equals(tag)) {
            return new RowPremiumCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_premium_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROFILE: {
          if ("layout/row_profile_0".equals(tag)) {
            return new RowProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_profile is invalid. Received: " + tag);
        }
        // First of the four recommend-product cases (134, 135, 140, 141). Each builds a different
        // binding class, so the layoutId passed with a view must be the exact layout the view came
        // from.
        case  LAYOUT_ROWRECOMMENDPRODUCT: {
          if ("layout/row_recommend_product_0".equals(tag)) {
            return new RowRecommendProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_recommend_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECYRECOMMENDPRODUCT: {
          if ("layout/row_recy_recommend_product_0".equals(tag)) {
            return new RowRecyRecommendProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_recy_recommend_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRETURNANDCANCELORDERITEM: {
          if ("layout/row_returnandcancelorder_item_0".equals(tag)) {
            return new RowReturnandcancelorderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_returnandcancelorder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRETURNANDCANCELORDERSUBMIT: {
          if ("layout/row_returnandcancelorder_submit_0".equals(tag)) {
            return new RowReturnandcancelorderSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_returnandcancelorder_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRETURNANDCANCELORDERTITLE: {
          if ("layout/row_returnandcancelorder_title_0".equals(tag)) {
            return new RowReturnandcancelorderTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_returnandcancelorder_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRETURNANDCANCELORDERWARNING: {
          if ("layout/row_returnandcancelorder_warning_0".equals(tag)) {
            return new RowReturnandcancelorderWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_returnandcancelorder_warning is invalid. Received: " + tag);
        }
        // row_row_recommend_product (140) is a separate layout from row_recommend_product (134).
        // Its tag repeats "row_" and is not accepted by case 134.
        case  LAYOUT_ROWROWRECOMMENDPRODUCT: {
          if ("layout/row_row_recommend_product_0".equals(tag)) {
            return new RowRowRecommendProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_row_recommend_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROWRECYRECOMMENDPRODUCT: {
          if ("layout/row_row_recy_recommend_product_0".equals(tag)) {
            return new RowRowRecyRecommendProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_row_recy_recommend_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHOPHEADER: {
          if ("layout/row_shop_header_0".equals(tag)) {
            return new RowShopHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_shop_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHOPINFO: {
          if ("layout/row_shop_info_0".equals(tag)) {
            return new RowShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHOPTITLEHEADER: {
          if ("layout/row_shop_title_header_0".equals(tag)) {
            return new RowShopTitleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_shop_title_header is invalid. Received: " + tag);
        }
        // Case 145 precedes 146 to 154 here, in numeric order. Its tag spells "dash_board" with an
        // underscore, unlike the row_user_dashboard_ tags around it.
        case  LAYOUT_ROWUSERDASHBOARDLOGINREGISTER: {
          if ("layout/row_user_dash_board_login_register_0".equals(tag)) {
            return new RowUserDashBoardLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dash_board_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERDASHBOARDBANNERS: {
          if ("layout/row_user_dashboard_banners_0".equals(tag)) {
            return new RowUserDashboardBannersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dashboard_banners is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERDASHBOARDCAMPAIGNS: {
          if ("layout/row_user_dashboard_campaigns_0".equals(tag)) {
            return new RowUserDashboardCampaignsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dashboard_campaigns is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERDASHBOARDDAILYTASKLIST: {
          if ("layout/row_user_dashboard_daily_task_list_0".equals(tag)) {
            return new RowUserDashboardDailyTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dashboard_daily_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENT: {
          if ("layout/row_user_dashboard_daily_task_list_element_0".equals(tag)) {
            return new RowUserDashboardDailyTaskListElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dashboard_daily_task_list_element is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENTTAGS: {
          if ("layout/row_user_dashboard_daily_task_list_element_tags_0".equals(tag)) {
            return new RowUserDashboardDailyTaskListElementTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dashboard_daily_task_list_element_tags is invalid. Received: " + tag);
        }
        // row_user_dashboard_entrance (151) and row_user_dashboard_entrances (152) differ by one
        // letter, in resource name, tag and binding class alike.
        case  LAYOUT_ROWUSERDASHBOARDENTRANCE: {
          if ("layout/row_user_dashboard_entrance_0".equals(tag)) {
            return new RowUserDashboardEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dashboard_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERDASHBOARDENTRANCES: {
          if ("layout/row_user_dashboard_entrances_0".equals(tag)) {
            return new RowUserDashboardEntrancesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dashboard_entrances is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERDASHBOARDMAINENTRANCE: {
          if ("layout/row_user_dashboard_main_entrance_0".equals(tag)) {
            return new RowUserDashboardMainEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dashboard_main_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERDASHBOARDMYPOINT: {
          if ("layout/row_user_dashboard_my_point_0".equals(tag)) {
            return new RowUserDashboardMyPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_dashboard_my_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVOUCHERDETAIL: {
          if ("layout/row_voucher_detail_0".equals(tag)) {
            return new RowVoucherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_voucher_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVOUCHERLIST: {
          if ("layout/row_voucher_list_0".equals(tag)) {
            return new RowVoucherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_voucher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVOUCHERLISTITEM: {
          if ("layout/row_voucher_list_item_0".equals(tag)) {
            return new RowVoucherListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_voucher_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXBANNERTWO: {
          if ("layout/row_x_banner_two_0".equals(tag)) {
            return new RowXBannerTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_banner_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXHOMEPAGESEARCHBAR: {
          if ("layout/row_x_homepage_search_bar_0".equals(tag)) {
            return new RowXHomepageSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_homepage_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXHOTCATEGORY: {
          if ("layout/row_x_hot_category_0".equals(tag)) {
            return new RowXHotCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_hot_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXHOTCATEGORYSEARCHBAR: {
          if ("layout/row_x_hot_category_search_bar_0".equals(tag)) {
            return new RowXHotCategorySearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_hot_category_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXHOTSEARCH: {
          if ("layout/row_x_hot_search_0".equals(tag)) {
            return new RowXHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXMAINTITLE: {
          if ("layout/row_x_main_title_0".equals(tag)) {
            return new RowXMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_main_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXPREMIUMMERCHANT: {
          if ("layout/row_x_premium_merchant_0".equals(tag)) {
            return new RowXPremiumMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_premium_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXRVLAYOUTMANAGER: {
          if ("layout/row_x_rv_layoutmanager_0".equals(tag)) {
            return new RowXRvLayoutmanagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_rv_layoutmanager is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXSEARCHBAR: {
          if ("layout/row_x_search_bar_0".equals(tag)) {
            return new RowXSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWXUSERDASHBOARDTOPBAR: {
          if ("layout/row_x_user_dashboard_top_bar_0".equals(tag)) {
            return new RowXUserDashboardTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_x_user_dashboard_top_bar is invalid. Received: " + tag);
        }
        // view_actionbar (168) accepts only "layout/view_actionbar_0". The search variant directly
        // below has its own tag and class.
        case  LAYOUT_VIEWACTIONBAR: {
          if ("layout/view_actionbar_0".equals(tag)) {
            return new ViewActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIONBARSEARCHACTIVITY: {
          if ("layout/view_actionbar_search_activity_0".equals(tag)) {
            return new ViewActionbarSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_actionbar_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKBOX: {
          if ("layout/view_checkbox_0".equals(tag)) {
            return new ViewCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKOUTPAYMENT: {
          if ("layout/view_checkout_payment_0".equals(tag)) {
            return new ViewCheckoutPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkout_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKOUTPAYMENTPRICEDETAILGROUPS: {
          if ("layout/view_checkout_payment_price_detail_groups_0".equals(tag)) {
            return new ViewCheckoutPaymentPriceDetailGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkout_payment_price_detail_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKOUTREALNAMEAUTH: {
          if ("layout/view_checkout_real_name_auth_0".equals(tag)) {
            return new ViewCheckoutRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkout_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKOUTSECTIONTITLE: {
          if ("layout/view_checkout_section_title_0".equals(tag)) {
            return new ViewCheckoutSectionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkout_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDELIVERYSELECT: {
          if ("layout/view_delivery_select_0".equals(tag)) {
            return new ViewDeliverySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_delivery_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERRORFLASHSALE: {
          if ("layout/view_error_flash_sale_0".equals(tag)) {
            return new ViewErrorFlashSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_error_flash_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWICONCARTLAYOUTPROJX: {
          if ("layout/view_icon_cart_layout_projx_0".equals(tag)) {
            return new ViewIconCartLayoutProjxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_icon_cart_layout_projx is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWICONNOTIFICATIONLAYOUTPROJX: {
          if ("layout/view_icon_notification_layout_projx_0".equals(tag)) {
            return new ViewIconNotificationLayoutProjxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_icon_notification_layout_projx is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWICONPOINTLAYOUTPROJX: {
          if ("layout/view_icon_point_layout_projx_0".equals(tag)) {
            return new ViewIconPointLayoutProjxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_icon_point_layout_projx is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWICONSETTINGSLAYOUTPROJX: {
          if ("layout/view_icon_settings_layout_projx_0".equals(tag)) {
            return new ViewIconSettingsLayoutProjxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_icon_settings_layout_projx is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONBOARDINGNOTIFICATIONALERT: {
          if ("layout/view_onboarding_notification_alert_0".equals(tag)) {
            return new ViewOnboardingNotificationAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding_notification_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPTIONSELECT: {
          if ("layout/view_option_select_0".equals(tag)) {
            return new ViewOptionSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_option_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTSELECT: {
          if ("layout/view_payment_select_0".equals(tag)) {
            return new ViewPaymentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_payment_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECEIPTINFO: {
          if ("layout/view_receipt_info_0".equals(tag)) {
            return new ViewReceiptInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_receipt_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTBUYERINFO: {
          if ("layout/view_select_buyer_info_0".equals(tag)) {
            return new ViewSelectBuyerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_buyer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTRECEIVEINFO: {
          if ("layout/view_select_receive_info_0".equals(tag)) {
            return new ViewSelectReceiveInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_receive_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERDASHBOARDTASKPROGRESS: {
          if ("layout/view_user_dashboard_task_progress_0".equals(tag)) {
            return new ViewUserDashboardTaskProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_dashboard_task_progress is invalid. Received: " + tag);
        }
        // The xproj_ group, 188 to 193, follows resource-name order: auto_complete_activity,
        // auto_complete_fragment, gallery_fragment, search_activity, search_fragment,
        // unbox_photo_fragment.
        case  LAYOUT_XPROJAUTOCOMPLETEACTIVITY: {
          if ("layout/xproj_auto_complete_activity_0".equals(tag)) {
            return new XprojAutoCompleteActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xproj_auto_complete_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_XPROJAUTOCOMPLETEFRAGMENT: {
          if ("layout/xproj_auto_complete_fragment_0".equals(tag)) {
            return new XprojAutoCompleteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xproj_auto_complete_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_XPROJGALLERYFRAGMENT: {
          if ("layout/xproj_gallery_fragment_0".equals(tag)) {
            return new XprojGalleryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xproj_gallery_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_XPROJSEARCHACTIVITY: {
          if ("layout/xproj_search_activity_0".equals(tag)) {
            return new XprojSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xproj_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_XPROJSEARCHFRAGMENT: {
          if ("layout/xproj_search_fragment_0".equals(tag)) {
            return new XprojSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xproj_search_fragment is invalid. Received: " + tag);
        }
        // Last case, local number 193; no case exists for a number above it.
        case  LAYOUT_XPROJUNBOXPHOTOFRAGMENT: {
          if ("layout/xproj_unbox_photo_fragment_0".equals(tag)) {
            return new XprojUnboxPhotoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xproj_unbox_photo_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached when localizedLayoutId is 0, meaning layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP,
    // or when a positive number matches no case. Returning null rather than throwing leaves the id
    // for another mapper, such as the one from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard runs before views[0] is read, so neither a null array nor a zero-length one raises
    // NullPointerException or ArrayIndexOutOfBoundsException. A null element at index 0 is not
    // guarded and would fail in getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: unknown layout ids give 0 and skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views[1] onward are never touched, so their tags do not
      // affect the outcome.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view method, so a missing tag on a known
        // layout is reported the same way by both methods.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag strings compared in getDataBinder: "layout/<name>_0" maps to
   * R.layout.<name>. Null and unknown tags both give 0, the value Android reserves for "no
   * resource". For any tag that getDataBinder accepts, this returns the layoutId that
   * getDataBinder expects with it.
   */
  public int getLayoutId(String tag) {
    // Returns before the lookup, so a null tag does not cause InnerLayoutIdLookup to be
    // initialized. Without this check, HashMap.get(null) would also give null and then 0, at the
    // cost of building the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // tag map is built once, on the first non-null call. Example: "layout/row_profile_0" gives
    // R.layout.row_profile, while "layout/row_profile" without "_0" is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Integer is unboxed only in the non-null branch, so an absent key returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 41 are known; anything
   * else, including negative ids, gives null. Example: 39 gives "viewModel", 40 gives "viewmodel",
   * and 42 gives null.
   */
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. The first call here triggers InnerBrLookup's
    // static initializer, which fills the table once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mapper of the base adapters library linked into this module, so layouts and BR ids they
   * own are resolved by them. Ids this class does not know come back as null or 0 from the methods
   * above and are left to these. Each call builds a new list holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 because exactly one dependency mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static initializer fills the id-to-name table the first time sKeys is used,
   * which happens only through convertBrIdToString. Keys 1 to 41 follow the string order of the
   * names, with uppercase letters before '_' and '_' before lowercase letters. Key 0 is reserved
   * for "_all". Names that differ only in letter case are distinct entries with distinct ids.
   */
  private static class InnerBrLookup {
    /**
     * Exactly 42 entries, keys 0 through 41, so the initial capacity is never exceeded.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Put order does not matter: SparseArray keeps its keys sorted, so inserting 1 before 0
      // still leaves 0 at index 0. This uppercase-initial name gets 1 because 'P' (0x50) sorts
      // before every lowercase initial that follows.
      sKeys.put(1, "ProjectXInitializedManager");
      // Key 0 holds "_all" and stands apart from the name-ordered run 1 to 41. The run starts at 1
      // even though "_all" would sort after the uppercase name in string order.
      sKeys.put(0, "_all");
      sKeys.put(2, "actionBarTitle");
      // "actionbarLayout" (3) follows "actionBarTitle" (2) because uppercase 'B' (0x42) sorts
      // before lowercase 'b' (0x62). This case-sensitive ordering decides every number in this
      // table.
      sKeys.put(3, "actionbarLayout");
      sKeys.put(4, "backText");
      sKeys.put(5, "backTextVisibility");
      sKeys.put(6, "backToHomeVisibility");
      sKeys.put(7, "fvmodel");
      sKeys.put(8, "isAlcohol");
      sKeys.put(9, "isBuy123");
      sKeys.put(10, "isBuy123Style");
      sKeys.put(11, "isEmptyColor");
      sKeys.put(12, "isFromBuy123");
      sKeys.put(13, "isOversea");
      sKeys.put(14, "isSelfie");
      sKeys.put(15, "isShowPhone");
      sKeys.put(16, "isVisibility");
      // 29, 30 and 32 hold names that differ only in letter case or in one word. Each is a
      // separate id, so asking for 29 never returns the name stored at 32.
      sKeys.put(17, "menu");
      sKeys.put(18, "message");
      sKeys.put(19, "optCodeMsg");
      sKeys.put(20, "optionName");
      sKeys.put(21, "optionNotice");
      sKeys.put(22, "optionType");
      sKeys.put(23, "optionWording");
      sKeys.put(24, "orderListMainViewModel");
      sKeys.put(25, "orderSourceIsBuy123");
      sKeys.put(26, "personalAddress");
      sKeys.put(27, "personalName");
      sKeys.put(28, "personalPhone");
      sKeys.put(29, "projectXInitManager");
      // 30 differs from 1 only in the case of its first letter. It sorts after
      // "projectXInitManager" (29) because, after "projectXInit", 'M' (0x4D) sorts before 'i'
      // (0x69).
      sKeys.put(30, "projectXInitializedManager");
      // "projectXManager" (31) comes after both "projectXInit..." names because 'I' sorts before
      // 'M'. It comes before "projectXinitManager" (32) because lowercase 'i' sorts after 'M'.
      sKeys.put(31, "projectXManager");
      sKeys.put(32, "projectXinitManager");
      sKeys.put(33, "receiveIcon");
      sKeys.put(34, "receiveTitle");
      sKeys.put(35, "searchBarHintText");
      sKeys.put(36, "sectionIcon");
      sKeys.put(37, "sectionText");
      sKeys.put(38, "themeTextColor");
      // "viewModel" (39) and "viewmodel" (40) are separate ids; uppercase 'M' sorts first, so the
      // camel-case name gets the lower number.
      sKeys.put(39, "viewModel");
      sKeys.put(40, "viewmodel");
      // 41 is the highest key, and together with key 0 it makes the 42 entries the capacity above
      // allows for.
      sKeys.put(41, "vouchersListMainViewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource-id map, used only by getLayoutId and filled on first
   * access. Each key is "layout/" plus the resource name plus "_0", the same literals
   * getDataBinder compares. So getLayoutId(view.getTag()) returns the layoutId that getDataBinder
   * would accept with that view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 193 is a sizing hint, not a limit. HashMap rounds it up to a table of 256 with a resize
     * threshold of 256 × 0.75 = 192, so the 193rd put pushes the size to 193, past 192, and
     * doubles the table to 512 once during this fill.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(193);

    static {
      // Keys are Strings compared by equals. A repeated tag would replace the earlier entry, so
      // every tag must be spelled from a different resource name, as each line here is.
      sKeys.put("layout/actionbar_item_projx_buy123_0", com.dradadex.projectx.R.layout.actionbar_item_projx_buy123);
      sKeys.put("layout/actionbar_item_projx_pcone_0", com.dradadex.projectx.R.layout.actionbar_item_projx_pcone);
      sKeys.put("layout/actionbar_limit_campaign_0", com.dradadex.projectx.R.layout.actionbar_limit_campaign);
      sKeys.put("layout/activity_camera2_0", com.dradadex.projectx.R.layout.activity_camera2);
      sKeys.put("layout/activity_carousell_view_0", com.dradadex.projectx.R.layout.activity_carousell_view);
      sKeys.put("layout/activity_check_out_0", com.dradadex.projectx.R.layout.activity_check_out);
      sKeys.put("layout/activity_external_success_0", com.dradadex.projectx.R.layout.activity_external_success);
      sKeys.put("layout/activity_order_list_xproj_0", com.dradadex.projectx.R.layout.activity_order_list_xproj);
      sKeys.put("layout/activity_vouchers_list_0", com.dradadex.projectx.R.layout.activity_vouchers_list);
      sKeys.put("layout/activity_xproj_review_list_0", com.dradadex.projectx.R.layout.activity_xproj_review_list);
      sKeys.put("layout/announcement_message_0", com.dradadex.projectx.R.layout.announcement_message);
      sKeys.put("layout/banner_campagin_0", com.dradadex.projectx.R.layout.banner_campagin);
      sKeys.put("layout/banner_view_0", com.dradadex.projectx.R.layout.banner_view);
      sKeys.put("layout/bottom_sheet_announcement_message_0", com.dradadex.projectx.R.layout.bottom_sheet_announcement_message);
      sKeys.put("layout/bottom_sheet_checkout_methods_select_px_0", com.dradadex.projectx.R.layout.bottom_sheet_checkout_methods_select_px);
      sKeys.put("layout/bottom_sheet_checkout_webview_0", com.dradadex.projectx.R.layout.bottom_sheet_checkout_webview);
      sKeys.put("layout/bottom_sheet_extra_banner_info_webview_0", com.dradadex.projectx.R.layout.bottom_sheet_extra_banner_info_webview);
      sKeys.put("layout/bottom_sheet_guarantee_webview_0", com.dradadex.projectx.R.layout.bottom_sheet_guarantee_webview);
      sKeys.put("layout/bottom_sheet_image_source_chooser_0", com.dradadex.projectx.R.layout.bottom_sheet_image_source_chooser);
      sKeys.put("layout/bottom_sheet_incentive_popup_0", com.dradadex.projectx.R.layout.bottom_sheet_incentive_popup);
      sKeys.put("layout/bottom_sheet_line_points_feedback_0", com.dradadex.projectx.R.layout.bottom_sheet_line_points_feedback);
      sKeys.put("layout/bottom_sheet_packages_select_0", com.dradadex.projectx.R.layout.bottom_sheet_packages_select);
      sKeys.put("layout/bottom_sheet_payments_info_0", com.dradadex.projectx.R.layout.bottom_sheet_payments_info);
      // "layout/bottomsheet_deliver_0" follows the bottom_sheet_ tags in the same resource-name
      // order used by the numbering, although this map keeps no order of its own.
      sKeys.put("layout/bottomsheet_deliver_0", com.dradadex.projectx.R.layout.bottomsheet_deliver);
      sKeys.put("layout/bottomsheet_item_payment_0", com.dradadex.projectx.R.layout.bottomsheet_item_payment);
      sKeys.put("layout/bottomsheet_item_relatedevent_0", com.dradadex.projectx.R.layout.bottomsheet_item_relatedevent);
      sKeys.put("layout/bottomsheet_item_relatedguarantee_0", com.dradadex.projectx.R.layout.bottomsheet_item_relatedguarantee);
      sKeys.put("layout/bottomsheet_item_shipmentanddistribution_0", com.dradadex.projectx.R.layout.bottomsheet_item_shipmentanddistribution);
      sKeys.put("layout/bottomsheet_list_0", com.dradadex.projectx.R.layout.bottomsheet_list);
      sKeys.put("layout/bottomsheet_product_type_0", com.dradadex.projectx.R.layout.bottomsheet_product_type);
      sKeys.put("layout/bottomsheet_search_filter_0", com.dradadex.projectx.R.layout.bottomsheet_search_filter);
      sKeys.put("layout/bottomsheet_usecoupon_0", com.dradadex.projectx.R.layout.bottomsheet_usecoupon);
      sKeys.put("layout/coupon_list_bottom_sheet_0", com.dradadex.projectx.R.layout.coupon_list_bottom_sheet);
      sKeys.put("layout/coupon_list_bottom_view_pager_0", com.dradadex.projectx.R.layout.coupon_list_bottom_view_pager);
      sKeys.put("layout/coupon_list_package_info_0", com.dradadex.projectx.R.layout.coupon_list_package_info);
      sKeys.put("layout/dialog_rating_container_0", com.dradadex.projectx.R.layout.dialog_rating_container);
      sKeys.put("layout/dialog_rating_content_0", com.dradadex.projectx.R.layout.dialog_rating_content);
      sKeys.put("layout/fragment_adult_warning_0", com.dradadex.projectx.R.layout.fragment_adult_warning);
      sKeys.put("layout/fragment_base_webivew_0", com.dradadex.projectx.R.layout.fragment_base_webivew);
      sKeys.put("layout/fragment_camera2_0", com.dradadex.projectx.R.layout.fragment_camera2);
      sKeys.put("layout/fragment_checkout_0", com.dradadex.projectx.R.layout.fragment_checkout);
      sKeys.put("layout/fragment_checkout_add_address_0", com.dradadex.projectx.R.layout.fragment_checkout_add_address);
      sKeys.put("layout/fragment_checkout_cvs_receiver_info_0", com.dradadex.projectx.R.layout.fragment_checkout_cvs_receiver_info);
      sKeys.put("layout/fragment_flash_sale_xproj_0", com.dradadex.projectx.R.layout.fragment_flash_sale_xproj);
      sKeys.put("layout/fragment_item_projx_0", com.dradadex.projectx.R.layout.fragment_item_projx);
      sKeys.put("layout/fragment_item_projx_coordinatorlayout_test_0", com.dradadex.projectx.R.layout.fragment_item_projx_coordinatorlayout_test);
      sKeys.put("layout/fragment_order_detail_0", com.dradadex.projectx.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_list_all_0", com.dradadex.projectx.R.layout.fragment_order_list_all);
      sKeys.put("layout/fragment_order_list_empty_0", com.dradadex.projectx.R.layout.fragment_order_list_empty);
      sKeys.put("layout/fragment_order_list_main_0", com.dradadex.projectx.R.layout.fragment_order_list_main);
      sKeys.put("layout/fragment_order_list_pending_all_0", com.dradadex.projectx.R.layout.fragment_order_list_pending_all);
      sKeys.put("layout/fragment_order_refund_web_0", com.dradadex.projectx.R.layout.fragment_order_refund_web);
      sKeys.put("layout/fragment_payment_webview_0", com.dradadex.projectx.R.layout.fragment_payment_webview);
      sKeys.put("layout/fragment_phone_captcha_verify_0", com.dradadex.projectx.R.layout.fragment_phone_captcha_verify);
      sKeys.put("layout/fragment_phone_verify_0", com.dradadex.projectx.R.layout.fragment_phone_verify);
      sKeys.put("layout/fragment_returnandcancelorder_0", com.dradadex.projectx.R.layout.fragment_returnandcancelorder);
      sKeys.put("layout/fragment_user_address_list_0", com.dradadex.projectx.R.layout.fragment_user_address_list);
      sKeys.put("layout/fragment_voucher_list_available_0", com.dradadex.projectx.R.layout.fragment_voucher_list_available);
      sKeys.put("layout/fragment_voucher_list_empty_0", com.dradadex.projectx.R.layout.fragment_voucher_list_empty);
      sKeys.put("layout/fragment_voucher_list_main_0", com.dradadex.projectx.R.layout.fragment_voucher_list_main);
      sKeys.put("layout/fragment_voucher_list_unavailable_0", com.dradadex.projectx.R.layout.fragment_voucher_list_unavailable);
      sKeys.put("layout/fragment_x_main_0", com.dradadex.projectx.R.layout.fragment_x_main);
      sKeys.put("layout/fragment_x_user_dashboard_0", com.dradadex.projectx.R.layout.fragment_x_user_dashboard);
      sKeys.put("layout/home_banner_view_0", com.dradadex.projectx.R.layout.home_banner_view);
      sKeys.put("layout/kyc_activity_0", com.dradadex.projectx.R.layout.kyc_activity);
      sKeys.put("layout/kyc_fragment_0", com.dradadex.projectx.R.layout.kyc_fragment);
      sKeys.put("layout/layout_comparison_report_0", com.dradadex.projectx.R.layout.layout_comparison_report);
      sKeys.put("layout/overlay_background_imageview_0", com.dradadex.projectx.R.layout.overlay_background_imageview);
      sKeys.put("layout/package_list_0", com.dradadex.projectx.R.layout.package_list);
      sKeys.put("layout/paging_loading_progress_bar_0", com.dradadex.projectx.R.layout.paging_loading_progress_bar);
      sKeys.put("layout/payment_method_banks_credit_0", com.dradadex.projectx.R.layout.payment_method_banks_credit);
      sKeys.put("layout/placard_layout_0", com.dradadex.projectx.R.layout.placard_layout);
      sKeys.put("layout/reward_tag_layout_0", com.dradadex.projectx.R.layout.reward_tag_layout);
      sKeys.put("layout/row_banner_two_view_0", com.dradadex.projectx.R.layout.row_banner_two_view);
      sKeys.put("layout/row_checkout_auto_register_checkbox_0", com.dradadex.projectx.R.layout.row_checkout_auto_register_checkbox);
      sKeys.put("layout/row_checkout_price_group_detail_discount_0", com.dradadex.projectx.R.layout.row_checkout_price_group_detail_discount);
      sKeys.put("layout/row_checkout_price_group_detail_normal_0", com.dradadex.projectx.R.layout.row_checkout_price_group_detail_normal);
      sKeys.put("layout/row_checkout_price_group_detail_promotion_0", com.dradadex.projectx.R.layout.row_checkout_price_group_detail_promotion);
      sKeys.put("layout/row_checkout_price_group_detail_subtotal_0", com.dradadex.projectx.R.layout.row_checkout_price_group_detail_subtotal);
      sKeys.put("layout/row_commodity_page_discount_0", com.dradadex.projectx.R.layout.row_commodity_page_discount);
      sKeys.put("layout/row_coupon_amount_0", com.dradadex.projectx.R.layout.row_coupon_amount);
      sKeys.put("layout/row_feedback_item_0", com.dradadex.projectx.R.layout.row_feedback_item);
      sKeys.put("layout/row_guaguacard_countdown_0", com.dradadex.projectx.R.layout.row_guaguacard_countdown);
      sKeys.put("layout/row_hot_sale_items_0", com.dradadex.projectx.R.layout.row_hot_sale_items);
      sKeys.put("layout/row_item_bottomsheet_promotion_coupon_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_promotion_coupon);
      sKeys.put("layout/row_item_bottomsheet_relatedguarantee_description_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_relatedguarantee_description);
      sKeys.put("layout/row_item_bottomsheet_relatedguarantee_image_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_relatedguarantee_image);
      sKeys.put("layout/row_item_bottomsheet_relatedguarantee_title_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_relatedguarantee_title);
      sKeys.put("layout/row_item_bottomsheet_shipmentinfo_description_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shipmentinfo_description);
      sKeys.put("layout/row_item_bottomsheet_shipmentinfo_title_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shipmentinfo_title);
      sKeys.put("layout/row_item_bottomsheet_shippinganddistribution_distribution_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_distribution);
      sKeys.put("layout/row_item_bottomsheet_shippinganddistribution_package_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_package);
      sKeys.put("layout/row_item_bottomsheet_shippinganddistribution_shipping_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_shipping);
      sKeys.put("layout/row_item_bottomsheet_shippinganddistribution_title_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_title);
      sKeys.put("layout/row_item_store_0", com.dradadex.projectx.R.layout.row_item_store);
      sKeys.put("layout/row_limited_campaign_nor_item_0", com.dradadex.projectx.R.layout.row_limited_campaign_nor_item);
      sKeys.put("layout/row_limited_campaign_normal_home_0", com.dradadex.projectx.R.layout.row_limited_campaign_normal_home);
      sKeys.put("layout/row_limited_campaign_sp_home_item_0", com.dradadex.projectx.R.layout.row_limited_campaign_sp_home_item);
      sKeys.put("layout/row_limited_campaign_special_home_0", com.dradadex.projectx.R.layout.row_limited_campaign_special_home);
      sKeys.put("layout/row_main_branch_sale_item_px_0", com.dradadex.projectx.R.layout.row_main_branch_sale_item_px);
      sKeys.put("layout/row_main_category_px_0", com.dradadex.projectx.R.layout.row_main_category_px);
      sKeys.put("layout/row_main_curation_themes_commodities_list_0", com.dradadex.projectx.R.layout.row_main_curation_themes_commodities_list);
      sKeys.put("layout/row_main_curation_themes_list_commodity_0", com.dradadex.projectx.R.layout.row_main_curation_themes_list_commodity);
      sKeys.put("layout/row_main_hot_item_px_0", com.dradadex.projectx.R.layout.row_main_hot_item_px);
      sKeys.put("layout/row_main_hot_searches_px_0", com.dradadex.projectx.R.layout.row_main_hot_searches_px);
      sKeys.put("layout/row_main_light_themes_commodities_list_0", com.dradadex.projectx.R.layout.row_main_light_themes_commodities_list);
      sKeys.put("layout/row_main_light_themes_list_commodity_0", com.dradadex.projectx.R.layout.row_main_light_themes_list_commodity);
      sKeys.put("layout/row_main_new_item_px_0", com.dradadex.projectx.R.layout.row_main_new_item_px);
      sKeys.put("layout/row_main_new_items_px_0", com.dradadex.projectx.R.layout.row_main_new_items_px);
      sKeys.put("layout/row_main_poppular_events_px_0", com.dradadex.projectx.R.layout.row_main_poppular_events_px);
      sKeys.put("layout/row_main_premium_merchant_px_0", com.dradadex.projectx.R.layout.row_main_premium_merchant_px);
      sKeys.put("layout/row_main_recently_viewed_item_0", com.dradadex.projectx.R.layout.row_main_recently_viewed_item);
      sKeys.put("layout/row_main_recently_viewed_items_0", com.dradadex.projectx.R.layout.row_main_recently_viewed_items);
      sKeys.put("layout/row_main_themes_list_0", com.dradadex.projectx.R.layout.row_main_themes_list);
      sKeys.put("layout/row_my_point_user_center_0", com.dradadex.projectx.R.layout.row_my_point_user_center);
      sKeys.put("layout/row_normal_activity_0", com.dradadex.projectx.R.layout.row_normal_activity);
      sKeys.put("layout/row_order_detail_0", com.dradadex.projectx.R.layout.row_order_detail);
      sKeys.put("layout/row_order_detail_for_holder_0", com.dradadex.projectx.R.layout.row_order_detail_for_holder);
      sKeys.put("layout/row_order_detail_oversea_extra_fee_0", com.dradadex.projectx.R.layout.row_order_detail_oversea_extra_fee);
      sKeys.put("layout/row_order_detail_product_0", com.dradadex.projectx.R.layout.row_order_detail_product);
      sKeys.put("layout/row_order_detail_title_header_0", com.dradadex.projectx.R.layout.row_order_detail_title_header);
      sKeys.put("layout/row_order_detail_voucher_button_0", com.dradadex.projectx.R.layout.row_order_detail_voucher_button);
      sKeys.put("layout/row_order_list_0", com.dradadex.projectx.R.layout.row_order_list);
      sKeys.put("layout/row_order_list_item_0", com.dradadex.projectx.R.layout.row_order_list_item);
      sKeys.put("layout/row_overlay_image_0", com.dradadex.projectx.R.layout.row_overlay_image);
      sKeys.put("layout/row_package_list_0", com.dradadex.projectx.R.layout.row_package_list);
      sKeys.put("layout/row_package_list_option_0", com.dradadex.projectx.R.layout.row_package_list_option);
      sKeys.put("layout/row_payment_method_banks_0", com.dradadex.projectx.R.layout.row_payment_method_banks);
      sKeys.put("layout/row_personalized_advanced_search_item_0", com.dradadex.projectx.R.layout.row_personalized_advanced_search_item);
      sKeys.put("layout/row_point_promote_0", com.dradadex.projectx.R.layout.row_point_promote);
      sKeys.put("layout/row_popular_event_px_0", com.dradadex.projectx.R.layout.row_popular_event_px);
      sKeys.put("layout/row_premium_commodity_0", com.dradadex.projectx.R.layout.row_premium_commodity);
      sKeys.put("layout/row_profile_0", com.dradadex.projectx.R.layout.row_profile);
      sKeys.put("layout/row_recommend_product_0", com.dradadex.projectx.R.layout.row_recommend_product);
      sKeys.put("layout/row_recy_recommend_product_0", com.dradadex.projectx.R.layout.row_recy_recommend_product);
      sKeys.put("layout/row_returnandcancelorder_item_0", com.dradadex.projectx.R.layout.row_returnandcancelorder_item);
      sKeys.put("layout/row_returnandcancelorder_submit_0", com.dradadex.projectx.R.layout.row_returnandcancelorder_submit);
      sKeys.put("layout/row_returnandcancelorder_title_0", com.dradadex.projectx.R.layout.row_returnandcancelorder_title);
      sKeys.put("layout/row_returnandcancelorder_warning_0", com.dradadex.projectx.R.layout.row_returnandcancelorder_warning);
      sKeys.put("layout/row_row_recommend_product_0", com.dradadex.projectx.R.layout.row_row_recommend_product);
      sKeys.put("layout/row_row_recy_recommend_product_0", com.dradadex.projectx.R.layout.row_row_recy_recommend_product);
      sKeys.put("layout/row_shop_header_0", com.dradadex.projectx.R.layout.row_shop_header);
      sKeys.put("layout/row_shop_info_0", com.dradadex.projectx.R.layout.row_shop_info);
      sKeys.put("layout/row_shop_title_header_0", com.dradadex.projectx.R.layout.row_shop_title_header);
      // The key keeps "dash_board" with an underscore.
      // getLayoutId("layout/row_user_dashboard_login_register_0") is not a key and returns 0.
      sKeys.put("layout/row_user_dash_board_login_register_0", com.dradadex.projectx.R.layout.row_user_dash_board_login_register);
      sKeys.put("layout/row_user_dashboard_banners_0", com.dradadex.projectx.R.layout.row_user_dashboard_banners);
      sKeys.put("layout/row_user_dashboard_campaigns_0", com.dradadex.projectx.R.layout.row_user_dashboard_campaigns);
      sKeys.put("layout/row_user_dashboard_daily_task_list_0", com.dradadex.projectx.R.layout.row_user_dashboard_daily_task_list);
      sKeys.put("layout/row_user_dashboard_daily_task_list_element_0", com.dradadex.projectx.R.layout.row_user_dashboard_daily_task_list_element);
      sKeys.put("layout/row_user_dashboard_daily_task_list_element_tags_0", com.dradadex.projectx.R.layout.row_user_dashboard_daily_task_list_element_tags);
      sKeys.put("layout/row_user_dashboard_entrance_0", com.dradadex.projectx.R.layout.row_user_dashboard_entrance);
      sKeys.put("layout/row_user_dashboard_entrances_0", com.dradadex.projectx.R.layout.row_user_dashboard_entrances);
      sKeys.put("layout/row_user_dashboard_main_entrance_0", com.dradadex.projectx.R.layout.row_user_dashboard_main_entrance);
      sKeys.put("layout/row_user_dashboard_my_point_0", com.dradadex.projectx.R.layout.row_user_dashboard_my_point);
      sKeys.put("layout/row_voucher_detail_0", com.dradadex.projectx.R.layout.row_voucher_detail);
      sKeys.put("layout/row_voucher_list_0", com.dradadex.projectx.R.layout.row_voucher_list);
      sKeys.put("layout/row_voucher_list_item_0", com.dradadex.projectx.R.layout.row_voucher_list_item);
      sKeys.put("layout/row_x_banner_two_0", com.dradadex.projectx.R.layout.row_x_banner_two);
      sKeys.put("layout/row_x_homepage_search_bar_0", com.dradadex.projectx.R.layout.row_x_homepage_search_bar);
      sKeys.put("layout/row_x_hot_category_0", com.dradadex.projectx.R.layout.row_x_hot_category);
      sKeys.put("layout/row_x_hot_category_search_bar_0", com.dradadex.projectx.R.layout.row_x_hot_category_search_bar);
      sKeys.put("layout/row_x_hot_search_0", com.dradadex.projectx.R.layout.row_x_hot_search);
      sKeys.put("layout/row_x_main_title_0", com.dradadex.projectx.R.layout.row_x_main_title);
      sKeys.put("layout/row_x_premium_merchant_0", com.dradadex.projectx.R.layout.row_x_premium_merchant);
      sKeys.put("layout/row_x_rv_layoutmanager_0", com.dradadex.projectx.R.layout.row_x_rv_layoutmanager);
      sKeys.put("layout/row_x_search_bar_0", com.dradadex.projectx.R.layout.row_x_search_bar);
      sKeys.put("layout/row_x_user_dashboard_top_bar_0", com.dradadex.projectx.R.layout.row_x_user_dashboard_top_bar);
      sKeys.put("layout/view_actionbar_0", com.dradadex.projectx.R.layout.view_actionbar);
      sKeys.put("layout/view_actionbar_search_activity_0", com.dradadex.projectx.R.layout.view_actionbar_search_activity);
      sKeys.put("layout/view_checkbox_0", com.dradadex.projectx.R.layout.view_checkbox);
      sKeys.put("layout/view_checkout_payment_0", com.dradadex.projectx.R.layout.view_checkout_payment);
      sKeys.put("layout/view_checkout_payment_price_detail_groups_0", com.dradadex.projectx.R.layout.view_checkout_payment_price_detail_groups);
      sKeys.put("layout/view_checkout_real_name_auth_0", com.dradadex.projectx.R.layout.view_checkout_real_name_auth);
      sKeys.put("layout/view_checkout_section_title_0", com.dradadex.projectx.R.layout.view_checkout_section_title);
      sKeys.put("layout/view_delivery_select_0", com.dradadex.projectx.R.layout.view_delivery_select);
      sKeys.put("layout/view_error_flash_sale_0", com.dradadex.projectx.R.layout.view_error_flash_sale);
      sKeys.put("layout/view_icon_cart_layout_projx_0", com.dradadex.projectx.R.layout.view_icon_cart_layout_projx);
      sKeys.put("layout/view_icon_notification_layout_projx_0", com.dradadex.projectx.R.layout.view_icon_notification_layout_projx);
      sKeys.put("layout/view_icon_point_layout_projx_0", com.dradadex.projectx.R.layout.view_icon_point_layout_projx);
      sKeys.put("layout/view_icon_settings_layout_projx_0", com.dradadex.projectx.R.layout.view_icon_settings_layout_projx);
      sKeys.put("layout/view_onboarding_notification_alert_0", com.dradadex.projectx.R.layout.view_onboarding_notification_alert);
      sKeys.put("layout/view_option_select_0", com.dradadex.projectx.R.layout.view_option_select);
      sKeys.put("layout/view_payment_select_0", com.dradadex.projectx.R.layout.view_payment_select);
      sKeys.put("layout/view_receipt_info_0", com.dradadex.projectx.R.layout.view_receipt_info);
      sKeys.put("layout/view_select_buyer_info_0", com.dradadex.projectx.R.layout.view_select_buyer_info);
      sKeys.put("layout/view_select_receive_info_0", com.dradadex.projectx.R.layout.view_select_receive_info);
      sKeys.put("layout/view_user_dashboard_task_progress_0", com.dradadex.projectx.R.layout.view_user_dashboard_task_progress);
      sKeys.put("layout/xproj_auto_complete_activity_0", com.dradadex.projectx.R.layout.xproj_auto_complete_activity);
      sKeys.put("layout/xproj_auto_complete_fragment_0", com.dradadex.projectx.R.layout.xproj_auto_complete_fragment);
      sKeys.put("layout/xproj_gallery_fragment_0", com.dradadex.projectx.R.layout.xproj_gallery_fragment);
      sKeys.put("layout/xproj_search_activity_0", com.dradadex.projectx.R.layout.xproj_search_activity);
      sKeys.put("layout/xproj_search_fragment_0", com.dradadex.projectx.R.layout.xproj_search_fragment);
      // Last of the tag entries, pairing the tag of local number 193 with its resource id; the map
      // now mirrors INTERNAL_LAYOUT_ID_LOOKUP in the opposite direction, with tags in place of
      // local numbers.
      sKeys.put("layout/xproj_unbox_photo_fragment_0", com.dradadex.projectx.R.layout.xproj_unbox_photo_fragment);
    }
  }
}
