/*
 * Declares the Retrofit HTTP endpoints for the shop backend: start-up data, search, commodity
 * detail, recommendations, coupons, flash sales, cart, checkout with OTP, orders, reviews,
 * favourites, user account and an AI chat session. Retrofit builds the implementation at runtime,
 * and each suspend method turns its annotated arguments into one request, then converts the
 * response body into the declared type. Most results come wrapped in BaseResponse, the chat calls
 * in ChatBotResponse, and a few come back as raw maps. The methods share no state with each other.
 * Because they are suspend functions that return bodies directly, a non-2xx status is thrown as
 * Retrofit's HttpException and a transport failure as an IOException, so callers must catch both.
 */
package com.dradadex.projectx.api

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.ChatBotResponse
import com.dradadex.projectx.home.ConverterFactory
import com.dradadex.projectx.model.AIChatBotChatDataVerbatim
import com.dradadex.projectx.model.AIChatConfigData
import com.dradadex.projectx.model.AutoCompleteData
import com.dradadex.projectx.model.CartRecommendCouponItem
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.CommodityReview
import com.dradadex.projectx.model.CommodityShippingAndShipmentData
import com.dradadex.projectx.model.CouponOverlayModel
import com.dradadex.projectx.model.CurationThemes
import com.dradadex.projectx.model.ExtraBannerInfo
import com.dradadex.projectx.model.FavoriteFilterData
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.FlashSaleRemindMsg
import com.dradadex.projectx.model.FlashSaleTabsModel
import com.dradadex.projectx.model.GetCouponsResponse
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.Guarantee
import com.dradadex.projectx.model.HomeRecommendItem
import com.dradadex.projectx.model.HomepageData
import com.dradadex.projectx.model.HotCategories
import com.dradadex.projectx.model.HotCategory
import com.dradadex.projectx.model.HotCategoryCommodities
import com.dradadex.projectx.model.HotCategoryFilters
import com.dradadex.projectx.model.HotSearch
import com.dradadex.projectx.model.ImmutableData
import com.dradadex.projectx.model.IncentivePopupModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.ItemCouponList
import com.dradadex.projectx.model.ItemPromotions
import com.dradadex.projectx.model.LightweightThemes
import com.dradadex.projectx.model.LinkActionDialogModel
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.NewCommodityData
import com.dradadex.projectx.model.OrderApiResponse
import com.dradadex.projectx.model.OrderSuccessTrackingInfoData
import com.dradadex.projectx.model.OrdersBaseInfo
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.model.OrdersList
import com.dradadex.projectx.model.PaymentsInfo
import com.dradadex.projectx.model.PersonalizedItems
import com.dradadex.projectx.model.PostUserAddressModel
import com.dradadex.projectx.model.PremiumCommodityData
import com.dradadex.projectx.model.PremiumMerchantData
import com.dradadex.projectx.model.RecentlyViewed
import com.dradadex.projectx.model.RecommendCommodity
import com.dradadex.projectx.model.RelatedEventRewards
import com.dradadex.projectx.model.ReviewCreateInfo
import com.dradadex.projectx.model.ReviewLikeOrUnlikeRequestParameter
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse
import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.model.SearchFilterData
import com.dradadex.projectx.model.ShopCartAddCartRequestParameter
import com.dradadex.projectx.model.ShopCartAddOrRemoveCartInfo
import com.dradadex.projectx.model.ShopCartClearInvalidItemsRequestParameter
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.ShopCartPreprocessInfo
import com.dradadex.projectx.model.ShopCartPreprocessRequestParameter
import com.dradadex.projectx.model.ShopCartRemoveCartRequestParameter
import com.dradadex.projectx.model.ShopCartSelecteItemsRequestParameter
import com.dradadex.projectx.model.ShopCartSettingInfo
import com.dradadex.projectx.model.ShopCartValidateRequestParameter
import com.dradadex.projectx.model.UpdateOrderLineIdParameter
import com.dradadex.projectx.model.UserAddressModel
import com.dradadex.projectx.model.UserDashBoardModel
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.UserKycInfoData
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.model.V2SearchFilterResult
import com.dradadex.projectx.model.Vouchers
import com.dradadex.projectx.model.XFavoriteData
import com.dradadex.projectx.model.XProjSearchResultData
import com.dradadex.projectx.utils.Initialization

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * A path that starts with "/" resolves against the host root of the base URL and drops any path
 * the base URL has. A path without it (search/filters, recommend/..., hot-category, v2/...) is
 * appended to the base URL's path. With a base path of "api/", "search/filters" becomes
 * /api/search/filters while "/search/commodities" stays /search/commodities, so the two forms
 * match only when the base URL has no path.
 */
