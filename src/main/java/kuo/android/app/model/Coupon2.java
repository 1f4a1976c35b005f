/*
 * Turns one coupon JSON object into a Serializable coupon in which one value often sits under
 * several field names, such as coupon, name and title, or code and couponCode, so each screen
 * reads the name it expects. fromJson reads every key with the opt getters, so a missing key gives
 * an empty string or the default given, never an exception. The strings dailyCouponName and daily
 * have no initial value and stay null.
 */
package kuo.android.app.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A discount coupon as the coupon lists show it (GeneralCoupons, and the "available" coupons of
 * init_api/general). Dates are "yyyy-MM-dd HH:mm:ss" text.
 */
public class Coupon2 implements Serializable {
    public String campaignId = "", batchId = "", couponKind = "", categories = "", coupon = "", name = "", code = "",
            couponCode = "", verifyCode = "", status = "", appOnly = "", startTs = "", expireTs = "", startDate = "",
            endDate = "", action = "", actionText = "", description = "", redeemInfo = "", title = "",
            dailyCouponName, daily, grade = "", usage = "", usageType = "", validityType = "";
    public double discount, minAmount, value;
    public int type, displayMode, faceValue, minSpend, quantity, amount;
    public boolean hasLink;

    /** A coupon of the coupon api: the same keys as init_api/general's "available" list. */
    public static Coupon2 fromJson(JSONObject json) {
        Coupon2 c = new Coupon2();
        c.campaignId = json.optString("id");
        c.batchId = json.optString("batchid");
        c.couponKind = json.optString("type");
        c.categories = json.optString("categories");
        // The chained assignment gives all three fields the same string.
        c.coupon = c.name = c.title = json.optString("coupon");
        c.code = c.couponCode = json.optString("code");
        c.verifyCode = json.optString("verify_code");
        c.minAmount = json.optDouble("min_amount", 0);
        // The int cast drops the fraction: a min_amount of 499.9 gives minSpend 499.
        c.minSpend = (int) c.minAmount;
        c.value = json.optDouble("value", 0);
        // faceValue and amount both hold the truncated value, so 50.5 becomes 50.
        c.faceValue = (int) c.value;
        c.amount = c.faceValue;
        // A missing discount becomes 0, which GeneralCoupons.findCoupon's smallest-discount choice
        // would rank first.
        c.discount = json.optDouble("discount", 0);
        c.status = json.optString("status");
        c.appOnly = json.optString("app_only");
        c.startTs = c.startDate = json.optString("start_ts");
        c.expireTs = c.endDate = json.optString("expire_ts");
        c.actionText = json.optString("button_text");
        c.action = json.optString("action");
        // description takes the expire wording, not a description key.
        c.description = json.optString("expire_wording");
        c.redeemInfo = json.optString("detail");
        // A missing quantity counts as one coupon, not zero.
        c.quantity = json.optInt("quantity", 1);
        c.usage = c.usageType = json.optString("usage");
        c.grade = c.validityType = json.optString("grade");
        return c;
    }

    public String getLabel() {
        return actionText;
    }
}
