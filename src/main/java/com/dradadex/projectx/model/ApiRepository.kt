/*
 * ApiRepository is a stateless singleton that sits between callers and the Retrofit services held
 * by RetrofitManager, mostly by handing each suspend call straight to apiService, devApiService or
 * dejavuApiService and returning that call's result unchanged. Where an endpoint takes a raw JSON
 * body, the repository builds it here: a Kotlin map is wrapped in org.json JSONObject, turned into
 * a string and sent as an application/json RequestBody. Many of those bodies add
 * ProjectXInitializedManager.SITE, which is read at the moment of each call. A few methods pick
 * between service overloads based on whether an optional argument is present. Nothing is cached or
 * shared between calls, so call order does not matter here, but every method is suspend and must
 * run inside a coroutine.
 */
package com.dradadex.projectx.model

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.ChatBotResponse
import com.dradadex.projectx.utils.ProjectXInitializedManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Part

/**
 * 数据仓库，用于处理数据获取逻辑
 */
object ApiRepository {
    /**
     * Each expression-bodied method takes its return type from the matching service method, so
     * changing a service signature silently changes the type seen by callers here.
     */
    suspend fun getHomepageData() = RetrofitManager.apiService.getHomepageData()
    suspend fun getExtraBannerInfo(bannerId: String) =
        RetrofitManager.apiService.getExtraBannerInfo(bannerId)

    /**
     * Any non-null gmc, even an empty string, selects the overload that sends the fixed value "1".
     * Only null falls back to the call without it.
     */
    suspend fun getItemInfo(displayId: String, commodityId: String, gmc: String? = null) =
        if (gmc != null) RetrofitManager.apiService.getItemInfo(displayId, commodityId, "1")
        else RetrofitManager.apiService.getItemInfo(displayId, commodityId)

    /**
     * Same rule as getItemInfo: a non-null gmc of any value sends "1", and null omits it.
     */
    suspend fun getItemInfoByUrl(url: String, gmc: String? = null) =
        if (gmc != null) RetrofitManager.apiService.getItemInfoByUrl(url, "1")
        else RetrofitManager.apiService.getItemInfoByUrl(url)

    /**
     * sourceSite is forwarded as given, with no SITE added, unlike the JSON-body methods below.
     */
    suspend fun getImmutableData(sourceSite: String) = RetrofitManager.apiService.getImmutableData(sourceSite)
    suspend fun getRecommend(itemId: String) = RetrofitManager.apiService.getRecommend(itemId)

    /**
     * Builds the search request as a JSON body rather than query parameters, so optional filters
     * of any value type can go in the same object as the fixed search fields.
     */
    suspend fun postSearchResultByKeyword(
        search: String,
        applySorting: String,
        direction: String,
        nextPageToken: String,
        applySelectedFilters: ArrayMap<String, Any>? = null
    ): BaseResponse<XProjSearchResultData> {
        val searchMap = mapOf(
            "site" to ProjectXInitializedManager.SITE,
            "q" to search,
            "sorting" to applySorting,
            "direction" to direction,
            "next_page_token" to nextPageToken
        )
        // Map plus lets the right-hand side win on duplicate keys, so a filter keyed "q" or "site"
        // replaces the value built above; for example q "shoes" plus filters {q: "bags"} sends q
        // "bags". A null filter map adds nothing, leaving exactly the five fixed keys.
        val totalMap = searchMap + (applySelectedFilters ?: emptyMap())
        // JSONObject(Map) converts the merged map, including any nested maps or lists in the
        // filters, and toRequestBody encodes the resulting string for the service.
        return RetrofitManager.apiService.postSearchResultByKeyword(
            JSONObject(totalMap)
                .toString()
                .toRequestBody("application/json".toMediaType())
        )
    }

    /**
     * Unlike the POST variant, the extra filters here go to the service as a plain string map,
     * with no JSON encoding and no SITE added.
     */
    suspend fun getV2SearchFiltersByKeyword(
        keyword: String,
        otherMap: Map<String, String>
    ) = RetrofitManager.apiService.getV2SearchFiltersByKeyword(keyword, otherMap)

    suspend fun postSearchFiltersByKeyword(
        keyword: String
    ): BaseResponse<SearchFilterData> {
        // The body carries only site and q; other filter or paging values cannot be sent through
        // this method.
        return RetrofitManager.apiService.postSearchFiltersByKeyword(
            JSONObject(
                mapOf(
                    "site" to ProjectXInitializedManager.SITE,
                    "q" to keyword
                )
            )
                .toString()
                .toRequestBody("application/json".toMediaType())
        )
    }