interface Apiservice {
    @GET("/initialization")
    suspend fun getInitialization(): BaseResponse<Initialization>

    /**
     * Retrofit percent-encodes the keyword into q, and an empty string is still sent, as "q=".
     */
    @GET("/search/suggest")
    suspend fun getAutoCompleteData(@Query("q") keyword: String): BaseResponse<AutoCompleteData>

    @GET("/commodity/{id}/extra-banner")
    suspend fun getExtraBannerInfo(@Path("id") id: String): BaseResponse<ExtraBannerInfo>

    @POST("search/filters")
    suspend fun postSearchFiltersByKeyword(@Body searchKeyword: RequestBody): BaseResponse<SearchFilterData>

    @POST("/search/commodities")
    suspend fun postSearchResultByKeyword(@Body requestBody: RequestBody): BaseResponse<XProjSearchResultData>

    /**
     * No return type is declared, so the call yields Unit and Retrofit discards the body; it
     * completes normally on any 2xx status.
     */
    @GET("/user/syncDeviceByUUID")
    suspend fun syncDeviceByUUID(@Query("uuid") uuid: String)

    /**
     * Only the three recommendation calls carry
     * ResponseConverterFactory(ConverterFactory.Advanced). Retrofit passes each method's
     * annotations to every converter factory, which lets a factory spot this marker and parse
     * these bodies differently. Removing the annotation sends the response through the default
     * conversion instead.
     */
    @GET("recommend/advanced")
    @ResponseConverterFactory(ConverterFactory.Advanced)
    suspend fun getHomeRecommendCommodity(
        @Query("device_hash") deviceId: String,
        @Query("page") page: Int
    ): BaseResponse<HomeRecommendItem>

    /**
     * Uses the same Advanced converter marker as the home feed, but takes only source_site and no
     * paging.
     */
    @GET("recommend/cart")
    @ResponseConverterFactory(ConverterFactory.Advanced)
    suspend fun getCartRecommendCommodity(
        @Query("source_site") sourceSite: String
    ): BaseResponse<HomeRecommendItem>

    @GET("recommend/cart-coupon")
    @ResponseConverterFactory(ConverterFactory.Advanced)
    suspend fun getCartRecommendCouponCommodity(
        @Query("source_site") sourceSite: String
    ): BaseResponse<CartRecommendCouponItem>

    /**
     * Takes the same device_hash and page pair as getHomeRecommendCommodity, but it has no
     * converter marker, so PersonalizedItems goes through the default conversion.
     */
    @GET("/recommend/commodities")
    suspend fun getRecommendCommodity(
        @Query("device_hash") deviceId: String,
        @Query("page") page: Int
    ): BaseResponse<PersonalizedItems>

    @GET("/search/hot")
    suspend fun getHotSearchData(): BaseResponse<HotSearch>

    /**
     * hashKey is percent-encoded into a single segment, so a "/" inside it becomes %2F rather than
     * starting a new segment.
     */
    @GET("/checkout/info/{hashKey}")
    suspend fun getCheckoutInfo(@Path("hashKey") hashKey: String): BaseResponse<CheckoutInfo>

    @GET("/checkout/userInfo")
    suspend fun getUserInfo(@Query("source_site") sourceSite: String): BaseResponse<UserInfo>

    @GET("/commodities/new-commodities")
    suspend fun getHomeNewProductData(): BaseResponse<NewCommodityData>

    @GET("/themes/lightweight")
    suspend fun getLightWeightThemesData(): BaseResponse<LightweightThemes>

    @GET("/themes/curation")
    suspend fun getCurationThemesData(): BaseResponse<CurationThemes>

    @GET("/recently-viewed-items")
    suspend fun getRecentlyViewedData(): BaseResponse<RecentlyViewed>

    @GET("/flashsale/premium-commodities")
    suspend fun getPremiumCommodities(): BaseResponse<PremiumCommodityData>

    @GET("/home/premium-merchant")
    suspend fun getPremiumMerchant(): BaseResponse<PremiumMerchantData>

