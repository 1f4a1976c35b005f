/*
 * Loads app-wide settings from the general init endpoint and spreads them into static holders:
 * other singletons for stamps, promotions, cash-on-delivery refund wording and daily coupons, plus
 * static fields for coupons, chat, push channels, price mode, animation, point activities and
 * login flags. loadInstance makes one blocking fetch, then hands each JSON section to its own
 * parse helper; most helpers catch their own exceptions, so one malformed section does not stop
 * the others. Getters read the shared static state, so every caller sees whatever the last parse
 * wrote. invalidate clears only the loaded flag, which makes the next loadInstance fetch again.
 */
package kuo.android.app.model;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.ApiClient;
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.PreferenceStore;

/**
 * All state is static; the single instance holds no fields of its own and exists so the getters
 * can be called as instance methods.
 */
public class AppConfig {

    private static final String TAG = "z";

    /**
     * Created eagerly, so getInstance returns non-null even before any load has run.
     */
    private static AppConfig instance = new AppConfig();
    /**
     * References to other singletons, captured when the class initialises; the parse helpers
     * change these objects in place rather than replacing them.
     */
    private static StampsConfig stamps = StampsConfig.getInstance();
    private static ActivityPromotion activityPromotions = ActivityPromotion.getInstance();
    /**
     * Both stay null until their section arrives non-empty, and they keep the previous object when
     * a later response omits the section.
     */
    private static PointActivity pointActivity;
    private static ProductInfo pointRatingActivity;
    /**
     * Starts true, but the first load overwrites it with optBoolean, which gives false when the
     * key is absent.
     */
    private static boolean dailyCouponSwitch = true;
    private static AccountData coupons = new AccountData();
    private static LabelUrlInfo chatConfig = new LabelUrlInfo();
    private static PushChannelConfig pushChannels = new PushChannelConfig();
    private static PriceModeConfig priceMode = new PriceModeConfig();
    private static AnimationConfig animation = new AnimationConfig();
    private static CodRefundConfig codRefund = CodRefundConfig.getInstance();
    private static boolean needForceLoginBeforePayment = false;
    private static String loginActivity = "";

