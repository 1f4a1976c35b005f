package kuo.android.app.model

import java.util.Date

// The settings types AppConfig fills from init_api/general.

/** The stamp campaign: a stamp per min_consumption spent, rewards to redeem. */
class StampsConfig {
    @JvmField var id = ""
    @JvmField var title = ""
    @JvmField var detail = ""
    @JvmField var init = 0
    @JvmField var step = 0
    @JvmField var minConsumption = 0
    @JvmField var redeemUrl = ""
    @JvmField var detailUrl = ""
    @JvmField var endDate: Date? = null
    @JvmField val rewards = ArrayList<StampReward>()

    companion object {
        @JvmField var hasReward = false
        @JvmField var expired = true
        private val instance = StampsConfig()
        @JvmStatic fun getInstance() = instance
    }
}

class StampReward {
    @JvmField var id = 0
    @JvmField var title = ""
    @JvmField var description = ""
    @JvmField var quantityLimit = 0
    @JvmField var available = false
    @JvmField var consumption = 0
    @JvmField var imageUrl = ""
}

class PromotionItem {
    @JvmField var content = ""
    @JvmField var url = ""
}

/** The promotion lines of the running campaigns. */
class ActivityPromotion private constructor() : ArrayList<PromotionItem>() {
    companion object {
        private val instance = ActivityPromotion()
        @JvmStatic fun getInstance() = instance
    }
}

/** Extra points on purchases: amount points, or amountRate of the price up to capRate. */
class PointActivity {
    @JvmField var id = ""
    @JvmField var title = ""
    @JvmField var detail = ""
    @JvmField var amount = 0
    @JvmField var amountRate = 0f
    @JvmField var capRate = 0f
    @JvmField var startDate: Date? = null
    @JvmField var endDate: Date? = null
    @JvmField var amountStartDate: Date? = null
    @JvmField var amountEndDate: Date? = null
}

/** A coupon of the share-coupon campaign. */
class ShareCouponItem {
    var id = ""
    var batchId = ""
    var type = ""
    var categories = ""
    var coupon = ""
    var minAmount = ""
    var value = ""
    var discount = ""
    var status = ""
    var appOnly = ""
    var startTs = ""
    var expireTs = ""
    var buttonText = ""
    var expireWording = ""
    var detail = ""
}

/** What a share posts: the link and its text. */
class ShareContent2 {
    var link = ""
    var text = ""
}

/** "price_mode": "tag" shows the server's preformatted list prices (see Tools). */
class PriceModeConfig {
    var priceMode = ""
    fun isTagMode() = priceMode == "tag"
}

/** The daily lottery's animations (init_api/general daily_coupon.animation_url): "loop" plays until tapped, then "click". */
class AnimationUrls {
    var playUrl = ""
    var resultUrl = ""
}

class AnimationConfig {
    var animationUrls: AnimationUrls? = null
}

/** The reasons a cash-on-delivery refund can give, and the shipped wording. */
class CodRefundConfig private constructor() {
    var reasons: List<String> = ArrayList()
    var shipped = ""

    companion object {
        private val instance = CodRefundConfig()
        @JvmStatic fun getInstance() = instance
    }
}