    @POST("/coupons")
    suspend fun getCoupons(): BaseResponse<GetCouponsResponse>

    @GET("/coupon/graybar/{user}")
    suspend fun getGrayBar(@Path("user") user: String): BaseResponse<GrayBarModel>

    @GET("/incentive/popup")
    suspend fun getIncentivePopup(@Query("type") type: String): BaseResponse<IncentivePopupModel>

    @GET("/checkout/immutableData")
    suspend fun getImmutableData(@Query("source_site") sourceSite: String): BaseResponse<ImmutableData>

    /**
     * The reply has no BaseResponse envelope: callers read the top-level JSON keys from this
     * untyped map themselves, and getVerifyNumber below works the same way.
     */
    @POST("/checkout/verify")
    suspend fun postCheckoutVerify(@Body requestBody: RequestBody): Map<String, Any>

    @POST("/checkout/getVerifyNumber")
    suspend fun postCheckoutGetVerifyNumber(@Body requestBody: RequestBody): Map<String, Any>

    /**
     * otpCode and reOtpCode both return a LinkActionDialogModel, while otpVerify returns its data
     * as a plain string map.
     */
    @POST("/checkout/otpCode")
    suspend fun postCheckoutOtpCode(@Body requestBody: RequestBody): BaseResponse<LinkActionDialogModel>

    @POST("/checkout/otpVerify")
    suspend fun postCheckoutOtpVerify(@Body requestBody: RequestBody): BaseResponse<Map<String, String>>

    @POST("/checkout/reOtpCode")
    suspend fun postCheckoutReOtpCode(@Body requestBody: RequestBody): BaseResponse<LinkActionDialogModel>

    @GET("/user/verify")
    suspend fun getKycInformation(): BaseResponse<UserKycInfoData>

    /**
     * file and backFile are unnamed parts, so each MultipartBody.Part must carry its own form-data
     * name and filename. name and phone become form-data parts under those names. The same path
     * read by GET returns the current UserKycInfoData.
     */
    @Multipart
    @POST("/user/verify")
    suspend fun postKycVerificationCreate(
        @Part file: MultipartBody.Part,
        @Part backFile: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Part("phone") phone: RequestBody
    ): BaseResponse<UserKycInfoData>

    @GET("/user/dashboard")
    suspend fun getUserDashBoard(): BaseResponse<UserDashBoardModel>

    /**
     * Both parameters are non-null and always sent, so an empty next is still transmitted as
     * "next=".
     */
    @GET("/orders/list")
    suspend fun getOrdersList(
        @Query("next") next: String,
        @Query("type") type: String
    ): BaseResponse<OrdersList>

    /**
     * orderNo fills one percent-encoded path segment.
     */
    @GET("/orders/info/{ORDER_NO}")
    suspend fun getOrdersInfo(@Path("ORDER_NO") orderNo: String): BaseResponse<OrdersInfo>

    // For Favourite Page
    @GET("/user/favorite/commodities")
    suspend fun getFavoriteList(
        @Query("page") page: Int?,
        @QueryMap(encoded = true) options: Map<String, String>
    ): BaseResponse<XFavoriteData>

    @GET("/user/favorite/filters")
    suspend fun getFavoriteFilters(): BaseResponse<FavoriteFilterData>

    // For Hot Category Page
    @GET("/category/categories")
    suspend fun getHotCategoryList(): BaseResponse<HotCategories>

    /**
     * A null page leaves the parameter out. With encoded = true the option keys and values are
     * written exactly as given, so the caller must percent-encode them, and Retrofit rejects null
     * keys or values.
     */
    @GET("/category/commodities")
    suspend fun getHotCategoryCommodities(
        @Query("page") page: Int?,
        @QueryMap(encoded = true) options: Map<String, String>
    ): BaseResponse<HotCategoryCommodities>

    @GET("/category/filters")
    suspend fun getHotCategoryFilters(): BaseResponse<HotCategoryFilters>

    /**
     * This path has no leading slash, so it is appended to the base URL's path instead of the host
     * root.
     */
    @GET("hot-category")
    suspend fun getHotCategoryData(): BaseResponse<HotCategory>

    /**
     * The whole url goes into one path segment with normal encoding, so any "/" or "?" inside it
     * is escaped rather than changing the route. gmc defaults to null, and Retrofit then omits it.
     */
    @GET("/commodity/url/{url}")
    suspend fun getItemInfoByUrl(
        @Path("url") url: String,
        @Query("gmc") gmc: String? = null
    ): BaseResponse<CommodityData>