    /**
     * Retrofit reads its annotations only from service interfaces, so the part names that reach
     * the server come from apiService's declaration; the parts are passed on in the same order.
     */
    suspend fun postKycVerificationCreate(
        @Part kycImages: MultipartBody.Part,
        @Part ocr: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Part("phone") phoneNo: RequestBody
    ) = RetrofitManager.apiService.postKycVerificationCreate(
        kycImages, ocr, name, phoneNo
    )

    suspend fun getKycInformation() =
        RetrofitManager.apiService.getKycInformation()

    suspend fun getHotCategoryData() = RetrofitManager.apiService.getHotCategoryData()
    suspend fun getRecentlyViewedData() = RetrofitManager.apiService.getRecentlyViewedData()

    suspend fun getInitialization() = RetrofitManager.apiService.getInitialization()

    suspend fun getInitializationPage() = RetrofitManager.apiService.getInitializationPage()

    suspend fun getUserDashBoard() = RetrofitManager.apiService.getUserDashBoard()
    suspend fun getPremiumCommodities() = RetrofitManager.apiService.getPremiumCommodities()
    suspend fun getCurationThemesData() = RetrofitManager.apiService.getCurationThemesData()
    suspend fun getGuarantee(orderNo: String) =
        RetrofitManager.apiService.getGuarantee(orderNo)

    suspend fun getUserInfo(userId: String) =
        RetrofitManager.apiService.getUserInfo(userId)

    suspend fun getFlashSaleTabs() = RetrofitManager.apiService.getFlashSaleTabs()

    /**
     * Values in params may be of any type because JSONObject converts each one; the whole map
     * becomes the request body, with no SITE added.
     */
    suspend fun getFlashSaleReminderMessage(@Body params: Map<String, Any>) =
        RetrofitManager.apiService.getFlashSaleReminderMessage(
            JSONObject(params).toString().toRequestBody("application/json".toMediaType())
        )

    /**
     * isNullOrBlank sends null, "" and whitespace such as " " to the single-argument overload,
     * whereas getItemInfo only checks for null; for example groupId "  " calls
     * getFlashSaleTabGroups(tabId).
     */
    suspend fun getFlashSaleTabGroups(tabId: String, groupId: String?) =
        if (!groupId.isNullOrBlank()) {
            RetrofitManager.apiService.getFlashSaleTabGroups(tabId, groupId)
        } else {
            RetrofitManager.apiService.getFlashSaleTabGroups(tabId)
        }

    suspend fun getFlashSaleNormalDataBuy123Only() =
        RetrofitManager.apiService.getFlashSaleNormalDataBuy123Only()

    /**
     * The service receives a fixed 1 as its only argument; callers have no way to change it.
     */
    suspend fun getFlashSaleLimitDataBuy123Only() =
        RetrofitManager.apiService.getFlashSaleLimitDataBuy123Only(1)

    suspend fun postItemCoupons(itemId: String) =
        RetrofitManager.apiService.postItemCoupons(itemId)

    suspend fun getUserPoints() = RetrofitManager.apiService.getUserPoints()
    suspend fun getLightWeightThemesData() = RetrofitManager.apiService.getLightWeightThemesData()
    /**
     * The value is passed by the parameter name user, so it stays bound correctly if the service's
     * parameter order changes.
     */
    suspend fun getGrayBar(userType: String) =
        RetrofitManager.apiService.getGrayBar(user = userType)

    suspend fun getCoupons() = RetrofitManager.apiService.getCoupons()
    suspend fun getLoginCouponStatus(displayId: String) =
        RetrofitManager.apiService.getLoginCouponStatus(displayId)

    suspend fun getUserItemCouponList(itemId: String) =
        RetrofitManager.apiService.getUserItemCouponList(itemId)

    suspend fun getClickApplyCoupon(pushSerialId: String) =
        RetrofitManager.apiService.getClickApplyCoupon(pushSerialId)

    suspend fun getHomeRecommendCommodity(itemId: String, page: Int) =
        RetrofitManager.apiService.getHomeRecommendCommodity(itemId, page)

    suspend fun getHomeNewProductData() = RetrofitManager.apiService.getHomeNewProductData()

    suspend fun getUserDiscountPrice(displayId: String, params: String) =
        RetrofitManager.apiService.getUserDiscountPrice(displayId, params)

    /**
     * A null filter map becomes an empty map so the service always receives a non-null map, while
     * a null page is passed through unchanged.
     */
    suspend fun getFavoriteList(page: Int?, other: Map<String, String>? = null) =
        RetrofitManager.apiService.getFavoriteList(page, other ?: emptyMap())

