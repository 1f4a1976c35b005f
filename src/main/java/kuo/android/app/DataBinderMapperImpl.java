/*
 * Resolves Android layout resource ids to the data binding objects that wrap views that are
 * already inflated, and turns tags and variable ids back into ids and names. A static
 * SparseIntArray maps each of 96 R.layout ids to a local index from 1 to 96. getDataBinder reads
 * the root view's tag and sends indices 1 to 50 to one switch method and 51 to 96 to another. It
 * builds the binding only when the tag equals the string expected for that layout, and throws
 * otherwise. getLayoutId and convertBrIdToString answer from two nested holder tables that are
 * built on first use, and collectDependencies returns two further mapper instances.
 */
package kuo.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.dradadex.projectx.R;

import app.databinding.ActivityLiveListBinding;
import app.databinding.ActivityLiveVideoRowBinding;
import app.databinding.AppBarTabsBindingImpl;
import app.databinding.BannerCardBindingImpl;
import app.databinding.BottomSheetCheckoutMethodsSelectBinding;
import app.databinding.BottomSheetProductSelectBinding;
import app.databinding.BottomsheetCartCheckoutDetailListBinding;
import app.databinding.BottomsheetCartShipmentInfoBinding;
import app.databinding.CartCheckoutDetailGroupsListBinding;
import app.databinding.BuyBadgeItemBinding;
import app.databinding.CartFullBinding;
import app.databinding.CartRecommendContainerBinding;
import app.databinding.CartRecommendCouponCountdownBinding;
import app.databinding.ChatBotActivityBinding;
import app.databinding.ChatBotInputBinding;
import app.databinding.ChatBotRecyclerBinding;
import app.databinding.ChatListItemBinding;
import app.databinding.ComposeLayoutBinding;
import app.databinding.ComposeRefreshBinding2;
import app.databinding.ConstraintContentBinding;
import app.databinding.CouponItemBindingImpl;
import app.databinding.DialogNewsFeedCommentFloorBinding;
import app.databinding.EmVideoBinding;
import app.databinding.EmptyBindingImpl;
import app.databinding.FragmentNotificationSettingBinding;
import app.databinding.FragmentOrderRatingBindingImpl;
import app.databinding.FragmentRankingTabBinding;
import app.databinding.IconGridBinding;
import app.databinding.IconTextRowBinding;
import app.databinding.ImageCardBindingImpl;
import app.databinding.ImageLabelBinding;
import app.databinding.ImageTextRowBinding;
import app.databinding.InfoRowBindingImpl;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemDetailBinding2;
import app.databinding.ItemEmptyBindingImpl;
import app.databinding.ItemImageTextBinding;
import app.databinding.ItemOrderViewBindingImpl;
import app.databinding.ItemSeekBarBindingImpl;
import app.databinding.ItemSimpleBinding;
import app.databinding.ItemTextBinding;
import app.databinding.ItemTitleBindingImpl;
import app.databinding.LinearRowsBindingImpl;
import app.databinding.ListItemBinding;
import app.databinding.ListItemBinding2;
import app.databinding.ListPageBinding;
import app.databinding.LiveVideoListBindingImpl;
import app.databinding.MainPageBinding;
import app.databinding.NewsFeedShimmerBinding;
import app.databinding.OnboardingNotificationBinding;
import app.databinding.OrderRatingBinding2;
import app.databinding.OrderRatingTabsBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.RecyclerListRelativeBinding;
import app.databinding.RecyclerPageBinding2;
import app.databinding.RelativeImageBinding;
import app.databinding.RelativeTextBinding;
import app.databinding.RowCartBottomsheetCheckoutDetailListDivideLineBinding;
import app.databinding.RowCouponSharePlayBinding;
import app.databinding.RowCouponShareShareBinding;
import app.databinding.RowCouponShareTitleBinding;
import app.databinding.RowPriteNexLimitedGapBinding;
import app.databinding.RowPriteNexLimitedItemBinding;
import app.databinding.RowPriteNexLimitedTitleBinding;
import app.databinding.RowPriteNexNormalItemBinding;
import app.databinding.RowPriteNexNormalTitleBinding;
import app.databinding.RowLivestramItemBinding;
import app.databinding.RowRelatedItemRecommendItemBinding;
import app.databinding.RowSearchResultSortBinding;
import app.databinding.RowSettingBinding;
import app.databinding.SectionCartInvalidGroupItemBinding;
import app.databinding.SectionCartInvalidItemsTitleBinding;
import app.databinding.SectionCartShipmentWarningBinding;
import app.databinding.SectionCartSpacingBinding;
import app.databinding.SectionCartTitleBinding;
import app.databinding.SectionCartTitleShipmentNoticeBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShopCartEmptyViewBinding;
import app.databinding.ShopCartListBinding;
import app.databinding.SignUpFormBinding;
import app.databinding.SingleRecyclerBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleTextBindingImpl;
import app.databinding.SingleViewBinding;
import app.databinding.SwitchSettingBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TabViewPagerBinding;
import app.databinding.TabbedPagerBinding;
import app.databinding.ViewRowBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper. It has no instance fields, so every instance answers
 * the same way from the shared static tables. The local index constants, the layoutIdMap entries,
 * the switch cases and the InnerLayoutIdLookup entries describe the same 96 layouts and must be
 * edited together. A layout in the map without a switch case makes getDataBinder return null. A
 * case without a map entry is never reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value of 0 or below as an unknown layout. The indices run from 1 to
   * 96 with no gaps, and none is used twice, so each index selects exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYAICHATBOT = 1;

  private static final int LAYOUT_ACTIVITYAICHATBOTBOTTOM = 2;

  private static final int LAYOUT_ACTIVITYAICHATBOTHEADER = 3;

  /**
   * Index 4 is in the first group, like every index from 1 to 50: (4 - 1) / 50 = 0, so
   * getDataBinder sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCART = 4;

  private static final int LAYOUT_ACTIVITYCARTEMPTYVIEW = 5;

  private static final int LAYOUT_ACTIVITYLIVELIST = 6;

  private static final int LAYOUT_ACTIVITYLIVEVIDEOROW = 7;

  private static final int LAYOUT_ACTIVITYNEWSFEEDONBOARD = 8;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONCENTERTUTORIAL = 9;

  private static final int LAYOUT_ACTIVITYREGISTER = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYTEST = 12;

  private static final int LAYOUT_BOTTOMSHEETCHECKOUTMETHODSSELECT = 13;

  private static final int LAYOUT_BOTTOMSHEETPRODUCTSELECT = 14;

  private static final int LAYOUT_BOTTOMSHEETCARTCHECKOUTDETAILLIST = 15;

  private static final int LAYOUT_BOTTOMSHEETCARTSHIPMENTINFO = 16;

  private static final int LAYOUT_CARTCHECKOUTDETAILGROUPSLIST = 17;

  private static final int LAYOUT_CARTRECOMMENDCOUPONCOUNTDOWN = 18;

  private static final int LAYOUT_DIALOGNEWSFEEDCOMMENTFLOOR = 19;

  private static final int LAYOUT_FRAGMENTCARTPX = 20;

  private static final int LAYOUT_FRAGMENTFIRSTBUY = 21;

  private static final int LAYOUT_FRAGMENTLIMITEDTIMESALECONTAINER = 22;

  private static final int LAYOUT_FRAGMENTLIMITEDTIMESALELIMITEDTAB = 23;

  private static final int LAYOUT_FRAGMENTLIMITEDTIMESALENORMALTAB = 24;

  private static final int LAYOUT_FRAGMENTLIVELIST = 25;

  private static final int LAYOUT_FRAGMENTNEWCOUPONSHARE = 26;

  private static final int LAYOUT_FRAGMENTNEWNOTIFICATIONCENTER = 27;

  private static final int LAYOUT_FRAGMENTNEWUSEREVENT = 28;

  private static final int LAYOUT_FRAGMENTNEWSFEED = 29;

  private static final int LAYOUT_FRAGMENTNEWSFEEDLIVESTREAMTAB = 30;

  private static final int LAYOUT_FRAGMENTNEWSFEEDCOMMENTBOARD = 31;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 32;

  private static final int LAYOUT_FRAGMENTRANKINGTAB = 33;

  private static final int LAYOUT_FRAGMENTRANKINGTABLIST = 34;

  private static final int LAYOUT_FRAGMENTSPECIALMVVM = 35;

  private static final int LAYOUT_FRAGMENTXFAVORITELIST = 36;

  private static final int LAYOUT_FRAGMENTXHOTCATEGORY = 37;

  private static final int LAYOUT_PAGERROWLIVESTREAMINGTRAILER = 38;

  /**
   * Indices 39 to 50 are the row_cart_* layouts, the tail of the first group. The
   * row_couponshare_* layouts start at 51 in the second group, so the split at 50 follows index
   * order, not layout families.
   */
  private static final int LAYOUT_ROWCARTBOTTOMSHEETCHECKOUTDETAILLISTDIVIDELINE = 39;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETDIVIDELINE = 40;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOTEMINTERPRETATION = 41;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOSHIPMENT = 42;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOWARNING = 43;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONCOUPON = 44;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONPROMOTION = 45;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONTITLE = 46;

  private static final int LAYOUT_ROWCARTITEMACTIVITY = 47;

  private static final int LAYOUT_ROWCARTITEMLABEL = 48;

  private static final int LAYOUT_ROWCARTITEMTAG = 49;

  /**
   * Index 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. If a
   * layout moves across this boundary, its case must move to the other switch method as well.
   */
  private static final int LAYOUT_ROWCARTRECOMMENDCOUPON = 50;

  /**
   * Index 51 opens the second group: (51 - 1) / 50 = 1 selects internalGetViewDataBinding1, which
   * holds every case from 51 up to 96.
   */
  private static final int LAYOUT_ROWCOUPONSHAREEXPLANATION = 51;

  private static final int LAYOUT_ROWCOUPONSHAREPLAY = 52;

  private static final int LAYOUT_ROWCOUPONSHARESHARE = 53;

  private static final int LAYOUT_ROWCOUPONSHARETITLE = 54;

  private static final int LAYOUT_ROWFOOTER = 55;

  private static final int LAYOUT_ROWINDEXTITLE = 56;

  private static final int LAYOUT_ROWLIMITEDTIMESALECONTAINERBANNER = 57;

  private static final int LAYOUT_ROWLIMITEDTIMESALECONTAINERSCROLLINGTAB = 58;

  private static final int LAYOUT_ROWLIMITEDTIMESALECONTAINERTAB = 59;

  private static final int LAYOUT_ROWLIMITEDTIMESALELIMITEDGAP = 60;

  private static final int LAYOUT_ROWLIMITEDTIMESALELIMITEDITEM = 61;

  private static final int LAYOUT_ROWLIMITEDTIMESALELIMITEDTITLE = 62;

  private static final int LAYOUT_ROWLIMITEDTIMESALENORMALITEM = 63;

  private static final int LAYOUT_ROWLIMITEDTIMESALENORMALTITLE = 64;

  private static final int LAYOUT_ROWLIVESTRAMITEM = 65;

  private static final int LAYOUT_ROWNEWSFEEDCOMMENTBOARDCOMMENT = 66;

  private static final int LAYOUT_ROWNEWSFEEDCOMMENTBOARDNEWSFEED = 67;

  private static final int LAYOUT_ROWNEWSFEEDCOMMENTBOARDSPACE = 68;

  private static final int LAYOUT_ROWNEWSFEEDCOMMENTBOARDLISTCOMMENT = 69;

  private static final int LAYOUT_ROWNEWSFEEDCOVERPAGER = 70;

  private static final int LAYOUT_ROWNEWSFEEDNEWSFEED = 71;

  private static final int LAYOUT_ROWNEWSFEEDNEWSFEEDITEM = 72;

  private static final int LAYOUT_ROWNEWSFEEDSHIMMERCONTAINER = 73;

  private static final int LAYOUT_ROWNOTIFICATIONCENTERMENUGRIDVIEW = 74;

  private static final int LAYOUT_ROWNOTIFICATIONCENTERNOTIFICATION = 75;

  private static final int LAYOUT_ROWNOTIFICATIONSETTING = 76;

  private static final int LAYOUT_ROWRANKINGLISTITEM = 77;

  private static final int LAYOUT_ROWRELATEDITEMRECOMMENDITEM = 78;

  private static final int LAYOUT_ROWSEARCHRESULTSORT = 79;

  private static final int LAYOUT_ROWSETTING = 80;

  /**
   * Indices 81 to 92 are the section_cart_* layouts, all of them in the second group and all
   * resolved by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_SECTIONCARTBANNER = 81;

  private static final int LAYOUT_SECTIONCARTEMPTY = 82;

  private static final int LAYOUT_SECTIONCARTGROUPBOTTOMRADIUS = 83;

  private static final int LAYOUT_SECTIONCARTGROUPITEM = 84;

  private static final int LAYOUT_SECTIONCARTGROUPSHIPMENTNOTICE = 85;

  private static final int LAYOUT_SECTIONCARTINVALIDGROUPITEM = 86;

  private static final int LAYOUT_SECTIONCARTINVALIDITEMSTITLE = 87;

  private static final int LAYOUT_SECTIONCARTSHIPMENTWARNING = 88;

  private static final int LAYOUT_SECTIONCARTSPACING = 89;

  private static final int LAYOUT_SECTIONCARTTITLE = 90;

  private static final int LAYOUT_SECTIONCARTTITLESHIPMENTNOTICE = 91;

  private static final int LAYOUT_SECTIONCARTTITLESHIPMENTPROGRESS = 92;

  /**
   * Indices 93 to 96 close the list with the view_* layouts.
   */
  private static final int LAYOUT_VIEWACTIONBARCARTACTIVITY = 93;

  private static final int LAYOUT_VIEWONBOARDINGNOTIFICATION = 94;

  private static final int LAYOUT_VIEWSHOPCARTEDITMODEBOTTOM = 95;

  /**
   * This is the highest index. A new layout numbered 97 to 100 would still route to
   * internalGetViewDataBinding1, since (100 - 1) / 50 = 1. Index 101 gives (101 - 1) / 50 = 2,
   * which no branch of getDataBinder handles, so that layout would yield null without any error.
   */
  private static final int LAYOUT_VIEWSHOPCARTGOCHECKOUT = 96;

  // Maps layout resource ids to the local indices used by the lookup methods below
  private static final android.util.SparseIntArray layoutIdMap = new android.util.SparseIntArray(96);

  static {
    // Filled once, when the class is first loaded, and only read after that. SparseIntArray.put
    // replaces an existing key. If two R.layout values were ever equal, only the later put would
    // survive, and the earlier layout would resolve to the wrong binding.
    layoutIdMap.put(R.layout.activity_ai_chat_bot, LAYOUT_ACTIVITYAICHATBOT);
    // The keys are resource ids from R.layout, whose values are assigned outside this file. This
    // map is the only place that ties them to the fixed local indices the switches test.
    layoutIdMap.put(R.layout.activity_ai_chat_bot_bottom, LAYOUT_ACTIVITYAICHATBOTBOTTOM);
    layoutIdMap.put(R.layout.activity_ai_chat_bot_header, LAYOUT_ACTIVITYAICHATBOTHEADER);
    // Example: getDataBinder(component, view, R.layout.activity_cart) reads 4 here and routes to
    // internalGetViewDataBinding0. It returns a CartActivityBinding if the view's tag is
    // "layout/activity_cart_0", and throws IllegalArgumentException for any other non-null tag.
    layoutIdMap.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    layoutIdMap.put(R.layout.activity_cart_empty_view, LAYOUT_ACTIVITYCARTEMPTYVIEW);
    layoutIdMap.put(R.layout.activity_live_list, LAYOUT_ACTIVITYLIVELIST);
    layoutIdMap.put(R.layout.activity_live_video_row, LAYOUT_ACTIVITYLIVEVIDEOROW);
    layoutIdMap.put(R.layout.activity_newsfeed_on_board, LAYOUT_ACTIVITYNEWSFEEDONBOARD);
    layoutIdMap.put(R.layout.activity_notification_center_tutorial, LAYOUT_ACTIVITYNOTIFICATIONCENTERTUTORIAL);
    layoutIdMap.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIdMap.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdMap.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    layoutIdMap.put(R.layout.bottom_sheet_checkout_methods_select, LAYOUT_BOTTOMSHEETCHECKOUTMETHODSSELECT);
    layoutIdMap.put(R.layout.bottom_sheet_product_select, LAYOUT_BOTTOMSHEETPRODUCTSELECT);
    layoutIdMap.put(R.layout.bottomsheet_cart_checkoutdetaillist, LAYOUT_BOTTOMSHEETCARTCHECKOUTDETAILLIST);
    layoutIdMap.put(R.layout.bottomsheet_cart_shipmentinfo, LAYOUT_BOTTOMSHEETCARTSHIPMENTINFO);
    layoutIdMap.put(R.layout.cart_checkout_detail_groups_list, LAYOUT_CARTCHECKOUTDETAILGROUPSLIST);
    layoutIdMap.put(R.layout.cart_recommend_coupon_countdown, LAYOUT_CARTRECOMMENDCOUPONCOUNTDOWN);
    layoutIdMap.put(R.layout.dialog_news_feed_comment_floor, LAYOUT_DIALOGNEWSFEEDCOMMENTFLOOR);
    layoutIdMap.put(R.layout.fragment_cart_px, LAYOUT_FRAGMENTCARTPX);
    layoutIdMap.put(R.layout.fragment_firstbuy, LAYOUT_FRAGMENTFIRSTBUY);
    layoutIdMap.put(R.layout.fragment_limited_time_sale_container, LAYOUT_FRAGMENTLIMITEDTIMESALECONTAINER);
    layoutIdMap.put(R.layout.fragment_limited_time_sale_limited_tab, LAYOUT_FRAGMENTLIMITEDTIMESALELIMITEDTAB);
    layoutIdMap.put(R.layout.fragment_limited_time_sale_normal_tab, LAYOUT_FRAGMENTLIMITEDTIMESALENORMALTAB);
    layoutIdMap.put(R.layout.fragment_live_list, LAYOUT_FRAGMENTLIVELIST);
    layoutIdMap.put(R.layout.fragment_new_coupon_share, LAYOUT_FRAGMENTNEWCOUPONSHARE);
    layoutIdMap.put(R.layout.fragment_new_notification_center, LAYOUT_FRAGMENTNEWNOTIFICATIONCENTER);
    layoutIdMap.put(R.layout.fragment_new_user_event, LAYOUT_FRAGMENTNEWUSEREVENT);
    layoutIdMap.put(R.layout.fragment_news_feed, LAYOUT_FRAGMENTNEWSFEED);
    layoutIdMap.put(R.layout.fragment_news_feed_live_stream_tab, LAYOUT_FRAGMENTNEWSFEEDLIVESTREAMTAB);
    layoutIdMap.put(R.layout.fragment_newsfeed_commentboard, LAYOUT_FRAGMENTNEWSFEEDCOMMENTBOARD);
    layoutIdMap.put(R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    layoutIdMap.put(R.layout.fragment_ranking_tab, LAYOUT_FRAGMENTRANKINGTAB);
    layoutIdMap.put(R.layout.fragment_ranking_tab_list, LAYOUT_FRAGMENTRANKINGTABLIST);
    layoutIdMap.put(R.layout.fragment_special_mvvm, LAYOUT_FRAGMENTSPECIALMVVM);
    layoutIdMap.put(R.layout.fragment_x_favorite_list, LAYOUT_FRAGMENTXFAVORITELIST);
    layoutIdMap.put(R.layout.fragment_x_hot_category, LAYOUT_FRAGMENTXHOTCATEGORY);
    layoutIdMap.put(R.layout.pager_row_livestreamingtrailer, LAYOUT_PAGERROWLIVESTREAMINGTRAILER);
    // The put order follows the index order, which makes the map easy to check against the
    // constants. SparseIntArray itself keeps its keys sorted by resource id, whatever order they
    // are put in.
    layoutIdMap.put(R.layout.row_cart_bottomsheet_checkoutdetaillist_divideline, LAYOUT_ROWCARTBOTTOMSHEETCHECKOUTDETAILLISTDIVIDELINE);
    layoutIdMap.put(R.layout.row_cart_bottomsheet_divideline, LAYOUT_ROWCARTBOTTOMSHEETDIVIDELINE);
    layoutIdMap.put(R.layout.row_cart_bottomsheet_shipmentinfo_iteminterpretation, LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOTEMINTERPRETATION);
    layoutIdMap.put(R.layout.row_cart_bottomsheet_shipmentinfo_shipment, LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOSHIPMENT);
    layoutIdMap.put(R.layout.row_cart_bottomsheet_shipmentinfo_warning, LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOWARNING);
    layoutIdMap.put(R.layout.row_cart_bottomsheet_usecoupon_coupon, LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONCOUPON);
    layoutIdMap.put(R.layout.row_cart_bottomsheet_usecoupon_promotion, LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONPROMOTION);
    layoutIdMap.put(R.layout.row_cart_bottomsheet_usecoupon_title, LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONTITLE);
    layoutIdMap.put(R.layout.row_cart_item_activity, LAYOUT_ROWCARTITEMACTIVITY);
    layoutIdMap.put(R.layout.row_cart_item_label, LAYOUT_ROWCARTITEMLABEL);
    layoutIdMap.put(R.layout.row_cart_item_tag, LAYOUT_ROWCARTITEMTAG);
    // This is the last entry of the first group (index 50); the next put starts the indices that
    // internalGetViewDataBinding1 handles.
    layoutIdMap.put(R.layout.row_cart_recommend_coupon, LAYOUT_ROWCARTRECOMMENDCOUPON);
    layoutIdMap.put(R.layout.row_couponshare_explanation, LAYOUT_ROWCOUPONSHAREEXPLANATION);
    layoutIdMap.put(R.layout.row_couponshare_play, LAYOUT_ROWCOUPONSHAREPLAY);
    layoutIdMap.put(R.layout.row_couponshare_share, LAYOUT_ROWCOUPONSHARESHARE);
    layoutIdMap.put(R.layout.row_couponshare_title, LAYOUT_ROWCOUPONSHARETITLE);
    layoutIdMap.put(R.layout.row_footer, LAYOUT_ROWFOOTER);
    layoutIdMap.put(R.layout.row_index_title, LAYOUT_ROWINDEXTITLE);
    layoutIdMap.put(R.layout.row_limited_time_sale_container_banner, LAYOUT_ROWLIMITEDTIMESALECONTAINERBANNER);
    layoutIdMap.put(R.layout.row_limited_time_sale_container_scrollingtab, LAYOUT_ROWLIMITEDTIMESALECONTAINERSCROLLINGTAB);
    layoutIdMap.put(R.layout.row_limited_time_sale_container_tab, LAYOUT_ROWLIMITEDTIMESALECONTAINERTAB);
    layoutIdMap.put(R.layout.row_limited_time_sale_limited_gap, LAYOUT_ROWLIMITEDTIMESALELIMITEDGAP);
    layoutIdMap.put(R.layout.row_limited_time_sale_limited_item, LAYOUT_ROWLIMITEDTIMESALELIMITEDITEM);
    layoutIdMap.put(R.layout.row_limited_time_sale_limited_title, LAYOUT_ROWLIMITEDTIMESALELIMITEDTITLE);
    layoutIdMap.put(R.layout.row_limited_time_sale_normal_item, LAYOUT_ROWLIMITEDTIMESALENORMALITEM);
    layoutIdMap.put(R.layout.row_limited_time_sale_normal_title, LAYOUT_ROWLIMITEDTIMESALENORMALTITLE);
    layoutIdMap.put(R.layout.row_livestram_item, LAYOUT_ROWLIVESTRAMITEM);
    layoutIdMap.put(R.layout.row_newsfeed_commentboard_comment, LAYOUT_ROWNEWSFEEDCOMMENTBOARDCOMMENT);
    layoutIdMap.put(R.layout.row_newsfeed_commentboard_newsfeed, LAYOUT_ROWNEWSFEEDCOMMENTBOARDNEWSFEED);
    layoutIdMap.put(R.layout.row_newsfeed_commentboard_space, LAYOUT_ROWNEWSFEEDCOMMENTBOARDSPACE);
    layoutIdMap.put(R.layout.row_newsfeed_commentboardlist_comment, LAYOUT_ROWNEWSFEEDCOMMENTBOARDLISTCOMMENT);
    layoutIdMap.put(R.layout.row_newsfeed_cover_pager, LAYOUT_ROWNEWSFEEDCOVERPAGER);
    layoutIdMap.put(R.layout.row_newsfeed_newsfeed, LAYOUT_ROWNEWSFEEDNEWSFEED);
    layoutIdMap.put(R.layout.row_newsfeed_newsfeed_item, LAYOUT_ROWNEWSFEEDNEWSFEEDITEM);
    layoutIdMap.put(R.layout.row_newsfeed_shimmer_container, LAYOUT_ROWNEWSFEEDSHIMMERCONTAINER);
    layoutIdMap.put(R.layout.row_notification_center_menu_gridview, LAYOUT_ROWNOTIFICATIONCENTERMENUGRIDVIEW);
    layoutIdMap.put(R.layout.row_notification_center_notification, LAYOUT_ROWNOTIFICATIONCENTERNOTIFICATION);
    layoutIdMap.put(R.layout.row_notification_setting, LAYOUT_ROWNOTIFICATIONSETTING);
    layoutIdMap.put(R.layout.row_ranking_list_item, LAYOUT_ROWRANKINGLISTITEM);
    layoutIdMap.put(R.layout.row_relateditemrecommend_item, LAYOUT_ROWRELATEDITEMRECOMMENDITEM);
    layoutIdMap.put(R.layout.row_search_result_sort, LAYOUT_ROWSEARCHRESULTSORT);
    layoutIdMap.put(R.layout.row_setting, LAYOUT_ROWSETTING);
    layoutIdMap.put(R.layout.section_cart_banner, LAYOUT_SECTIONCARTBANNER);
    layoutIdMap.put(R.layout.section_cart_empty, LAYOUT_SECTIONCARTEMPTY);
    layoutIdMap.put(R.layout.section_cart_group_bottom_radius, LAYOUT_SECTIONCARTGROUPBOTTOMRADIUS);
    layoutIdMap.put(R.layout.section_cart_group_item, LAYOUT_SECTIONCARTGROUPITEM);
    layoutIdMap.put(R.layout.section_cart_group_shipment_notice, LAYOUT_SECTIONCARTGROUPSHIPMENTNOTICE);
    layoutIdMap.put(R.layout.section_cart_invalid_group_item, LAYOUT_SECTIONCARTINVALIDGROUPITEM);
    layoutIdMap.put(R.layout.section_cart_invalid_items_title, LAYOUT_SECTIONCARTINVALIDITEMSTITLE);
    layoutIdMap.put(R.layout.section_cart_shipment_warning, LAYOUT_SECTIONCARTSHIPMENTWARNING);
    layoutIdMap.put(R.layout.section_cart_spacing, LAYOUT_SECTIONCARTSPACING);
    layoutIdMap.put(R.layout.section_cart_title, LAYOUT_SECTIONCARTTITLE);
    layoutIdMap.put(R.layout.section_cart_title_shipment_notice, LAYOUT_SECTIONCARTTITLESHIPMENTNOTICE);
    layoutIdMap.put(R.layout.section_cart_title_shipment_progress, LAYOUT_SECTIONCARTTITLESHIPMENTPROGRESS);
    layoutIdMap.put(R.layout.view_actionbar_cartactivity, LAYOUT_VIEWACTIONBARCARTACTIVITY);
    layoutIdMap.put(R.layout.view_onboarding_notification, LAYOUT_VIEWONBOARDINGNOTIFICATION);
    layoutIdMap.put(R.layout.view_shopcart_editmode_bottom, LAYOUT_VIEWSHOPCARTEDITMODEBOTTOM);
    // Final entry, index 96. A layout id that is not put here resolves to 0 in getDataBinder,
    // which then returns null without reading the view's tag.
    layoutIdMap.put(R.layout.view_shopcart_gocheckout, LAYOUT_VIEWSHOPCARTGOCHECKOUT);
  }

  /**
   * Builds the binding for a local index from 1 to 50. In each case the tag must equal one exact
   * string, and the binding class is then constructed with the same component and view, so each
   * call returns a new object. The comparison calls equals on the string literal, so a tag of
   * another type, such as an Integer, never matches. Such a tag is reported through
   * IllegalArgumentException with the received value in the message.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case block ends in a return or a throw, so control never falls through into the next
    // case even though there are no break statements.
    switch(localizedLayoutId) {
      // Index 1 accepts only "layout/activity_ai_chat_bot_0" and builds a ChatBotActivityBinding.
      // The class each case builds is written out per case rather than derived from the layout
      // name, so each pairing has to be read from its own case.
      case  LAYOUT_ACTIVITYAICHATBOT: {
        if ("layout/activity_ai_chat_bot_0".equals(tag)) {
          return new ChatBotActivityBinding(component, view);
        }
        // A tag from a different layout, for example "layout/activity_cart_0" arriving with index
        // 1, throws here instead of building a binding over the wrong view hierarchy.
        throw new IllegalArgumentException("The tag for activity_ai_chat_bot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICHATBOTBOTTOM: {
        if ("layout/activity_ai_chat_bot_bottom_0".equals(tag)) {
          return new ChatBotInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_bot_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICHATBOTHEADER: {
        if ("layout/activity_ai_chat_bot_header_0".equals(tag)) {
          return new IconGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_bot_header is invalid. Received: " + tag);
      }
      // The fully qualified name app.databinding.CartActivityBinding is used because that class is
      // not among the imports. The same holds for the other qualified names in both switches.
      case  LAYOUT_ACTIVITYCART: {
        if ("layout/activity_cart_0".equals(tag)) {
          return new app.databinding.CartActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARTEMPTYVIEW: {
        if ("layout/activity_cart_empty_view_0".equals(tag)) {
          return new BuyBadgeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVELIST: {
        if ("layout/activity_live_list_0".equals(tag)) {
          return new ActivityLiveListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEVIDEOROW: {
        if ("layout/activity_live_video_row_0".equals(tag)) {
          return new ActivityLiveVideoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_video_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSFEEDONBOARD: {
        if ("layout/activity_newsfeed_on_board_0".equals(tag)) {
          return new ImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_newsfeed_on_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONCENTERTUTORIAL: {
        if ("layout/activity_notification_center_tutorial_0".equals(tag)) {
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_center_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new SignUpFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new RecyclerListRelativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ImageLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCHECKOUTMETHODSSELECT: {
        if ("layout/bottom_sheet_checkout_methods_select_0".equals(tag)) {
          return new BottomSheetCheckoutMethodsSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_checkout_methods_select is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPRODUCTSELECT: {
        if ("layout/bottom_sheet_product_select_0".equals(tag)) {
          return new BottomSheetProductSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_product_select is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCARTCHECKOUTDETAILLIST: {
        if ("layout/bottomsheet_cart_checkoutdetaillist_0".equals(tag)) {
          return new BottomsheetCartCheckoutDetailListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_cart_checkoutdetaillist is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCARTSHIPMENTINFO: {
        if ("layout/bottomsheet_cart_shipmentinfo_0".equals(tag)) {
          return new BottomsheetCartShipmentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_cart_shipmentinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTCHECKOUTDETAILGROUPSLIST: {
        if ("layout/cart_checkout_detail_groups_list_0".equals(tag)) {
          return new CartCheckoutDetailGroupsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_checkout_detail_groups_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTRECOMMENDCOUPONCOUNTDOWN: {
        if ("layout/cart_recommend_coupon_countdown_0".equals(tag)) {
          return new CartRecommendCouponCountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_recommend_coupon_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWSFEEDCOMMENTFLOOR: {
        if ("layout/dialog_news_feed_comment_floor_0".equals(tag)) {
          return new DialogNewsFeedCommentFloorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_news_feed_comment_floor is invalid. Received: " + tag);
      }
      // Index 20 builds app.databinding.CartFragmentBinding. Index 96 in the second switch builds
      // the separate class CartFragmentBinding2, so the two names must not be swapped when
      // editing.
      case  LAYOUT_FRAGMENTCARTPX: {
        if ("layout/fragment_cart_px_0".equals(tag)) {
          return new app.databinding.CartFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_px is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTBUY: {
        if ("layout/fragment_firstbuy_0".equals(tag)) {
          return new MainPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_firstbuy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIMITEDTIMESALECONTAINER: {
        if ("layout/fragment_limited_time_sale_container_0".equals(tag)) {
          return new ListPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_time_sale_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIMITEDTIMESALELIMITEDTAB: {
        if ("layout/fragment_limited_time_sale_limited_tab_0".equals(tag)) {
          return new RecyclerPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_time_sale_limited_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIMITEDTIMESALENORMALTAB: {
        if ("layout/fragment_limited_time_sale_normal_tab_0".equals(tag)) {
          return new SingleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_time_sale_normal_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVELIST: {
        if ("layout/fragment_live_list_0".equals(tag)) {
          return new LiveVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWCOUPONSHARE: {
        if ("layout/fragment_new_coupon_share_0".equals(tag)) {
          return new ChatBotRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_coupon_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWNOTIFICATIONCENTER: {
        if ("layout/fragment_new_notification_center_0".equals(tag)) {
          return new ChatListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_notification_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWUSEREVENT: {
        if ("layout/fragment_new_user_event_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_user_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSFEED: {
        if ("layout/fragment_news_feed_0".equals(tag)) {
          return new NewsFeedShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSFEEDLIVESTREAMTAB: {
        if ("layout/fragment_news_feed_live_stream_tab_0".equals(tag)) {
          return new TabViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_feed_live_stream_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSFEEDCOMMENTBOARD: {
        if ("layout/fragment_newsfeed_commentboard_0".equals(tag)) {
          return new CartFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_newsfeed_commentboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
        if ("layout/fragment_notification_setting_0".equals(tag)) {
          return new FragmentNotificationSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKINGTAB: {
        if ("layout/fragment_ranking_tab_0".equals(tag)) {
          return new FragmentRankingTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKINGTABLIST: {
        if ("layout/fragment_ranking_tab_list_0".equals(tag)) {
          return new AppBarTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_tab_list is invalid. Received: " + tag);
      }
      // Index 35 builds app.databinding.GridListBindingImpl, written by full name because it is
      // not imported.
      case  LAYOUT_FRAGMENTSPECIALMVVM: {
        if ("layout/fragment_special_mvvm_0".equals(tag)) {
          return new app.databinding.GridListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTXFAVORITELIST: {
        if ("layout/fragment_x_favorite_list_0".equals(tag)) {
          return new ComposeRefreshBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x_favorite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTXHOTCATEGORY: {
        if ("layout/fragment_x_hot_category_0".equals(tag)) {
          return new ComposeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x_hot_category is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERROWLIVESTREAMINGTRAILER: {
        if ("layout/pager_row_livestreamingtrailer_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_row_livestreamingtrailer is invalid. Received: " + tag);
      }
      // Index 39 is the first row_cart_* case. Indices 39 to 50 stay in this method because none
      // of them exceeds 50.
      case  LAYOUT_ROWCARTBOTTOMSHEETCHECKOUTDETAILLISTDIVIDELINE: {
        if ("layout/row_cart_bottomsheet_checkoutdetaillist_divideline_0".equals(tag)) {
          return new RowCartBottomsheetCheckoutDetailListDivideLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_bottomsheet_checkoutdetaillist_divideline is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTBOTTOMSHEETDIVIDELINE: {
        if ("layout/row_cart_bottomsheet_divideline_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_bottomsheet_divideline is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOTEMINTERPRETATION: {
        if ("layout/row_cart_bottomsheet_shipmentinfo_iteminterpretation_0".equals(tag)) {
          return new ItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_bottomsheet_shipmentinfo_iteminterpretation is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOSHIPMENT: {
        if ("layout/row_cart_bottomsheet_shipmentinfo_shipment_0".equals(tag)) {
          return new ShopCartListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_bottomsheet_shipmentinfo_shipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOWARNING: {
        if ("layout/row_cart_bottomsheet_shipmentinfo_warning_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_bottomsheet_shipmentinfo_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONCOUPON: {
        if ("layout/row_cart_bottomsheet_usecoupon_coupon_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_bottomsheet_usecoupon_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONPROMOTION: {
        if ("layout/row_cart_bottomsheet_usecoupon_promotion_0".equals(tag)) {
          return new CouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_bottomsheet_usecoupon_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONTITLE: {
        if ("layout/row_cart_bottomsheet_usecoupon_title_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_bottomsheet_usecoupon_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTITEMACTIVITY: {
        if ("layout/row_cart_item_activity_0".equals(tag)) {
          return new ItemImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_item_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTITEMLABEL: {
        if ("layout/row_cart_item_label_0".equals(tag)) {
          return new ItemSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_item_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTITEMTAG: {
        if ("layout/row_cart_item_tag_0".equals(tag)) {
          return new ImageTextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARTRECOMMENDCOUPON: {
        if ("layout/row_cart_recommend_coupon_0".equals(tag)) {
          return new CartRecommendContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cart_recommend_coupon is invalid. Received: " + tag);
      }
    }
    // Reached only for an index in 1 to 50 that has no case. getDataBinder passes only mapped
    // indices here, so a null from this line means a layoutIdMap entry lacks its matching case.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for local indices 51 to 96: an exact tag match
   * builds the binding, any other tag throws IllegalArgumentException, and an index without a case
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 is the first case of this group, and its binding is ListItemBinding2.
      case  LAYOUT_ROWCOUPONSHAREEXPLANATION: {
        if ("layout/row_couponshare_explanation_0".equals(tag)) {
          return new ListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_couponshare_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOUPONSHAREPLAY: {
        if ("layout/row_couponshare_play_0".equals(tag)) {
          return new RowCouponSharePlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_couponshare_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOUPONSHARESHARE: {
        if ("layout/row_couponshare_share_0".equals(tag)) {
          return new RowCouponShareShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_couponshare_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOUPONSHARETITLE: {
        if ("layout/row_couponshare_title_0".equals(tag)) {
          return new RowCouponShareTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_couponshare_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFOOTER: {
        if ("layout/row_footer_0".equals(tag)) {
          return new LinearRowsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINDEXTITLE: {
        if ("layout/row_index_title_0".equals(tag)) {
          return new ViewRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_index_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDTIMESALECONTAINERBANNER: {
        if ("layout/row_limited_time_sale_container_banner_0".equals(tag)) {
          return new RelativeImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_time_sale_container_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDTIMESALECONTAINERSCROLLINGTAB: {
        if ("layout/row_limited_time_sale_container_scrollingtab_0".equals(tag)) {
          return new TabbedPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_time_sale_container_scrollingtab is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDTIMESALECONTAINERTAB: {
        if ("layout/row_limited_time_sale_container_tab_0".equals(tag)) {
          return new OrderRatingTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_time_sale_container_tab is invalid. Received: " + tag);
      }
      // Indices 60 to 64 build the RowPriteNex* bindings: the limited gap, item and title, then
      // the normal item and title, each from its own row_limited_time_sale_* tag.
      case  LAYOUT_ROWLIMITEDTIMESALELIMITEDGAP: {
        if ("layout/row_limited_time_sale_limited_gap_0".equals(tag)) {
          return new RowPriteNexLimitedGapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_time_sale_limited_gap is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDTIMESALELIMITEDITEM: {
        if ("layout/row_limited_time_sale_limited_item_0".equals(tag)) {
          return new RowPriteNexLimitedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_time_sale_limited_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDTIMESALELIMITEDTITLE: {
        if ("layout/row_limited_time_sale_limited_title_0".equals(tag)) {
          return new RowPriteNexLimitedTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_time_sale_limited_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDTIMESALENORMALITEM: {
        if ("layout/row_limited_time_sale_normal_item_0".equals(tag)) {
          return new RowPriteNexNormalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_time_sale_normal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDTIMESALENORMALTITLE: {
        if ("layout/row_limited_time_sale_normal_title_0".equals(tag)) {
          return new RowPriteNexNormalTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_time_sale_normal_title is invalid. Received: " + tag);
      }
      // Index 65: the tag string keeps the spelling row_livestram_item exactly, and
      // InnerLayoutIdLookup uses the same spelling. If the layout is renamed, both must change
      // together.
      case  LAYOUT_ROWLIVESTRAMITEM: {
        if ("layout/row_livestram_item_0".equals(tag)) {
          return new RowLivestramItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_livestram_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSFEEDCOMMENTBOARDCOMMENT: {
        if ("layout/row_newsfeed_commentboard_comment_0".equals(tag)) {
          return new ItemOrderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_newsfeed_commentboard_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSFEEDCOMMENTBOARDNEWSFEED: {
        if ("layout/row_newsfeed_commentboard_newsfeed_0".equals(tag)) {
          return new FragmentOrderRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_newsfeed_commentboard_newsfeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSFEEDCOMMENTBOARDSPACE: {
        if ("layout/row_newsfeed_commentboard_space_0".equals(tag)) {
          return new ShopCartEmptyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_newsfeed_commentboard_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSFEEDCOMMENTBOARDLISTCOMMENT: {
        if ("layout/row_newsfeed_commentboardlist_comment_0".equals(tag)) {
          return new RelativeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_newsfeed_commentboardlist_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSFEEDCOVERPAGER: {
        if ("layout/row_newsfeed_cover_pager_0".equals(tag)) {
          return new EmVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_newsfeed_cover_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSFEEDNEWSFEED: {
        if ("layout/row_newsfeed_newsfeed_0".equals(tag)) {
          return new OrderRatingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_newsfeed_newsfeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSFEEDNEWSFEEDITEM: {
        if ("layout/row_newsfeed_newsfeed_item_0".equals(tag)) {
          return new InfoRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_newsfeed_newsfeed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSFEEDSHIMMERCONTAINER: {
        if ("layout/row_newsfeed_shimmer_container_0".equals(tag)) {
          return new ProfileDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_newsfeed_shimmer_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFICATIONCENTERMENUGRIDVIEW: {
        if ("layout/row_notification_center_menu_gridview_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification_center_menu_gridview is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFICATIONCENTERNOTIFICATION: {
        if ("layout/row_notification_center_notification_0".equals(tag)) {
          return new ItemDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification_center_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFICATIONSETTING: {
        if ("layout/row_notification_setting_0".equals(tag)) {
          return new SwitchSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRANKINGLISTITEM: {
        if ("layout/row_ranking_list_item_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ranking_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRELATEDITEMRECOMMENDITEM: {
        if ("layout/row_relateditemrecommend_item_0".equals(tag)) {
          return new RowRelatedItemRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_relateditemrecommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEARCHRESULTSORT: {
        if ("layout/row_search_result_sort_0".equals(tag)) {
          return new RowSearchResultSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_result_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSETTING: {
        if ("layout/row_setting_0".equals(tag)) {
          return new RowSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTBANNER: {
        if ("layout/section_cart_banner_0".equals(tag)) {
          return new BannerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTEMPTY: {
        if ("layout/section_cart_empty_0".equals(tag)) {
          return new EmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTGROUPBOTTOMRADIUS: {
        if ("layout/section_cart_group_bottom_radius_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_group_bottom_radius is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTGROUPITEM: {
        if ("layout/section_cart_group_item_0".equals(tag)) {
          return new ConstraintContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTGROUPSHIPMENTNOTICE: {
        if ("layout/section_cart_group_shipment_notice_0".equals(tag)) {
          return new IconTextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_group_shipment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTINVALIDGROUPITEM: {
        if ("layout/section_cart_invalid_group_item_0".equals(tag)) {
          return new SectionCartInvalidGroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_invalid_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTINVALIDITEMSTITLE: {
        if ("layout/section_cart_invalid_items_title_0".equals(tag)) {
          return new SectionCartInvalidItemsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_invalid_items_title is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTSHIPMENTWARNING: {
        if ("layout/section_cart_shipment_warning_0".equals(tag)) {
          return new SectionCartShipmentWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_shipment_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTSPACING: {
        if ("layout/section_cart_spacing_0".equals(tag)) {
          return new SectionCartSpacingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_spacing is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTTITLE: {
        if ("layout/section_cart_title_0".equals(tag)) {
          return new SectionCartTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_title is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCARTTITLESHIPMENTNOTICE: {
        if ("layout/section_cart_title_shipment_notice_0".equals(tag)) {
          return new SectionCartTitleShipmentNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_title_shipment_notice is invalid. Received: " + tag);
      }
      // Index 92 builds ItemSeekBarBindingImpl from the section_cart_title_shipment_progress tag.
      // It is the last of the section_cart_* cases.
      case  LAYOUT_SECTIONCARTTITLESHIPMENTPROGRESS: {
        if ("layout/section_cart_title_shipment_progress_0".equals(tag)) {
          return new ItemSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_cart_title_shipment_progress is invalid. Received: " + tag);
      }
      // Index 93 builds app.databinding.CartTitleBinding from the view_actionbar_cartactivity tag.
      case  LAYOUT_VIEWACTIONBARCARTACTIVITY: {
        if ("layout/view_actionbar_cartactivity_0".equals(tag)) {
          return new app.databinding.CartTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_actionbar_cartactivity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWONBOARDINGNOTIFICATION: {
        if ("layout/view_onboarding_notification_0".equals(tag)) {
          return new OnboardingNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_onboarding_notification is invalid. Received: " + tag);
      }
      // Index 95 builds app.databinding.CartItemCheckBinding, which, like the other qualified
      // names, has no import.
      case  LAYOUT_VIEWSHOPCARTEDITMODEBOTTOM: {
        if ("layout/view_shopcart_editmode_bottom_0".equals(tag)) {
          return new app.databinding.CartItemCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shopcart_editmode_bottom is invalid. Received: " + tag);
      }
      // Index 96 is the highest, so this is the last case of the last group. A view tagged for any
      // other layout but passed with this layout id throws below.
      case  LAYOUT_VIEWSHOPCARTGOCHECKOUT: {
        if ("layout/view_shopcart_gocheckout_0".equals(tag)) {
          return new app.databinding.CartFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shopcart_gocheckout is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 51 to 96 without a case, or from 97 to 100, which no current
    // map entry produces.
    return null;
  }

  /**
   * Lists two further mappers that the data binding library can combine with this one. Layouts and
   * variable ids that this class does not map have to be answered by such mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are created on every call.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx.databinding.library.baseAdapters package.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper in the same package as the imported R class. It is a different class from this one,
    // despite sharing the simple name DataBinderMapperImpl.
    dependencies.add(new com.dradadex.projectx.DataBinderMapperImpl());
    return dependencies;
  }

  /**
   * Looks up the local index, requires a non-null tag on the root view, then dispatches by group.
   * A layout id absent from layoutIdMap returns null without reading the tag, so a view of an
   * unknown layout never throws here. A known layout with a missing or mismatched tag throws
   * instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. For example, passing 0, or any id not
    // put in the static block, yields 0.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Every stored index is at least 1, so this test separates mapped layouts from unmapped ones.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down. The switch cases compare it against their expected
      // strings instead of reading it again.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws a plain RuntimeException here, before any switch runs. A non-null but
        // wrong tag throws IllegalArgumentException inside the switch method, so callers that
        // catch only one of these types will not see the other.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: R.layout.row_cart_recommend_coupon maps to 50, and (50 - 1) / 50 = 0
        // lands here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Worked example: R.layout.row_couponshare_explanation maps to 51, and (51 - 1) / 50 = 1
        // lands here. So does 96, since 95 / 50 = 1 under integer division.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached for a group number other than 0 or 1, which would need an index of 101 or more.
    return null;
  }

  /**
   * Variant for a binding whose content is given as several views. It returns null for a null or
   * empty array and for a layout id absent from layoutIdMap. For a mapped layout it requires a tag
   * on views[0] and throws RuntimeException without one. With a tag present, no binding is built
   * and null is returned as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views is not null and views[0] below is within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the tags on the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/row_footer_0" back into its R.layout id, or 0 for a null or unknown
   * tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would find nothing here either, so the early return yields the same 0. It
    // also skips the lookup and avoids loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive: "layout/row_footer_0" finds R.layout.row_footer, while
    // "row_footer" or "layout/row_footer" finds nothing. The first call here loads
    // InnerLayoutIdLookup and runs its static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException. An unknown tag gets 0,
    // which is not a valid Android resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id of this module's bindings back into its name, or null for an unknown id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. For example, 42 gives "listener", 43 gives
    // "viewModel", and 1, which is not stored, gives null. The first call loads InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static table is built when convertBrIdToString first reads sKeys, not when
   * the outer class loads. If no id is ever converted, the table is never built.
   */
  private static class InnerBrLookup {
    // The variable ids the bindings of this module compare in setVariable.
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(8);

    static {
      // Id 0 is stored under "_all". The ids that follow are sparse, so a gap such as 3 to 6 has
      // no name.
      sKeys.put(0, "_all");
      sKeys.put(2, "actionBarTitle");
      sKeys.put(7, "cartFragmentViewModel");
      sKeys.put(8, "cartViewModel");
      sKeys.put(14, "isFromBuy123");
      sKeys.put(33, "projectXInitializedManager");
      sKeys.put(42, "listener");
      // Eight entries, matching the initial capacity of 8 given to the SparseArray, so filling it
      // does not grow its backing arrays.
      sKeys.put(43, "viewModel");
    }
  }

  /**
   * Holder for the reverse table from tag string to R.layout id, built on the first getLayoutId
   * call with a non-null tag. Each key is the exact literal that the matching switch case accepts.
   * A tag that getLayoutId resolves therefore passes that case's check when the resulting id is
   * handed to getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 96 entries put below. A repeated string key would keep only the later value,
     * so each tag must appear once.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(96);

    static {
      // Worked round trip: getLayoutId("layout/activity_ai_chat_bot_0") returns
      // R.layout.activity_ai_chat_bot, and layoutIdMap maps that to 1. (1 - 1) / 50 = 0 picks
      // internalGetViewDataBinding0, whose case 1 accepts this same string and builds a
      // ChatBotActivityBinding.
      sKeys.put("layout/activity_ai_chat_bot_0", R.layout.activity_ai_chat_bot);
      sKeys.put("layout/activity_ai_chat_bot_bottom_0", R.layout.activity_ai_chat_bot_bottom);
      sKeys.put("layout/activity_ai_chat_bot_header_0", R.layout.activity_ai_chat_bot_header);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_cart_empty_view_0", R.layout.activity_cart_empty_view);
      sKeys.put("layout/activity_live_list_0", R.layout.activity_live_list);
      sKeys.put("layout/activity_live_video_row_0", R.layout.activity_live_video_row);
      sKeys.put("layout/activity_newsfeed_on_board_0", R.layout.activity_newsfeed_on_board);
      sKeys.put("layout/activity_notification_center_tutorial_0", R.layout.activity_notification_center_tutorial);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/bottom_sheet_checkout_methods_select_0", R.layout.bottom_sheet_checkout_methods_select);
      sKeys.put("layout/bottom_sheet_product_select_0", R.layout.bottom_sheet_product_select);
      sKeys.put("layout/bottomsheet_cart_checkoutdetaillist_0", R.layout.bottomsheet_cart_checkoutdetaillist);
      sKeys.put("layout/bottomsheet_cart_shipmentinfo_0", R.layout.bottomsheet_cart_shipmentinfo);
      sKeys.put("layout/cart_checkout_detail_groups_list_0", R.layout.cart_checkout_detail_groups_list);
      sKeys.put("layout/cart_recommend_coupon_countdown_0", R.layout.cart_recommend_coupon_countdown);
      sKeys.put("layout/dialog_news_feed_comment_floor_0", R.layout.dialog_news_feed_comment_floor);
      sKeys.put("layout/fragment_cart_px_0", R.layout.fragment_cart_px);
      sKeys.put("layout/fragment_firstbuy_0", R.layout.fragment_firstbuy);
      sKeys.put("layout/fragment_limited_time_sale_container_0", R.layout.fragment_limited_time_sale_container);
      sKeys.put("layout/fragment_limited_time_sale_limited_tab_0", R.layout.fragment_limited_time_sale_limited_tab);
      sKeys.put("layout/fragment_limited_time_sale_normal_tab_0", R.layout.fragment_limited_time_sale_normal_tab);
      sKeys.put("layout/fragment_live_list_0", R.layout.fragment_live_list);
      sKeys.put("layout/fragment_new_coupon_share_0", R.layout.fragment_new_coupon_share);
      sKeys.put("layout/fragment_new_notification_center_0", R.layout.fragment_new_notification_center);
      sKeys.put("layout/fragment_new_user_event_0", R.layout.fragment_new_user_event);
      sKeys.put("layout/fragment_news_feed_0", R.layout.fragment_news_feed);
      sKeys.put("layout/fragment_news_feed_live_stream_tab_0", R.layout.fragment_news_feed_live_stream_tab);
      sKeys.put("layout/fragment_newsfeed_commentboard_0", R.layout.fragment_newsfeed_commentboard);
      sKeys.put("layout/fragment_notification_setting_0", R.layout.fragment_notification_setting);
      sKeys.put("layout/fragment_ranking_tab_0", R.layout.fragment_ranking_tab);
      sKeys.put("layout/fragment_ranking_tab_list_0", R.layout.fragment_ranking_tab_list);
      sKeys.put("layout/fragment_special_mvvm_0", R.layout.fragment_special_mvvm);
      sKeys.put("layout/fragment_x_favorite_list_0", R.layout.fragment_x_favorite_list);
      sKeys.put("layout/fragment_x_hot_category_0", R.layout.fragment_x_hot_category);
      sKeys.put("layout/pager_row_livestreamingtrailer_0", R.layout.pager_row_livestreamingtrailer);
      sKeys.put("layout/row_cart_bottomsheet_checkoutdetaillist_divideline_0", R.layout.row_cart_bottomsheet_checkoutdetaillist_divideline);
      sKeys.put("layout/row_cart_bottomsheet_divideline_0", R.layout.row_cart_bottomsheet_divideline);
      sKeys.put("layout/row_cart_bottomsheet_shipmentinfo_iteminterpretation_0", R.layout.row_cart_bottomsheet_shipmentinfo_iteminterpretation);
      sKeys.put("layout/row_cart_bottomsheet_shipmentinfo_shipment_0", R.layout.row_cart_bottomsheet_shipmentinfo_shipment);
      sKeys.put("layout/row_cart_bottomsheet_shipmentinfo_warning_0", R.layout.row_cart_bottomsheet_shipmentinfo_warning);
      sKeys.put("layout/row_cart_bottomsheet_usecoupon_coupon_0", R.layout.row_cart_bottomsheet_usecoupon_coupon);
      sKeys.put("layout/row_cart_bottomsheet_usecoupon_promotion_0", R.layout.row_cart_bottomsheet_usecoupon_promotion);
      sKeys.put("layout/row_cart_bottomsheet_usecoupon_title_0", R.layout.row_cart_bottomsheet_usecoupon_title);
      sKeys.put("layout/row_cart_item_activity_0", R.layout.row_cart_item_activity);
      sKeys.put("layout/row_cart_item_label_0", R.layout.row_cart_item_label);
      sKeys.put("layout/row_cart_item_tag_0", R.layout.row_cart_item_tag);
      sKeys.put("layout/row_cart_recommend_coupon_0", R.layout.row_cart_recommend_coupon);
      sKeys.put("layout/row_couponshare_explanation_0", R.layout.row_couponshare_explanation);
      sKeys.put("layout/row_couponshare_play_0", R.layout.row_couponshare_play);
      sKeys.put("layout/row_couponshare_share_0", R.layout.row_couponshare_share);
      sKeys.put("layout/row_couponshare_title_0", R.layout.row_couponshare_title);
      sKeys.put("layout/row_footer_0", R.layout.row_footer);
      sKeys.put("layout/row_index_title_0", R.layout.row_index_title);
      sKeys.put("layout/row_limited_time_sale_container_banner_0", R.layout.row_limited_time_sale_container_banner);
      sKeys.put("layout/row_limited_time_sale_container_scrollingtab_0", R.layout.row_limited_time_sale_container_scrollingtab);
      sKeys.put("layout/row_limited_time_sale_container_tab_0", R.layout.row_limited_time_sale_container_tab);
      sKeys.put("layout/row_limited_time_sale_limited_gap_0", R.layout.row_limited_time_sale_limited_gap);
      sKeys.put("layout/row_limited_time_sale_limited_item_0", R.layout.row_limited_time_sale_limited_item);
      sKeys.put("layout/row_limited_time_sale_limited_title_0", R.layout.row_limited_time_sale_limited_title);
      sKeys.put("layout/row_limited_time_sale_normal_item_0", R.layout.row_limited_time_sale_normal_item);
      sKeys.put("layout/row_limited_time_sale_normal_title_0", R.layout.row_limited_time_sale_normal_title);
      sKeys.put("layout/row_livestram_item_0", R.layout.row_livestram_item);
      sKeys.put("layout/row_newsfeed_commentboard_comment_0", R.layout.row_newsfeed_commentboard_comment);
      sKeys.put("layout/row_newsfeed_commentboard_newsfeed_0", R.layout.row_newsfeed_commentboard_newsfeed);
      sKeys.put("layout/row_newsfeed_commentboard_space_0", R.layout.row_newsfeed_commentboard_space);
      sKeys.put("layout/row_newsfeed_commentboardlist_comment_0", R.layout.row_newsfeed_commentboardlist_comment);
      sKeys.put("layout/row_newsfeed_cover_pager_0", R.layout.row_newsfeed_cover_pager);
      sKeys.put("layout/row_newsfeed_newsfeed_0", R.layout.row_newsfeed_newsfeed);
      sKeys.put("layout/row_newsfeed_newsfeed_item_0", R.layout.row_newsfeed_newsfeed_item);
      sKeys.put("layout/row_newsfeed_shimmer_container_0", R.layout.row_newsfeed_shimmer_container);
      sKeys.put("layout/row_notification_center_menu_gridview_0", R.layout.row_notification_center_menu_gridview);
      sKeys.put("layout/row_notification_center_notification_0", R.layout.row_notification_center_notification);
      sKeys.put("layout/row_notification_setting_0", R.layout.row_notification_setting);
      sKeys.put("layout/row_ranking_list_item_0", R.layout.row_ranking_list_item);
      sKeys.put("layout/row_relateditemrecommend_item_0", R.layout.row_relateditemrecommend_item);
      sKeys.put("layout/row_search_result_sort_0", R.layout.row_search_result_sort);
      sKeys.put("layout/row_setting_0", R.layout.row_setting);
      sKeys.put("layout/section_cart_banner_0", R.layout.section_cart_banner);
      sKeys.put("layout/section_cart_empty_0", R.layout.section_cart_empty);
      sKeys.put("layout/section_cart_group_bottom_radius_0", R.layout.section_cart_group_bottom_radius);
      sKeys.put("layout/section_cart_group_item_0", R.layout.section_cart_group_item);
      sKeys.put("layout/section_cart_group_shipment_notice_0", R.layout.section_cart_group_shipment_notice);
      sKeys.put("layout/section_cart_invalid_group_item_0", R.layout.section_cart_invalid_group_item);
      sKeys.put("layout/section_cart_invalid_items_title_0", R.layout.section_cart_invalid_items_title);
      sKeys.put("layout/section_cart_shipment_warning_0", R.layout.section_cart_shipment_warning);
      sKeys.put("layout/section_cart_spacing_0", R.layout.section_cart_spacing);
      // Round trip in the second group: "layout/section_cart_title_0" gives
      // R.layout.section_cart_title, which maps to 90. (90 - 1) / 50 = 1 picks
      // internalGetViewDataBinding1, whose case 90 builds a SectionCartTitleBinding.
      sKeys.put("layout/section_cart_title_0", R.layout.section_cart_title);
      sKeys.put("layout/section_cart_title_shipment_notice_0", R.layout.section_cart_title_shipment_notice);
      sKeys.put("layout/section_cart_title_shipment_progress_0", R.layout.section_cart_title_shipment_progress);
      sKeys.put("layout/view_actionbar_cartactivity_0", R.layout.view_actionbar_cartactivity);
      sKeys.put("layout/view_onboarding_notification_0", R.layout.view_onboarding_notification);
      sKeys.put("layout/view_shopcart_editmode_bottom_0", R.layout.view_shopcart_editmode_bottom);
      // Last entry. A layout added to layoutIdMap and given a switch case but left out here can
      // still be bound by getDataBinder, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_shopcart_gocheckout_0", R.layout.view_shopcart_gocheckout);
    }
  }
}