    /**
     * Both ids fill separate segments; as with the url variant, an omitted gmc is dropped from the
     * query.
     */
    @GET("/commodity/{display_id}/{commodity_id}")
    suspend fun getItemInfo(
        @Path("display_id") displayId: String,
        @Path("commodity_id") commodityId: String,
        @Query("gmc") gmc: String? = null
    ) : BaseResponse<CommodityData>

    @GET("/commodity/{id}/rewards")
    suspend fun getRewards(
        @Path("id") displayId: String
    ) : BaseResponse<RelatedEventRewards>

    /**
     * A GET with a user segment, unlike the bodiless POST to /coupons in getCoupons.
     */
    @GET("/coupons/{user}")
    suspend fun getCouponOverlay(@Path("user") user: String): BaseResponse<CouponOverlayModel>

    @GET("/commodity/{id}/loginCouponStatus")
    suspend fun getLoginCouponStatus(@Path("id") id: String): BaseResponse<LoginCouponStatusModel>

    /**
     * The placeholder is glued straight onto "applyLoginCoupon" with no separator, so the caller
     * supplies whatever follows, including any leading character. encoded = true makes Retrofit
     * treat the value as already percent-encoded. getClickApplyCoupon uses the same template but
     * parses the reply as ItemCouponList.
     */
    @GET("/coupon/applyLoginCoupon{api_param}")
    suspend fun getLoginCoupon(@Path("api_param", encoded = true) apiParam: String): BaseResponse<CouponOverlayModel>

    @GET("/commodity/{display_id}/recommendations/customization")
    suspend fun getRecommendCustomization(@Path("display_id") displayId: String) : BaseResponse<RecommendCommodity>

    /**
     * This call and the next hit the same path. This one sends no query, while the next adds
     * limited as an integer parameter.
     */
    @GET("/flashsale/groups/current")
    suspend fun getFlashSaleNormalDataBuy123Only(): BaseResponse<FlashSaleGroupsModel>

    @GET("/flashsale/groups/current")
    suspend fun getFlashSaleLimitDataBuy123Only(
        @Query("limited") limited: Int
    ): BaseResponse<FlashSaleGroupsModel>

    @GET("/flashsale/tabs")
    suspend fun getFlashSaleTabs(): BaseResponse<FlashSaleTabsModel>

    /**
     * it defaults to null and is then omitted, leaving only the tab id in the path.
     */
    @GET("/flashsale/tab/{tab_display_id}/groups")
    suspend fun getFlashSaleTabGroups(
        @Path("tab_display_id") tabDisplayId: String,
        @Query("it") it: String? = null
    ): BaseResponse<FlashSaleGroupsModel>

    /**
     * Every element of files becomes its own part, and an empty array adds none. comment,
     * order_no, rating and sub_order_id are sent as named form-data parts whose content type comes
     * from each RequestBody.
     */
    @Multipart
    @POST("/review/create")
    suspend fun postReviewCreateInfo(
        @Part("comment") comment: RequestBody,
        @Part files: Array<MultipartBody.Part>,
        @Part("order_no") orderNo: RequestBody,
        @Part("rating") rating: RequestBody,
        @Part("sub_order_id") subOrderId: RequestBody,
    ): BaseResponse<ReviewCreateInfo>

    @GET("/review/list")
    suspend fun getReviewListInfo(
        @Query("order_no") orderNo: String
    ): BaseResponse<ReviewListInfo>

    /**
     * review_id goes in the path, while the request object is serialized as the body by the
     * configured converter. unlike below takes the same shape.
     */
    @POST("/review/{review_id}/like")
    suspend fun postLikeReview(
        @Path("review_id") reviewId: String,
        @Body request: ReviewLikeOrUnlikeRequestParameter,
    ): BaseResponse<ReviewLikeUnlikeResponse>

    @POST("/review/{review_id}/unlike")
    suspend fun postUnlikeReview(
        @Path("review_id") reviewId: String,
        @Body request: ReviewLikeOrUnlikeRequestParameter,
    ): BaseResponse<ReviewLikeUnlikeResponse>