    suspend fun getHotCategoryFilters() = RetrofitManager.apiService.getHotCategoryFilters()

    suspend fun getHotCategoryCommodities(categoryId: Int?, other: Map<String, String>? = null) =
        RetrofitManager.apiService.getHotCategoryCommodities(categoryId, other ?: emptyMap())

    suspend fun getFavoriteFilters() = RetrofitManager.apiService.getFavoriteFilters()

    /**
     * The AI bot calls go through devApiService, a separate service instance from apiService, so
     * they may use a different base or client setup.
     */
    suspend fun getAIBotConfig() = RetrofitManager.devApiService.getAIBotConfig()

    /**
     * The session start body holds only device_id, taken from the caller rather than from
     * ProjectXInitializedManager.
     */
    suspend fun initAIChatBot(deviceId: String) =
        RetrofitManager.devApiService.initAIChatBot(
            JSONObject(
                mapOf("device_id" to deviceId)
            ).toString()
                .toRequestBody("application/json".toMediaType())
        )

    suspend fun closeAIBot(sessionId: String) =
        RetrofitManager.devApiService.closeAIBot(sessionId)

    suspend fun getHotCategoryList() = RetrofitManager.apiService.getHotCategoryList()
    suspend fun getAutoCompleteData(input: String) =
        RetrofitManager.apiService.getAutoCompleteData(input)

    suspend fun getRecommendCommodity(itemId: String, page: Int) =
        RetrofitManager.apiService.getRecommendCommodity(itemId, page)

    suspend fun addFavourCommodity(itemId: String) =
        RetrofitManager.apiService.addFavourCommodity(itemId)

    suspend fun removeFavourCommodity(itemId: String) =
        RetrofitManager.apiService.removeFavourCommodity(itemId)

    suspend fun getUserAddress() =
        RetrofitManager.apiService.getUserAddress()

    suspend fun postUserAddress(addressParam: PostUserAddressModel) =
        RetrofitManager.apiService.postUserAddress(addressParam)

    suspend fun deleteUserAddress(addressId: String) =
        RetrofitManager.apiService.deleteUserAddress(addressId)

    suspend fun getRecommendCustomization(itemId: String) =
        RetrofitManager.apiService.getRecommendCustomization(itemId)

    suspend fun getIncentivePopup(popupType: String) =
        RetrofitManager.apiService.getIncentivePopup(popupType)

    /**
     * The block body discards the service's result, so callers get Unit and see only thrown
     * errors; deviceId is read from ProjectXInitializedManager when the call is made.
     */
    suspend fun syncDeviceByUUID() {
        RetrofitManager.dejavuApiService.syncDeviceByUUID(
            ProjectXInitializedManager.deviceId
        )
    }

    /**
     * The body sends the phone, the source site and a fixed false boolean, and has no site key,
     * unlike postCheckoutVerify.
     */
    suspend fun postVerifyPhone(phoneNo: String, sourceSite: String) =
        RetrofitManager.apiService.postCheckoutGetVerifyNumber(
            JSONObject(
                mapOf(
                    "verify_phone" to phoneNo,
                    "is_hacker" to false,
                    "source_site" to sourceSite
                )
            ).toString().toRequestBody("application/json".toMediaType())
        )

    /**
     * verifyOrNum is sent under the key verify next to the phone, so both values must come from
     * the same verification step.
     */
    suspend fun postCheckoutVerify(sourceSite: String, verifyOrNum: String, phoneNo: String) =
        RetrofitManager.apiService.postCheckoutVerify(
            JSONObject(
                mapOf(
                    "site" to ProjectXInitializedManager.SITE,
                    "source_site" to sourceSite,
                    "verify" to verifyOrNum,
                    "verify_phone" to phoneNo
                )
            ).toString().toRequestBody("application/json".toMediaType())
        )

    /**
     * xPrimeKey goes out under hash_code, and device is always "android", whatever platform the
     * caller targets.
     */
    suspend fun postCheckoutOtpCode(
        sourceSite: String,
        xPrimeKey: String,
        buyerName: String,
        buyerPhone: String
    ) = RetrofitManager.apiService.postCheckoutOtpCode(
        JSONObject(
            mapOf(
                "site" to ProjectXInitializedManager.SITE,
                "source_site" to sourceSite,
                "hash_code" to xPrimeKey,
                "buyer_phone" to buyerPhone,
                "buyer_name" to buyerName,
                "device" to "android"
            )
        ).toString().toRequestBody("application/json".toMediaType())
    )

