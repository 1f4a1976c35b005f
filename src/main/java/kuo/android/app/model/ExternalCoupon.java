package kuo.android.app.model;

import org.json.JSONObject;

/**
 * A partner's gift coupon (the coupon api's "external" list): a serial to copy, or a link
 * (hasLink) that redeems it. The coupon tab reads title/code/hasLink/verifyCode, the coupon
 * overlay the same values as content/serialNumber/isSerialLink/copyCode.
 */
public class ExternalCoupon extends Coupon2 {
    public String content = "", serialNumber = "", copyCode = "";
    public boolean isSerialLink;

    public static ExternalCoupon fromJson(JSONObject json) {
        ExternalCoupon c = new ExternalCoupon();
        c.title = c.content = json.optString("title");
        c.code = c.couponCode = c.serialNumber = json.optString("serial");
        c.hasLink = c.isSerialLink = json.optBoolean("has_link");
        c.verifyCode = c.copyCode = json.optString("verify_code");
        c.redeemInfo = c.description = json.optString("detail");
        c.startDate = c.startTs = json.optString("start_ts");
        c.endDate = c.expireTs = json.optString("expire_ts");
        c.action = json.optString("action");
        c.status = json.optString("status");
        return c;
    }
}