    /**
     * Despite its get prefix this is a POST, and the caller builds the raw body, including its
     * content type.
     */
    @POST("/flashsale/remind")
    suspend fun getFlashSaleReminderMessage(
        @Body requestBody: RequestBody
    ): BaseResponse<FlashSaleRemindMsg>

    @GET("/coupon/applyLoginCoupon{params}")
    suspend fun getClickApplyCoupon(
        @Path("params", encoded = true) params: String
    ): BaseResponse<ItemCouponList>

    /**
     * The guest list uses a rooted path, whereas the user list below uses the relative v2 path
     * resolved under the base URL's path.
     */
    @GET("/commodity/{id}/coupons/guest")
    suspend fun getItemCouponList(@Path("id") id: String): BaseResponse<ItemCouponList>

    @GET("v2/commodity/{id}/coupons/user")
    suspend fun getUserItemCouponList(@Path("id") id: String): BaseResponse<ItemCouponList>

    @GET("/promotions/commodities/{display_id}")
    suspend fun getItemPromotions(@Path("display_id") displayId: String): BaseResponse<ItemPromotions>

    /**
     * Every query value is nullable, and nulls are left out. With all of them null, the request
     * carries only the display_id path.
     */
    @GET("/commodity/{display_id}/reviews")
    suspend fun getCommodityReviewListData(
        @Path("display_id") displayId: String,
        @Query("page_size") pageSize: String?,
        @Query("page") page: String?,
        @Query("sorting") sorting: String?,
        @Query("direction") direction: String?,
        @Query("filter") filter: String?
    ): BaseResponse<CommodityReview>

    /**
     * params is appended directly after "discountPackages" and is not re-encoded, like the coupon
     * templates above.
     */
    @GET("/commodity/{id}/discountPackages{params}")
    suspend fun getUserDiscountPrice(
        @Path("id") id: String,
        @Path("params", encoded = true) params: String
    ): BaseResponse<Commodity>

    @GET("/commodity/{id}/shipping")
    suspend fun getShippingAndShipmentInfo(@Path("id") id: String): BaseResponse<CommodityShippingAndShipmentData>

    @GET("/commodity/{id}/payment")
    suspend fun getPaymentsInfo(@Path("id") id: String): BaseResponse<PaymentsInfo>

    @GET("/commodity/{id}/guarantee")
    suspend fun getGuarantee(@Path("id") id: String): BaseResponse<Guarantee>

    @GET("/user/vouchers")
    suspend fun getVouchers(
        @Query("type") type: String,
        @Query("next") next: String
    ): BaseResponse<Vouchers>

    @GET("/user/addresses")
    suspend fun getUserAddress(): BaseResponse<UserAddressModel>

    /**
     * The address object is serialized as the body, and the reply holds the resulting address list
     * model.
     */
    @POST("/user/addresses")
    suspend fun postUserAddress(@Body requestBody: PostUserAddressModel): BaseResponse<UserAddressModel>

    /**
     * The DELETE still expects a BaseResponse body describing the addresses.
     */
    @DELETE("/user/addresses/{id}")
    suspend fun deleteUserAddress(@Path("id") id :String) : BaseResponse<UserAddressModel>

    @POST("/commodity/{id}/coupons")
    suspend fun postItemCoupons(@Path("id") id: String): BaseResponse<GetCouponsResponse>

    /**
     * The cart mutations (delete, select, unselect, validate, checkCheckout, clearInvalidItems)
     * return a ShopCartInfo, so callers can redraw the cart from that reply instead of fetching it
     * again.
     */
    @GET("/cart/item")
    suspend fun getCartInfo(@Query("source_site") sourceSite: String): BaseResponse<ShopCartInfo>

    @GET("/cart/itemsCount")
    suspend fun getCartItemCount(): BaseResponse<ShopCartItemsCountInfo>

    @POST("/cart/deleteItems")
    suspend fun deleteCart(@Body cartData: ShopCartRemoveCartRequestParameter): BaseResponse<ShopCartInfo>

    /**
     * select and unselect share one request type and differ only in path.
     */
    @POST("/cart/selectItems")
    suspend fun selectItems(@Body cartData: ShopCartSelecteItemsRequestParameter): BaseResponse<ShopCartInfo>

    @POST("/cart/unselectItems")
    suspend fun unSelectItems(@Body cartData: ShopCartSelecteItemsRequestParameter): BaseResponse<ShopCartInfo>