    /**
     * Uses the same site, source_site and hash_code trio as the OTP request so the server can
     * match this code to that request.
     */
    suspend fun postCheckoutOtpVerify(
        sourceSite: String,
        xPrimeKey: String,
        otpVerifyCode: String
    ) = RetrofitManager.apiService.postCheckoutOtpVerify(
        JSONObject(
            mapOf(
                "site" to ProjectXInitializedManager.SITE,
                "source_site" to sourceSite,
                "hash_code" to xPrimeKey,
                "otp_code" to otpVerifyCode
            )
        ).toString().toRequestBody("application/json".toMediaType())
    )

    /**
     * The body has exactly the same keys and values as postCheckoutOtpCode; only the service
     * endpoint differs.
     */
    suspend fun postCheckoutReOtpCode(
        sourceSite: String,
        xPrimeKey: String,
        buyerName: String,
        buyerPhone: String
    ) = RetrofitManager.apiService.postCheckoutReOtpCode(
        JSONObject(
            mapOf(
                "site" to ProjectXInitializedManager.SITE,
                "source_site" to sourceSite,
                "hash_code" to xPrimeKey,
                "buyer_phone" to buyerPhone,
                "buyer_name" to buyerName,
                "device" to "android"
            )
        ).toString().toRequestBody("application/json".toMediaType())
    )

    /**
     * Unlike the checkout calls, site comes from the caller instead of
     * ProjectXInitializedManager.SITE, and the order number and key are sent under camel-case
     * names xOrderNo and hashKey.
     */
    suspend fun postPaymentPay(
        site: String,
        source: String,
        orderNo: String,
        xPrimeKey: String
    ) = RetrofitManager.apiService.postPaymentPay(
        JSONObject(
            mapOf(
                "site" to site,
                "source_site" to source,
                "xOrderNo" to orderNo,
                "hashKey" to xPrimeKey
            )
        ).toString().toRequestBody("application/json".toMediaType())
    )

    suspend fun getHotSearchData() = RetrofitManager.apiService.getHotSearchData()

    /**
     * Typed parameter objects are passed through, so their JSON form is decided by the service's
     * converter rather than by JSONObject here.
     */
    suspend fun postValidate(@Body params: ShopCartValidateRequestParameter) =
        RetrofitManager.apiService.postValidate(params)

    suspend fun getCartItemCount() = RetrofitManager.apiService.getCartItemCount()

    suspend fun addToCart(@Body params: ShopCartAddCartRequestParameter) =
        RetrofitManager.apiService.addToCart(params)

    suspend fun postPreprocess(@Body params: ShopCartPreprocessRequestParameter) =
        RetrofitManager.apiService.postPreprocess(params)

    suspend fun selectItems(@Body params: ShopCartSelecteItemsRequestParameter) =
        RetrofitManager.apiService.selectItems(params)

    suspend fun unSelectItems(@Body params: ShopCartSelecteItemsRequestParameter) =
        RetrofitManager.apiService.unSelectItems(params)

    suspend fun deleteCart(@Body params: ShopCartRemoveCartRequestParameter) =
        RetrofitManager.apiService.deleteCart(params)

    suspend fun clearInvalidItems(@Body params: ShopCartClearInvalidItemsRequestParameter) =
        RetrofitManager.apiService.clearInvalidItems(params)

    suspend fun getCartInfo(sourceSite: String) =
        RetrofitManager.apiService.getCartInfo(sourceSite)

    suspend fun getCartConfig(sourceSite: String) =
        RetrofitManager.apiService.getCartConfig()

    suspend fun checkCheckout(@Body params: ShopCartPreprocessRequestParameter) =
        RetrofitManager.apiService.checkCheckout(params)

    /**
     * The media array is forwarded as the service's files argument; each RequestBody must already
     * be built by the caller.
     */
    suspend fun postReviewCreate(
        @Part("comment") comment: RequestBody,
        @Part media: Array<MultipartBody.Part>,
        @Part("order_no") orderNo: RequestBody,
        @Part("rating") rating: RequestBody,
        @Part("sub_order_id") subOrderId: RequestBody
    ) =
        RetrofitManager.apiService.postReviewCreateInfo(
            comment = comment, files = media, orderNo = orderNo,
            rating = rating, subOrderId = subOrderId
        )

    /**
     * The buyer info is serialized with a new Gson instance on each call, so key names follow
     * Gson's field naming or SerializedName rather than the service's converter.
     */
    suspend fun postOrder(params: BuyerInfo) =
        RetrofitManager.apiService.postOrder(
            Gson().toJson(params)
                .toRequestBody("application/json".toMediaType())
        )

