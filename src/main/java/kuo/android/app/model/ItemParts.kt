/*
 * Serializable holders for the parts of an item, which can be serialized along with an object that
 * holds them. @JvmField lets Java code read and write the fields directly, without getters. Most
 * classes only hold values that start empty, zero or null. ItemApi_couponTag is the only one that
 * reads JSON itself. The discount and min/max product classes share fields by subclassing.
 */
package kuo.android.app.model

import org.json.JSONObject
import java.io.Serializable

// The parts of an Item that the item api answers with (Item.applyDetailJson / applyListJson fill them).

class Product : Serializable {
    @JvmField var id = 0
    @JvmField var name: String? = null
    @JvmField var price = 0
    @JvmField var original_price = 0
    @JvmField var quantity = 0
    @JvmField var limited_quantity = 0
    @JvmField var cod_limit = 0
    @JvmField var s060_limit: String? = null
    @JvmField var s090_limit: String? = null
    @JvmField var s120_limit: String? = null
    @JvmField var frozen_enable = false
    @JvmField var soldout = false
    @JvmField var is_lowest_price_item = false
    @JvmField var auto_product_name: String? = null
    @JvmField var product_avg_price: String? = null
    @JvmField var discount_wording: String? = null
    @JvmField var discount_avg_wording: String? = null
    @JvmField var weighted: String? = null
    @JvmField var bestPrice: String? = null
    @JvmField var display_best_price: String? = null
    @JvmField var display_original_price: String? = null
    @JvmField var unit_display_price: String? = null
    @JvmField var unit_original_price: String? = null
}

class Option : Serializable {
    @JvmField var id = 0
    @JvmField var name: String? = null
    @JvmField var image: String? = null
    @JvmField var limited_quantity = 0
    @JvmField var soldout = false
    @JvmField var ogId: String? = null
}

class OptionGroup : Serializable {
    @JvmField var option_group_id: String? = null
    @JvmField var name: String? = null
    /**
     * The list starts empty, never null.
     */
    @JvmField var options = ArrayList<Option>()
}

class ProductOptionGroup : Serializable {
    @JvmField var product_id: String? = null
    @JvmField var necessary_count = 0
}

class Catalogue : Serializable {
    @JvmField var subject: String? = null
    @JvmField var description: String? = null
    @JvmField var detail: String? = null
    @JvmField var origin_detail: String? = null
    @JvmField var start_ts: String? = null
    @JvmField var end_ts: String? = null
    @JvmField var event_type: String? = null
    @JvmField var banner_url: String? = null
    @JvmField var deep_link: String? = null
}

/** A discount shown on the item page (share, login or click discount: the same texts). */
open class ItemShareDiscount : Serializable {
    var displayCoupon = ""
    var displayDiscount = ""
    var cta = ""
    var displayPrice = ""
    var displayCouponFull = ""
    var displayDiscountFull = ""
    var displayUnit = ""
    var displayAvgPrice = ""
    var action = ""
}

/**
 * The subclass adds no fields, so it carries exactly the share discount's texts under a distinct
 * type.
 */
class ItemLoginDiscount : ItemShareDiscount()

/**
 * Adds the item-price, price-text and list call-to-action texts to the shared discount texts.
 */
class ItemClickDiscount : ItemShareDiscount() {
    var displayItemPrice = ""
    var displayPriceText = ""
    var listCta = ""
}

class ItemCouponDiscount : Serializable {
    var appOnly = ""
    var category = ""
    var coupon = ""
    /**
     * discount is a fractional rate, while afterDiscountPrice is a whole number.
     */
    var discount = 0.0
    var afterDiscountPrice = 0
}

/** The product with the highest (max) or lowest (min) price of an item. */
open class ItemApi_maxProduct : Serializable {
    var id = ""
    var price = ""
    var quantity = ""
    var weighted = ""
}

/**
 * The subclass has the same four string fields as the max product.
 */
class ItemApi_minProduct : ItemApi_maxProduct()

class ItemApi_promoteBanner : Serializable {
    var type = ""
    var desktopLink = ""
    var mobileLink = ""
    var appLink = ""
    var desktopImg = ""
    var mobileImg = ""
}

/** A coupon an item takes: coupon is its kind ("item_coupon", "all_site"), discount the rate. */
class ItemApi_couponTag : Serializable {
    var tag = ""
    var coupon = ""
    var discount = 0.0
    var clickDiscountText = ""
    /**
     * These getters read the backing field on every access, so they follow later changes to
     * coupon, discount and tag.
     */
    val keyWord get() = coupon
    val percent get() = discount
    val label get() = tag

    fun parseFromJson(json: JSONObject) {
        tag = json.optString("tag")
        coupon = json.optString("coupon")
        // optDouble without a default gives NaN when the key is missing or not a number.
        discount = json.optDouble("discount")
        clickDiscountText = json.optString("click_discount_text")
    }
}

class ItemApi_comparisonReport : Serializable {
    var resultText = ""
    var remindText = ""
    var description = ""
    /**
     * The list starts empty; each entry holds one compared company.
     */
    var companies = ArrayList<ItemApi_comparisonReport_companies>()
}

class ItemApi_comparisonReport_companies : Serializable {
    var name = ""
    var productName = ""
    /**
     * Without the annotation, Java would see this setter as setBuy123(…). The annotation makes
     * Java call setIsBuy123(…), while the getter stays isBuy123().
     */
    @set:JvmName("setIsBuy123") var isBuy123 = false
    var price = ""
    var unitPrice = ""
    var totalNum = ""
    var barColor = ""
    /**
     * The same renaming applies here: Java calls setIsBenchmark(…) instead of setBenchmark(…).
     */
    @set:JvmName("setIsBenchmark") var isBenchmark = false
}

class NoRebateInfo : Serializable {
    var key = ""
    var wording = ""
}