    /**
     * Guards against repeated fetches. It is set before parsing starts, so a response that fails
     * partway still counts as loaded.
     */
    private static boolean generalLoaded;

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Returns the instance at once when already loaded. When the fetch yields null it returns null
     * and leaves the flag false, so the next call tries again.
     */
    public static AppConfig loadInstance(Context context) {
        Logger.debug(TAG, "General getInstance");
        if (generalLoaded) {
            Logger.debug(TAG, "hasLoadGeneral false");
            return instance;
        }

        JSONObject response = ApiClient.getInstance(context).fetchJsonBlocking(context, ApiClient.primaryApiUrl, "/init_api/general", 10);
        if (response == null)
            return null;
        try {
            // Set before any parsing, so if an exception escapes below and null is returned, later
            // calls still return the instance without refetching.
            generalLoaded = true;

            parseCodRefundWording(response.optJSONObject("codRefundWording"));

            // A missing key turns the switch off, because optBoolean defaults to false.
            dailyCouponSwitch = response.optBoolean("dailyCouponSwitch");

            parseStamps(response.optJSONObject("stamp"));

            parseActivityPromotions(response.optJSONArray("activity_promotion"));

            parsePointActivity(response.optJSONObject("point_activity"));
            parsePointRatingActivity(response.optJSONObject("point_rating_activity"));

            parseCoupons(context, response.optJSONObject("coupon"));

            parsePushChannels(context, response.optJSONObject("push_channels"));

            parseDailyCoupon(response.optJSONObject("daily_coupon"));

            parseChat(response.optJSONObject("chat"));

            // optString gives an empty string when the key is absent, and that empty value is
            // passed on to the price mode holder unchanged.
            String response_price_mode = response.optString("price_mode");
            Logger.error(TAG, "price_mode : " + response_price_mode);
            parsePriceMode(response_price_mode);

            // True only when the nested "result" equals "1" exactly. When the object is absent the
            // field keeps its previous value, which starts as false.
            if (response.optJSONObject("needForceLoginBeforePayment") != null)
                needForceLoginBeforePayment = response.optJSONObject("needForceLoginBeforePayment").optString("result").equals("1");

            // Overwritten on every load; an absent key leaves an empty string.
            loginActivity = response.optString("login_activity");

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return instance;
    }

    /**
     * Only clears the flag. The static fields keep their values until the next loadInstance
     * replaces them.
     */
    public static void invalidate() {
        generalLoaded = false;
    }

    /**
     * A null or empty array returns before the clear, so the promotions from an earlier load stay
     * in place. An exception in the loop is caught and leaves the items added up to that point.
     */
    private static void parseActivityPromotions(JSONArray response) {
        try {
            if (response == null || response.length() == 0) {
                Logger.error(TAG, "activity_promotion null");
                return;

            }
            // Clearing first means a reload replaces the promotion list instead of adding to it.
            activityPromotions.clear();
            for (int i = 0; i < response.length(); i++) {
                JSONObject promotionJson = response.optJSONObject(i);
                PromotionItem item = new PromotionItem();
                item.content = promotionJson.optString("content");
                item.url = promotionJson.optString("url");
                // Appends to the shared promotion holder, which is cleared before the loop.
                activityPromotions.add(item);

            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Maps the server keys start, end and entrance onto label, url and code. A null section leaves
     * the previous chat values untouched.
     */
    private static void parseChat(JSONObject response) {
        if (response != null) {
            chatConfig.setLabel(response.optString("start"));
            chatConfig.setUrl(response.optString("end"));
            chatConfig.setCode(response.optString("entrance"));
        }

    }

    /**
     * Fills the shared coupon holder from three parts: available coupons as tabs, a time-limited
     * share coupon as the profile, and login-default coupons as menus. The outer try covers all
     * three, so a failure in a later part leaves the earlier parts already set. The inner try
     * around the share coupon keeps a bad date there from skipping the login coupons.
     */
    private static void parseCoupons(Context context, JSONObject response) {
        try {
            if (response != null) {
                List<Coupon2> couponList = new ArrayList<Coupon2>();
                JSONArray available = response.optJSONArray("available");
                // Tabs are replaced only when the array is present; otherwise the tabs from an
                // earlier load remain.
                if (available != null) {
                    for (int i = 0; i < available.length(); i++) {
                        couponList.add(Coupon2.fromJson(available.optJSONObject(i)));
                    }
                    coupons.setTabs(couponList);
                }

            }

            JSONObject share = response.optJSONObject("share_coupon");

            if (share != null) {

                // The start and end timestamps are stored through setColor and setMessage, then
                // read back from there for the window check just below.
                ProfileInfo shareCoupon = new ProfileInfo();
                shareCoupon.setColor(share.optString("start_ts"));
                shareCoupon.setMessage(share.optString("end_ts"));

                try {
                    //check time out
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date startDate = sdf.parse(shareCoupon.getColor());
                    Date endDate = sdf.parse(shareCoupon.getMessage());

                    // The window is open on both ends: a current time exactly at the start or the
                    // end does not count. Outside the window the profile is not set, so any
                    // earlier profile stays.
                    if (System.currentTimeMillis() > startDate.getTime() && System.currentTimeMillis() < endDate.getTime()) {

                        shareCoupon.setName(share.optString("title"));
                        shareCoupon.setTitle(share.optString("popup_text"));
                        shareCoupon.setSubtitle(share.optString("popup_button_text"));

                        List<ShareCouponItem> shareCouponItemList = new ArrayList<>();

                        // Each coupon object in the array becomes one ShareCouponItem; the array
                        // is looked up again on every pass.
                        for (int i = 0; i < share.optJSONArray("coupons").length(); i++) {
                            JSONObject couponJson = share.optJSONArray("coupons").optJSONObject(i);
                            ShareCouponItem item = new ShareCouponItem();
                            item.setId(couponJson.optString("id"));
                            item.setBatchId(couponJson.optString("batchid"));
                            item.setType(couponJson.optString("type"));
                            item.setCategories(couponJson.optString("categories"));
                            item.setCoupon(couponJson.optString("coupon"));
                            item.setMinAmount(couponJson.optString("min_amount"));
                            item.setValue(couponJson.optString("value"));
                            item.setDiscount(couponJson.optString("discount"));
                            item.setStatus(couponJson.optString("status"));
                            item.setAppOnly(couponJson.optString("app_only"));
                            item.setStartTs(couponJson.optString("start_ts"));
                            item.setExpireTs(couponJson.optString("expire_ts"));
                            item.setButtonText(couponJson.optString("button_text"));
                            item.setExpireWording(couponJson.optString("expire_wording"));
                            item.setDetail(couponJson.optString("detail"));

                            shareCouponItemList.add(item);

                        }

                        shareCoupon.setItems(shareCouponItemList);


                        shareCoupon.setIcon(share.optString("coupon_hidden_text"));
                        shareCoupon.setBadge(share.optString("from"));


                        // Keeps the end timestamp of the last share coupon seen. When none is
                        // stored, or the new end_ts differs, the new value is saved and
                        // get_share_coupon is reset to false for that coupon.
                        PreferenceStore store = new PreferenceStore(context);


                        if (store.getString("share_coupon_end_ts").equals("") || !store.getString("share_coupon_end_ts").equals(share.optString("end_ts"))) {
                            store.putString("share_coupon_end_ts", share.optString("end_ts"));
                            store.putBoolean("get_share_coupon", false);
                        }


                        // Each wording block is optional: title and subtitle go into key and value
                        // here, and into code and label for the after-share wording.
                        if(share.optJSONObject("before_share_wording")!=null){
                            KeyValuePair shareWording = new KeyValuePair();
                            shareWording.setKey(share.optJSONObject("before_share_wording").optString("title"));
                            shareWording.setValue(share.optJSONObject("before_share_wording").optString("subtitle"));
                            shareCoupon.setHeader(shareWording);
                        }

                        if(share.optJSONObject("after_share_wording")!= null){
                            CodeLabelPair afterShareWording = new CodeLabelPair();
                            afterShareWording.setCode(share.optJSONObject("after_share_wording").optString("title"));
                            afterShareWording.setLabel(share.optJSONObject("after_share_wording").optString("subtitle"));
                            shareCoupon.setFooter(afterShareWording);
                        }

                        if(share.optJSONObject("share_content")!= null){
                            ShareContent2 shareContent = new ShareContent2();
                            shareContent.setLink(share.optJSONObject("share_content").optString("link"));
                            shareContent.setText(share.optJSONObject("share_content").optString("text"));
                            shareCoupon.setSettings(shareContent);
                        }

                        coupons.setProfile(shareCoupon);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each entry becomes a BannerItem whose start_ts is stored as the badge and end_ts as
            // the note; getActiveLoginDefaultCoupon parses those two fields later to pick the
            // active entry.
            JSONArray loginDefaultCoupon = response.optJSONArray("login_default_coupon_info");

            List<BannerItem> loginDefaultCouponList = new ArrayList<>();
            for (int i = 0; i < loginDefaultCoupon.length(); i++) {
                BannerItem loginDefaultCouponTemp = new BannerItem();
                loginDefaultCouponTemp.setName(loginDefaultCoupon.optJSONObject(i).optString("title"));
                loginDefaultCouponTemp.setTitle(loginDefaultCoupon.optJSONObject(i).optString("popup_text"));
                loginDefaultCouponTemp.setSubtitle(loginDefaultCoupon.optJSONObject(i).optString("popup_button_text"));
                loginDefaultCouponTemp.setDescription(loginDefaultCoupon.optJSONObject(i).optString("after_popup_text"));
                loginDefaultCouponTemp.setImage(loginDefaultCoupon.optJSONObject(i).optString("after_popup_button_text"));
                loginDefaultCouponTemp.setUrl(loginDefaultCoupon.optJSONObject(i).optString("best_discount"));

                List<LinkItem> loginDefaultCouponTagsTemp = new ArrayList<>();
                // The nested coupons of each entry become its tags, mapping discount, hidden text,
                // expiry text and notice onto name, url, label and icon.
                for (int j = 0; j < loginDefaultCoupon.optJSONObject(i).optJSONArray("coupons").length(); j++) {
                    JSONObject couponJson = loginDefaultCoupon.optJSONObject(i).optJSONArray("coupons").optJSONObject(j);
                    LinkItem couponTags = new LinkItem();
                    couponTags.setName(couponJson.optString("coupon_discount"));
                    couponTags.setUrl(couponJson.optString("coupon_hidden_text"));
                    couponTags.setLabel(couponJson.optString("coupon_expired_text"));
                    couponTags.setIcon(couponJson.optString("coupon_notice"));
                    loginDefaultCouponTagsTemp.add(couponTags);
                }

                loginDefaultCouponTemp.setTags(loginDefaultCouponTagsTemp);

                loginDefaultCouponTemp.setButtonText(loginDefaultCoupon.optJSONObject(i).optString("before_login_overlay_text"));
                loginDefaultCouponTemp.setCode(loginDefaultCoupon.optJSONObject(i).optString("after_login_overlay_text"));
                loginDefaultCouponTemp.setLabel(loginDefaultCoupon.optJSONObject(i).optString("login_success_toast"));
                loginDefaultCouponTemp.setIcon(loginDefaultCoupon.optJSONObject(i).optString("from"));
                loginDefaultCouponTemp.setBadge(loginDefaultCoupon.optJSONObject(i).optString("start_ts"));
                loginDefaultCouponTemp.setNote(loginDefaultCoupon.optJSONObject(i).optString("end_ts"));

                loginDefaultCouponList.add(loginDefaultCouponTemp);
            }

            // The menus are replaced only after the whole array has been read; an exception inside
            // the loop skips this, so the previous menus remain.
            coupons.setMenus(loginDefaultCouponList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the whole section to DailyCouponConfig first, then builds the animation URLs. A null
     * section, or a missing animation_url, leaves the earlier animation URLs in place.
     */
    private static void parseDailyCoupon(JSONObject response) {
        try {
            if (response != null) {
                DailyCouponConfig.getInstance().setConfig(response);
                AnimationUrls animationUrls = new AnimationUrls();
                if (response.optJSONObject("animation_url") != null) {
                    JSONObject animation_url = response.optJSONObject("animation_url");
                    animationUrls.setPlayUrl(animation_url.optString("loop").replace("http://", "https://"));
                    animationUrls.setResultUrl(animation_url.optString("click").replace("http://", "https://"));
                    animation.setAnimationUrls(animationUrls);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * A null or empty section keeps the previous object. A new object is assigned before the
     * numbers are parsed, so if amount is an empty string, parseInt throws, the exception is
     * caught, and the object keeps only id, title and detail.
     */
    private static void parsePointActivity(JSONObject response) {
        try {
            if (response == null || response.length() == 0)
                return;

            pointActivity = new PointActivity();
            pointActivity.id = response.optString("id");
            pointActivity.title = response.optString("title");
            pointActivity.detail = response.optString("detail");
            pointActivity.amount = Integer.parseInt(response.optString("amount"));
            pointActivity.amountRate = Float.parseFloat(response.optString("amount_rate"));
            pointActivity.capRate = Float.parseFloat(response.optString("cap_rate"));
            // All four dates go through the shared IntentKeys.DATE_FORMAT; a parse failure stops
            // at that field, and the fields set before it keep their values.
            pointActivity.startDate = IntentKeys.DATE_FORMAT.parse(response.optString("start_ts"));
            pointActivity.endDate = IntentKeys.DATE_FORMAT.parse(response.optString("end_ts"));
            pointActivity.amountStartDate = IntentKeys.DATE_FORMAT.parse(response.optString("amount_start_ts"));
            pointActivity.amountEndDate = IntentKeys.DATE_FORMAT.parse(response.optString("amount_end_ts"));

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Stores the rating-event fields through ProductInfo setters whose names differ from the keys,
     * for example id through setTitle, amount through setPageCount and amount_image through
     * setTotalCount. Readers must use the same mapping.
     */
    private static void parsePointRatingActivity(JSONObject response) {
        try {
            if (response == null || response.length() == 0)
                return;

            pointRatingActivity = new ProductInfo();
            pointRatingActivity.setTitle(response.optString("id"));
            pointRatingActivity.setSubtitle(response.optString("title"));
            pointRatingActivity.setImageUrl(response.optString("detail"));
            pointRatingActivity.setLink(response.optString("event_name"));
            pointRatingActivity.setCategory(response.optString("detail_link"));
            pointRatingActivity.setBrand(response.optString("type"));
            pointRatingActivity.setSku(response.optString("skip_msg"));
            pointRatingActivity.setColor(response.optString("submit_msg"));
            pointRatingActivity.setSize(response.optString("no_comment_msg"));
            pointRatingActivity.setPageCount(response.optInt("amount"));
            // When amount_rate is absent the rating string falls back to "0.0"; the integer
            // amounts fall back to 0 through optInt.
            pointRatingActivity.setRating(response.optString("amount_rate", "0.0"));
            pointRatingActivity.setPageIndex(response.optInt("amount_suggestion"));
            pointRatingActivity.setTotalCount(response.optInt("amount_image"));
            pointRatingActivity.setReviewCount(response.optString("suggestion_msg"));
            pointRatingActivity.setNote(response.optString("image_msg"));

            // The reminder is optional. Its image, title, msg, cta and deeplink go into the
            // DetailInfo name, info, avatar, role and phone fields.
            if (response.optJSONObject("pointRemind") != null) {
                JSONObject model = response.optJSONObject("pointRemind");

                DetailInfo pointRemind = new DetailInfo();
                pointRemind.setName(model.optString("image"));
                pointRemind.setInfo(model.optString("title"));
                pointRemind.setAvatar(model.optString("msg"));
                pointRemind.setRole(model.optString("cta"));
                pointRemind.setPhone(model.optString("deeplink"));

                pointRatingActivity.setDetail(pointRemind);

                Logger.error(TAG, "pointRemind Image : " + pointRatingActivity.getDetail().getName());
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * The field is set to a new object when it is declared and is never reassigned here, so the
     * setter runs on every load.
     */
    private static void parsePriceMode(String response) {
        if (priceMode != null)
            priceMode.setPriceMode(response);
    }

    /**
     * Everything runs inside one try. If the section or its notification_types array is absent,
     * the exception is caught before setNotificationTypes, so the list from an earlier load stays.
     */
    private static void parsePushChannels(Context context, JSONObject response) {
        try {
            pushChannels.setSubscribeTitle(response.optString("subscribe_title"));
            pushChannels.setSubscribeDescription(response.optString("subscribe_description"));
            JSONArray notificationTypes = response.optJSONArray("notification_types");
            List<PushCategory> notificationTypeList = new ArrayList<PushCategory>();
            for (int i = 0; i < notificationTypes.length(); i++) {
                PushCategory notificationType = new PushCategory();

                notificationType.setId(notificationTypes.optJSONObject(i).optString("id"));
                notificationType.setPushType(notificationTypes.optJSONObject(i).optString("push_type"));
                notificationType.setChannel(notificationTypes.optJSONObject(i).optString("channel"));
                notificationType.setName(notificationTypes.optJSONObject(i).optString("name"));
                notificationType.setDescription(notificationTypes.optJSONObject(i).optString("description"));
                notificationType.setIconPath(notificationTypes.optJSONObject(i).optString("icon_path"));
                notificationType.setSound(notificationTypes.optJSONObject(i).optString("sound"));
                notificationType.setAudioPath(notificationTypes.optJSONObject(i).optString("audio_path"));

                notificationTypeList.add(notificationType);
            }

            pushChannels.setNotificationTypes(notificationTypeList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty section sets hasReward to false. Present rewards set it to true and replace
     * the list. An absent or empty rewards array returns without touching either, so both keep
     * their earlier values.
     */
    private static void parseStamps(JSONObject response) {
        try {
            if (response == null || response.length() == 0) {
                StampsConfig.hasReward = false;
                return;
            }

            stamps.id = response.optString("id");
            stamps.title = response.optString("title");
            stamps.detail = response.optString("detail");
            stamps.init = response.optInt("init");
            stamps.step = response.optInt("step");
            stamps.minConsumption = response.optInt("min_consumption");
            stamps.redeemUrl = response.optString("redeem_url");
            stamps.detailUrl = response.optString("detail_url");
            stamps.endDate = IntentKeys.DATE_FORMAT.parse(response.optString("end_ts"));

            Logger.error(TAG, "loadStamps min_consumption : " + stamps.minConsumption);
            // This only ever clears the expired flag, when the end date is still ahead; nothing
            // here sets it back to true.
            if (new Date().before(stamps.endDate)) {
                StampsConfig.expired = false;
            }

            JSONArray rewards = response.optJSONArray("rewards");

            if (rewards != null && rewards.length() > 0) {
                Logger.error(TAG, "hasStampsReward : " + rewards.length());
                StampsConfig.hasReward = true;
                stamps.rewards.clear();


                for (int i = 0; i < rewards.length(); i++) {
                    JSONObject rewardObj = rewards.optJSONObject(i);
                    StampReward reward = new StampReward();
                    reward.id = rewardObj.optInt("id");
                    reward.title = rewardObj.optString("title");
                    reward.description = rewardObj.optString("description");
                    reward.quantityLimit = rewardObj.optInt("quantity_limit");
                    // A reward is available only when is_available is the string "1"; any other
                    // value, or an absent key, gives false.
                    reward.available = "1".equals(rewardObj.optString("is_available"));
                    reward.consumption = rewardObj.optInt("consumption");
                    if (rewardObj.optString("img_mobile").startsWith("http")) {
                        reward.imageUrl = rewardObj.optString("img_mobile");
                    } else
                        // protocol-relative URL, force https
                        reward.imageUrl = rewardObj.optString("img_mobile").replaceFirst("//", "https://");
                    // Rewards are appended to the shared list, which is cleared before the loop.
                    stamps.rewards.add(reward);
                }
            } else {
                Logger.error(TAG, "hasStampsReward false");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Copies the server's reasons in order, then appends one fixed final entry, so the list holds
     * the server count plus one. A missing reason array throws before any setter runs, so the
     * previous wording stays.
     */
    private static void parseCodRefundWording(JSONObject object) {
        try {
            if (object == null || object.length() == 0)
                return;

            JSONArray reasonArray = object.optJSONArray("reason");
            List<String> reason = new ArrayList<>();
            for (int i = 0; i < reasonArray.length(); i++) {
                String reasonStr = reasonArray.optString(i);
                reason.add(reasonStr);
            }
            reason.add("其他");


            String shipped = object.optString("shipped");

            codRefund.setReasons(reason);
            codRefund.setShipped(shipped);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * The getters return the shared static objects themselves, so a change made through a returned
     * object is seen by every other caller.
     */
    public AccountData getCoupons() {
        return coupons;
    }

    public AnimationConfig getAnimation() {
        return animation;
    }


    public String getLoginActivity() {
        return loginActivity;
    }


    /**
     * Null until a point_activity section has been parsed.
     */
    public PointActivity getPointActivity() {
        return pointActivity;
    }


    public PriceModeConfig getPriceMode() {
        return priceMode;
    }

    public PushChannelConfig getPushChannels() {
        return pushChannels;
    }


    /**
     * Goes through the login-default coupons in order, parses each badge as the start and note as
     * the end with the pattern used in parseCoupons, and returns the first whose open window
     * contains the current time. For example, with an expired first entry and a current second
     * entry it returns the second. An entry with an unparsable timestamp is skipped through the
     * catch, and null is returned when no entry matches.
     */
    public BannerItem getActiveLoginDefaultCoupon() {
        for (int i = 0; i < getInstance().getCoupons().getMenus().size(); i++) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                Date startDate = sdf.parse(getInstance().getCoupons().getMenus().get(i).getBadge());
                Date endDate = sdf.parse(getInstance().getCoupons().getMenus().get(i).getNote());
                if (System.currentTimeMillis() > startDate.getTime() && System.currentTimeMillis() < endDate.getTime()) {
                    return getCoupons().getMenus().get(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