    @POST("/cart/item")
    suspend fun addToCart(@Body cartData: ShopCartAddCartRequestParameter): BaseResponse<ShopCartAddOrRemoveCartInfo>

    @POST("/cart/validate")
    suspend fun postValidate(@Body cartData: ShopCartValidateRequestParameter): BaseResponse<ShopCartInfo>

    /**
     * checkCheckout and preprocess take the same request type, but preprocess returns
     * ShopCartPreprocessInfo instead of cart info.
     */
    @POST("/cart/checkCheckout")
    suspend fun checkCheckout(@Body cartData: ShopCartPreprocessRequestParameter): BaseResponse<ShopCartInfo>

    @POST("/cart/preprocess")
    suspend fun postPreprocess(@Body cartData: ShopCartPreprocessRequestParameter): BaseResponse<ShopCartPreprocessInfo>

    @POST("/cart/clearInvalidItems")
    suspend fun clearInvalidItems(@Body cartData: ShopCartClearInvalidItemsRequestParameter): BaseResponse<ShopCartInfo>

    @GET("/cart/config")
    suspend fun getCartConfig(): BaseResponse<ShopCartSettingInfo>

    /**
     * The payment and order bodies are raw RequestBody values, so the caller chooses their
     * encoding and media type.
     */
    @POST("/payment/pay")
    suspend fun postPaymentPay(@Body requestBody: RequestBody): BaseResponse<Map<String, String>>

    @POST("/orders/checkout")
    suspend fun postOrder(@Body requestBody: RequestBody): BaseResponse<OrderApiResponse>

    @GET("/orders/baseInfo")
    suspend fun getOrdersBaseInfo(): BaseResponse<OrdersBaseInfo>

    /**
     * The UpdateOrderLineIdParameter object is serialized as the JSON body.
     */
    @POST("/line/update-order-line-id")
    suspend fun updateOrderLineId(@Body requestBody: UpdateOrderLineIdParameter) : BaseResponse<JSONObject>

    /**
     * The chat calls use the ChatBotResponse envelope instead of BaseResponse. init takes a raw
     * body, and closing the session by DELETE returns the same data type.
     */
    @POST("/ai-chat/chat/init")
    suspend fun initAIChatBot(@Body requestBody: RequestBody) : ChatBotResponse<AIChatBotChatDataVerbatim>

    @GET("/ai-chat/chat/configs")
    suspend fun getAIBotConfig() : ChatBotResponse<AIChatConfigData>

    @DELETE("/ai-chat/chat/{sessionId}")
    suspend fun closeAIBot(@Path("sessionId") sessionId: String) : ChatBotResponse<AIChatBotChatDataVerbatim>

    /**
     * Like and unlike are bodiless POSTs, so Retrofit sends an empty body, and the reply data is a
     * plain string map.
     */
    @POST("/commodity/{display_id}/unlike")
    suspend fun removeFavourCommodity(@Path("display_id") displayId: String): BaseResponse<Map<String, String>>

    @POST("/commodity/{display_id}/like")
    suspend fun addFavourCommodity(@Path("display_id") displayId: String): BaseResponse<Map<String, String>>

    /**
     * orderNo fills the x_order_no segment after percent-encoding.
     */
    @GET("/orders/tracking/{x_order_no}")
    suspend fun getOrderInfoOnOrderSuccess(@Path("x_order_no") orderNo: String): BaseResponse<OrderSuccessTrackingInfoData>

    @GET("/commodity/{display_id}/recommends")
    suspend fun getRecommend(@Path("display_id") displayId: String): BaseResponse<RecommendCommodity>

    @GET("/user/points")
    suspend fun getUserPoints(): BaseResponse<UserPoints>

    /**
     * The data is a map from string keys to HomepageData values, so the caller picks each module
     * by its key.
     */
    @GET("/home/modules")
    suspend fun getHomepageData(): BaseResponse<Map<String, HomepageData>>

    @GET("/initialization/page")
    suspend fun getInitializationPage(): BaseResponse<InitializationPageData>

    /**
     * This is a relative v2 path. q is always sent with normal encoding, while the options map is
     * written as already encoded.
     */
    @GET("v2/search/filters")
    suspend fun getV2SearchFiltersByKeyword(
        @Query("q") query: String,
        @QueryMap(encoded = true) options: Map<String, String>
    ): BaseResponse<V2SearchFilterResult>


}