    suspend fun getRewards(eventId: String) =
        RetrofitManager.apiService.getRewards(eventId)

    /**
     * All filters except displayId are nullable strings and are forwarded by name as given.
     * Nothing is defaulted here.
     */
    suspend fun getCommodityReviewListData(
        displayId: String,
        pageSize: String?,
        page: String?,
        sorting: String?,
        direction: String?,
        filter: String?
    ) = RetrofitManager.apiService
        .getCommodityReviewListData(
            displayId = displayId,
            pageSize = pageSize,
            page = page,
            sorting = sorting,
            direction = direction,
            filter = filter
        )

    /**
     * The item id is passed as the service's id argument.
     */
    suspend fun getShippingAndShipmentInfo(itemId: String) =
        RetrofitManager.apiService.getShippingAndShipmentInfo(id = itemId)


    suspend fun getItemPromotions(itemId: String) =
        RetrofitManager.apiService.getItemPromotions(itemId)

    suspend fun getReviewListInfo(itemId: String) =
        RetrofitManager.apiService.getReviewListInfo(itemId)

    suspend fun getItemCouponList(itemId: String) =
        RetrofitManager.apiService.getItemCouponList(itemId)

    suspend fun getVouchers(itemId: String, nextPageToken: String) =
        RetrofitManager.apiService.getVouchers(itemId, nextPageToken)

    suspend fun getOrdersList(next: String, type: String) =
        RetrofitManager.apiService.getOrdersList(next = next, type = type)

    suspend fun getOrdersInfo(orderNo: String) =
        RetrofitManager.apiService.getOrdersInfo(orderNo = orderNo)

    /**
     * Payment info is looked up by order number, which the service receives as id.
     */
    suspend fun getPaymentsInfo(orderNo: String) =
        RetrofitManager.apiService.getPaymentsInfo(id = orderNo)

    suspend fun getOrdersBaseInfo() =
        RetrofitManager.apiService.getOrdersBaseInfo()

    /**
     * Calls the service's order-success lookup, so tracking and order-success screens read the
     * same data.
     */
    suspend fun getOrderInfoForTracking(orderNo: String) =
        RetrofitManager.apiService.getOrderInfoOnOrderSuccess(orderNo)

    /**
     * The single id is wrapped in UpdateOrderLineIdParameter so the service receives a typed body.
     */
    suspend fun updateOrderLineId(orderLineId: String) =
        RetrofitManager.apiService.updateOrderLineId(UpdateOrderLineIdParameter(orderLineId))

    /**
     * isLike chooses between the like and unlike endpoints. Both branches build the same request
     * object, and reviewId is sent both as the service's reviewId argument and inside the body.
     */
    suspend fun postReviewLike(
        reviewId: String,
        isLike: Boolean,
        displayId: String,
        contractId: String
    ) =
        if (isLike) {
            RetrofitManager.apiService
                .postLikeReview(
                    reviewId = reviewId,
                    request = ReviewLikeOrUnlikeRequestParameter(
                        site = ProjectXInitializedManager.SITE,
                        display_id = displayId,
                        review_id = reviewId,
                        contract_id = contractId
                    )
                )
        } else {
            RetrofitManager.apiService
                .postUnlikeReview(
                    reviewId = reviewId,
                    request = ReviewLikeOrUnlikeRequestParameter(
                        site = ProjectXInitializedManager.SITE,
                        display_id = displayId,
                        review_id = reviewId,
                        contract_id = contractId
                    )
                )
        }

    suspend fun getLoginCoupon(couponId: String) =
        RetrofitManager.apiService.getLoginCoupon(couponId)

    suspend fun getCouponOverlay(userType: String) =
        RetrofitManager.apiService.getCouponOverlay(userType)

    suspend fun getPremiumMerchant() =
        RetrofitManager.apiService.getPremiumMerchant()

    suspend fun getCartRecommend(sourceSite: String) =
        RetrofitManager.apiService.getCartRecommendCommodity(sourceSite = sourceSite)

    suspend fun getCartRecommendCouponItem(sourceSite: String) =
        RetrofitManager.apiService.getCartRecommendCouponCommodity(sourceSite = sourceSite)

    /**
     * The checkout id is handed to the service as hashKey.
     */
    suspend fun getCheckoutInfo(checkoutId: String) =
        RetrofitManager.apiService.getCheckoutInfo(hashKey = checkoutId)

}
