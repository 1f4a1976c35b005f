/*
 * Models one listing as a serializable bag of public fields filled from server JSON by two
 * parsers. applyDetailJson reads the full detail record: products, option groups, coupons, payment
 * flags, points, banners and comparison data. applyListJson reads a smaller subset used for list
 * entries. loadDetailFromContractId fetches the detail JSON through the shared ApiClient and
 * passes it to applyDetailJson, which reports back through CouponsCallback. Both parsers store the
 * raw JSON text, turn second-based timestamps into Dates, and refresh isFavorite from contractid.
 * Keys missing from a given JSON leave most fields with their previous values, so one instance can
 * be filled by the list parser and later by the detail parser.
 */
package kuo.android.app.model;

import android.content.Context;

import com.android.volley.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.net.ApiClient;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.callback.CouponsCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Because the class implements Serializable, every non-transient field below is part of its
 * serialized form. Any field type added here must itself be serializable for writing an Item to
 * succeed.
 */
public class Item implements Serializable {
    /**
     * Tag passed to Logger by the loader and by the detail parser's price-history trace.
     */
    protected static final String logTag = "Item";
    /**
     * Pins the serialization stream id. Java serialization rejects a stream whose id differs, so
     * changing this value makes previously written Items unreadable.
     */
    private static final long serialVersionUID = 3894155483404936762L;
    /**
     * Set from "skuid" by both parsers, and 0 when the key is missing. The catch block of
     * applyDetailJson logs whatever value it holds at the moment of failure.
     */
    public int skuid;
    /**
     * Written only by applyDetailJson, where a missing key and an explicit 0 both become 50.
     */
    public int buy_quantity;
    public String adult_img;
    public String avg_ship_time;
    public String name;
    public String deal_img;
    public String thumb_img;
    public String pure_img;
    public String fb_img;
    public String desc;
    public String specification;
    public String sub_name_desc;
    public String last_ts;
    public String least_purchase;
    public String desc_short;
    public String category_name;
    public String square_img;
    public String bgless_img;
    public String url;
    /**
     * Starts as "" and is overwritten by optString, which also yields "" for a missing key, so the
     * field is non-null from construction on.
     */
    public String from = "";
    /**
     * Kept as text. Both parsers fall back to "100000.0" when the key is absent, while price falls
     * back to "100000".
     */
    public String original_price;
    /**
     * start_ts and end_ts are written together by setStartAndEndTs from second values. A missing
     * key reads as 0, which becomes the epoch instant.
     */
    public Date start_ts;
    public Date end_ts;
    /**
     * Written only by applyDetailJson, as the seconds value times 1000. A missing key gives the
     * epoch instant rather than null.
     */
    public Date ship_end_ts;
    public String price;
    /**
     * Starts as "" so it is non-null before any parse. The detail parser replaces it, and
     * optString keeps it non-null.
     */
    public String notice_desc = "";
    public int count;
    /**
     * Comes from optDouble, which returns NaN for a missing key. applyListJson skips the
     * assignment when the key is absent or JSON null, keeping the earlier value.
     */
    public double discount;
    public String count_short;
    public String checkout_remind_text = "";
    public String products_price_text = "";
    public String campaign;
    public String main_img;
    public int rate_count;
    /**
     * Boxed, so it stays null until a brand object is parsed. After that it is 0 when the brand
     * has no rate_average.
     */
    public Double rate_average;
    public int brand_id;
    public String brand_name;
    public String brand_logo;
    public String brand_intro;
    public String ship_day;
    public int freeship_num;
    public String same_skuid = "";
    /**
     * products, optionGroups, product_option_groups and catalogues are created up front so the
     * parsers can add to them without null checks. applyDetailJson appends to them and never
     * clears them, so a second call on the same instance adds to what is already there.
     */
    public ArrayList<Product> products = new ArrayList<>();
    public ArrayList<Option> options = new ArrayList<>();
    /**
     * Keyed by option group id. The LinkedHashMap keeps groups in the order the JSON key iterator
     * produced them.
     */
    public LinkedHashMap<String, OptionGroup> optionGroups = new LinkedHashMap<>();
    /**
     * Maps each outer key of product_option_group to a list of product id / necessary_count pairs
     * built in applyDetailJson.
     */
    public LinkedHashMap<String, List<ProductOptionGroup>> product_option_groups = new LinkedHashMap<>();
    public List<Catalogue> catalogues = new ArrayList<>();
    /**
     * No method in this class assigns this field, so it stays null until other code sets it.
     */
    public List<Item> relatedItems;
    /**
     * The payment flags below are filled only when applyDetailJson finds a payment_method object.
     * Inside that object each missing flag reads false; if there is no object at all, the flags
     * keep their previous values, which are false on a new instance.
     */
    public boolean esun_creditcard;
    public boolean esun_atm;
    public boolean ibon;
    public boolean pay2go_creditcard;
    public boolean pay2go_creditcard_googlepay;
    public boolean pay2go_ewallet;
    public boolean pay2go_creditcard_installment;
    public boolean pay2go_creditcard_red;
    public boolean pay2go_creditcard_fme_frozen;
    public boolean pay2go_atm;
    public boolean pay2go_cvs;
    public boolean pay2go_cvs_fami;
    public boolean pay2go_cvs_life;
    public boolean pay2go_cvs_ok;
    public boolean pay2go_cvs_ibon;
    public boolean cvs_cod;
    public boolean cvs_cod_fme;
    public boolean cvs_cod_711;
    public boolean line_pay;
    public boolean jkopay;
    /**
     * show_discount and ddhighlight are true unless the JSON text is exactly "0". A missing key
     * reads as "", so it also gives true.
     */
    public boolean show_discount;
    public boolean ddhighlight;
    public boolean coupon_limited;
    public String coupon_limited_wording;
    public int strategy;
    /**
     * Holds display_types in lower case, for example ["Hot","NEW"] becomes {"hot","new"}. It stays
     * null until a display_types array is seen.
     */
    public String[] type;
    /**
     * JSON array text. It remains "[]" until applyDetailJson finds a rating array and stores that
     * array's text.
     */
    public String customerratings = "[]";
    public String is_dpnew = "";
    /**
     * Both parsers pass this to ApplicationService.isFavorite after setting it, so the favorite
     * flag follows whatever id was parsed last.
     */
    public int contractid;
    public String category_frontend_id;
    public String category_frontend_root;
    public String is_star;
    public String app_share;
    /**
     * Whole coupon object as JSON text. It is "{}" until a parser meets a coupon object.
     */
    public String coupon = "{}";
    public String item_dd_desc;
    public String ddrate;
    public double display_user_rating;
    public int display_rate_count;
    public double new_display_user_rating;
    public String rating_count_short;
    public String cta;
    public String cta_wording;
    public String cta_wording_plus;
    public String list_display_original_price;
    public String list_display_price_text;
    public String list_display_price;
    public String list_cta;
    /**
     * The three point fields keep these zero/false defaults when no point_amount object is parsed.
     */
    public double point_amount_rate = 0;
    public boolean point_plus = false;
    public int point_amount = 0;
    /**
     * Share and login discount objects stay null until a matching coupon sub-object appears, so
     * readers must null-check them. The coupon and click discounts below are created up front and
     * are never null.
     */
    public ItemShareDiscount itemShareDiscount;
    public ItemLoginDiscount itemLoginDiscount;
    public String eshop_id;
    public String eshop_type;
    public ItemCouponDiscount itemCouponDiscount = new ItemCouponDiscount();
    public ItemClickDiscount itemClickDiscount = new ItemClickDiscount();
    /**
     * max_product and min_product remain null until applyDetailJson finds the matching JSON
     * object.
     */
    public ItemApi_maxProduct max_product;
    public ItemApi_minProduct min_product;
    /**
     * Both parsers default the source text to "1", so a missing price_up key gives true.
     */
    public boolean price_up;
    public String section_background_color = "";
    /**
     * The block fields are not written by any method here. A value of -1 in the two position
     * fields means no other code has assigned them yet.
     */
    public String blockType = "";
    public String blockRecommendId = "";
    public int blockPosition = -1;
    public int blockChildPosition = -1;
    public List<NoRebateInfo> noRebateInfos = new ArrayList<>();
    public String price_tag_text = "";
    /**
     * Text of the last JSON object handed to either parser, stored through setItemJsonData before
     * any field is read.
     */
    public String itemJsonData;
    public boolean precision = false;
    public String reminder_url;
    /**
     * Defaults to 1 both here and in the parsers, which use optDouble with fallback 1 for a
     * missing or non-numeric value.
     */
    public double cap_rate = 1;
    public boolean is_adult = false;
    public String cap_rate_wording;
    public String lowest_price_item;
    public int original_discount;
    /**
     * Built only when the soto text is non-empty. Otherwise it keeps its earlier value, null on a
     * new instance.
     */
    public Date soto;
    /**
     * Both parsers set this true only when soldout is the integer 1. Any other number, or a
     * missing key, gives false.
     */
    public boolean soldout = false;
    public String m_bottom_banner;
    public String promote_action_title;
    public String promote_action_short_title;
    public String promote_action_linkObject_deeplink;
    public String promote_action_linkObject_mobile_url;
    public String promote_action_linkObject_desktop_url;
    public String promote_action_linkObject_text;
    public boolean expand;
    public String max_unit_price;
    public String max_wording;
    public boolean isexpressdelivery;
    public String campaign_end_ts;
    public boolean isnocoupon;
    public Expensive expensive;
    public String buy_counter;
    public boolean show_cap_rate;
    public String imageUrl;
    /**
     * Recomputed by both parsers from ApplicationService using contractid, not read from the JSON.
     */
    public boolean isFavorite = false;
    public String max_quantity = "";
    public String dd_buy_counter = "";
    /**
     * The three frozen parent ids come from the nested frozen_parent_id object under keys S060,
     * S090 and S120. They are left untouched when that object is absent.
     */
    public String S060_frozen_parent_id;
    public String S090_frozen_parent_id;
    public String S120_frozen_parent_id;
    public String product_line;
    public String product_line_by_category;
    public boolean is_item_dd;
    public boolean recommended = false;
    public int priority = 0;
    public String recommend_id;
    public String promote_action = "";
    public String counter_style;
    public int show_point_discount;
    public String name_desc;
    public String buy_cta_html = "";
    public String buy_cta = "";
    public String delivery_wording = "";
    public String delivery_note = "";
    public String max_remind_text = "";
    /**
     * Cleared and rebuilt by applyDetailJson only when the JSON carries a promoteBanners array.
     * Without the array the previous banners remain.
     */
    public ArrayList<ItemApi_promoteBanner> promoteBanners = new ArrayList<>();
    public int id;
    public String tag_wording = "";
    /**
     * Sized to the JSON array. A non-numeric element becomes 0 through optInt.
     */
    public int[] maximize_product_id;
    public double maximize_amount_rate;
    public String quantity_with_unit = "";
    /**
     * Searched by findCouponTag. Either parser clears and rebuilds it when a coupon_tag array is
     * present, and skips elements that are not objects.
     */
    public ArrayList<ItemApi_couponTag> coupon_tag = new ArrayList<>();
    public String discount_rules = "";
    public String unit = "";
    public String product_quantifier;
    public String second_product_quantifier;
    public String products_calculate_text;
    public String quantity;
    public String discount_text;
    public String secondary_price;
    public String main_display_price;
    public String display_unit_with_price;
    public String delivery_category = "";
    /**
     * Starts as an empty report so it is never null. applyDetailJson swaps in a fresh instance
     * when the JSON has comparison_report.
     */
    public ItemApi_comparisonReport comparison_report = new ItemApi_comparisonReport();
    public int point_limit;
    public String merchantid = "";
    public String sold_text = "";
    public String image_url = "";
    public String[] tags;
    /**
     * The price-history lists receive one string per JSON element, in array order. Like products,
     * they are appended to without being cleared first.
     */
    public ArrayList<String> price_history_labels = new ArrayList<>();
    public ArrayList<String> price_history_datas = new ArrayList<>();

    public boolean isDailyCampaign = false;
    public String daily_campaign_same_sku;
    /**
     * Boxed, so it is null until set. No method in this class writes it.
     */
    public Long addfavdate;
    public String ship_way;
    public int ship_fee;
    /**
     * True only when the JSON text is exactly "1". The fallback "0" covers a missing key.
     */
    public boolean local_active = false;

    /**
     * Scans coupon_tag from the start and returns the first tag whose coupon code equals the
     * argument, or null when nothing matches, including when the list is empty. With stored codes
     * "A","B","A", a call with "A" returns the first element.
     */
    public ItemApi_couponTag findCouponTag(String coupon) {
        for (int i = 0; i < this.coupon_tag.size(); i++) {
            if (coupon_tag.get(i).getCoupon().equals(coupon))
                return coupon_tag.get(i);
        }
        return null;
    }

    /**
     * Requests the detail record for the given contractid argument; the field of the same name is
     * not used to build the path. The work completes asynchronously in the listener. The callback
     * receives null on a null response or an error, and otherwise receives this instance once
     * applyDetailJson has filled it.
     */
    public void loadDetailFromContractId(final Context context, final CouponsCallback callback, String contractid) {
        Logger.error(logTag, "DetailFromContractId");

        // Uses the shared ApiClient instance obtained from the context rather than creating a new
        // client per request.
        ApiClient apiClient = ApiClient.getInstance(context);
        // For contractid "123" the path is "/item_api/discount/123", which getApi combines with
        // ApiClient.apiHost.
        String query = "/item_api/discount/" + contractid;
        apiClient.getApi(context, ApiClient.apiHost, query, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                // Checked first because calling optString on a null response would throw inside
                // the listener.
                if (response == null) {
                    callback.onResult(null);
                    return;

                }
                // optString returns "" when there is no error key, so any non-empty text counts as
                // a failure. In that case no field of this Item is changed.
                String error = response.optString("error");
                if (!error.equals(""))
                    callback.onResult(null);
                else
                    applyDetailJson(response, callback);
            }
        });
    }

    public String getItemJsonData() {
        return itemJsonData;
    }

    /**
     * Copies the detail JSON into this instance. Everything runs inside one try block: an
     * exception stops parsing at that point, fields already assigned keep their new values, and
     * later ones keep their old values. The failure is logged to Crashlytics. The callback, if
     * non-null, is still called with this instance, so a caller cannot tell a partial parse from a
     * complete one.
     */
    public void applyDetailJson(final JSONObject itemJson, CouponsCallback callback) {
        try {
            // Stored before any field is read, so the raw text is kept even if parsing throws
            // later.
            setItemJsonData(itemJson);

            this.skuid = itemJson.optInt("skuid");
            this.from = itemJson.optString("from");
            this.contractid = itemJson.optInt("contractid");
            this.desc = itemJson.optString("desc");
            this.specification = itemJson.optString("specification");
            this.sub_name_desc = itemJson.optString("sub_name_desc");
            // A missing key (fallback 50) gives 50, an explicit 0 gives 50, and 3 gives 3.
            this.buy_quantity  = itemJson.optInt("buy_quantity", 50) != 0 ? itemJson.optInt("buy_quantity", 50) : 50;
            this.freeship_num  = itemJson.optInt("freeship_num");
            this.ship_fee      = itemJson.optInt("ship_fee");
            // Converts seconds to milliseconds in long arithmetic, because optLong returns long.
            // For example, 60 becomes 60000 ms.
            this.ship_end_ts   = new Timestamp(itemJson.optLong("ship_end_ts") * 1000);
            this.id            = itemJson.optInt("id");
            this.contractid    = itemJson.optInt("contractid");
            this.name          = itemJson.optString("name");
            this.fb_img        = itemJson.optString("fb_img");
            this.pure_img = itemJson.optString("pure_img");
            this.thumb_img     = itemJson.optString("thumb_img");
            this.square_img = itemJson.optString("square_img");
            this.bgless_img    = itemJson.optString("bgless_img");
            this.desc_short    = itemJson.optString("desc_short");
            this.original_price = itemJson.optString("original_price", "100000.0");
            this.url           = itemJson.optString("url");
            this.price         = itemJson.optString("price", "100000");
            this.count         = itemJson.optInt("count");
            this.count_short   = itemJson.optString("count_short");
            this.discount = itemJson.optDouble("discount");
            this.main_img      = itemJson.optString("main_img");
            this.ship_way      = itemJson.optString("ship_way");
            // Reads the JSON key "isstrategy" into the strategy field.
            this.strategy      = itemJson.optInt("isstrategy");
            this.ship_day      = itemJson.optString("ship_day");
            this.campaign = itemJson.optString("campaign");
            this.avg_ship_time = itemJson.optString("avg_ship_time");
            this.eshop_type = itemJson.optString("eshop_type");
            this.eshop_id = itemJson.optString("eshop_id");
            this.notice_desc = itemJson.optString("notice_desc");
            this.category_name = itemJson.optString("category_name");
            this.same_skuid = itemJson.optString("same_skuid");
            // Only the text "1" gives true. A missing key uses the fallback "0" and gives false.
            this.local_active = itemJson.optString("local_active", "0").equals("1");
            this.cap_rate = itemJson.optDouble("cap_rate", 1);
            this.is_adult = itemJson.optBoolean("is_adult");
            this.adult_img = itemJson.optString("adult_img");
            this.m_bottom_banner = itemJson.optString("m_bottom_banner");
            this.soldout = itemJson.optInt("soldout") == 1;
            this.reminder_url = itemJson.optString("reminder_url");
            this.is_item_dd = itemJson.optBoolean("is_item_dd");
            this.isnocoupon = itemJson.optString("isnocoupon").equals("1");
            this.ddrate = itemJson.optString("ddrate", "1");
            this.least_purchase = itemJson.optString("least_purchase");
            // Each nested lookup repeats optJSONObject on the same key. The null test above
            // guarantees each lookup finds the object.
            if (itemJson.optJSONObject("frozen_parent_id") != null) {
                this.S060_frozen_parent_id = itemJson.optJSONObject("frozen_parent_id").optString("S060");
                this.S090_frozen_parent_id = itemJson.optJSONObject("frozen_parent_id").optString("S090");
                this.S120_frozen_parent_id = itemJson.optJSONObject("frozen_parent_id").optString("S120");
            }
            // The isNull guard skips both a missing key and JSON null, so the field keeps its
            // earlier value instead of receiving optString's text.
            if (!itemJson.isNull("product_line"))
                this.product_line = itemJson.optString("product_line");
            if (!itemJson.isNull("product_line_by_category"))
                this.product_line_by_category = itemJson.optString("product_line_by_category");

            // Only "1" gives true. Unlike applyListJson, any other value, including a missing key,
            // resets the flag to false.
            this.isexpressdelivery = itemJson.optString("isexpressdelivery").equals("1");

            // The long values are boxed into setStartAndEndTs's Long parameters. A missing key
            // reaches it as 0.
            setStartAndEndTs(itemJson.optLong("start_ts"), itemJson.optLong("end_ts"));

            // Must run before the product loop, because each product compares its id against this
            // value. The fallback "0" matches only a product whose id is 0.
            this.lowest_price_item = itemJson.optString("lowest_price_item", "0");

            // Products arrive as an object keyed by strings. Every key is visited, and each value
            // has to be a JSON object for the cast below; otherwise the cast throws into the catch
            // and parsing ends there.
            JSONObject productsJson = itemJson.optJSONObject("products");
            if (productsJson != null) {
                Iterator<String> keys = productsJson.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject currentProduct = (JSONObject) productsJson.get(key);

                    // A fresh Product is filled field by field with the opt defaults: 0 for
                    // numbers, false for booleans, "" for text, and "0" for the three size limits.
                    Product product = new Product();

                    product.id = currentProduct.optInt("id");
                    product.name = currentProduct.optString("name");
                    product.price = currentProduct.optInt("price");
                    product.original_price = currentProduct.optInt("original_price");
                    product.quantity = currentProduct.optInt("quantity");
                    product.limited_quantity = currentProduct.optInt("limited_quantity");
                    product.cod_limit = currentProduct.optInt("cod_limit");
                    product.s060_limit = currentProduct.optString("s060_limit", "0");
                    product.s090_limit = currentProduct.optString("s090_limit", "0");
                    product.s120_limit = currentProduct.optString("s120_limit", "0");
                    product.frozen_enable = currentProduct.optBoolean("frozen_enable");
                    product.soldout = currentProduct.optInt("soldout") == 1;
                    // The id is compared as text: id 12 with lowest_price_item "12" is true, while
                    // id 12 with "012" is false.
                    product.is_lowest_price_item = String.valueOf(product.id).equals(this.lowest_price_item);
                    product.auto_product_name = currentProduct.optString("auto_product_name");
                    product.product_avg_price = currentProduct.optString("product_avg_price");
                    product.discount_wording = currentProduct.optString("discount_wording");
                    product.discount_avg_wording = currentProduct.optString("discount_avg_wording");
                    product.weighted = currentProduct.optString("weighted");
                    product.bestPrice = currentProduct.optString("best_price");
                    product.display_best_price = currentProduct.optString("display_best_price");
                    product.display_original_price = currentProduct.optString("display_original_price");
                    product.unit_display_price = currentProduct.optString("unit_display_price");
                    product.unit_original_price = currentProduct.optString("unit_original_price");

                    // Added to the existing list, so products from an earlier call on this
                    // instance stay in it.
                    products.add(product);
                }

                // Orders the list by ascending id because the JSON key iteration gives no fixed
                // order. Ids 7, 3, 5 become 3, 5, 7. The sort covers every element in the list,
                // including ones added by earlier calls.
                Collections.sort(this.products, new Comparator<Product>() {
                    @Override
                    public int compare(Product p1, Product p2) {
                        return p1.id - p2.id; // Ascending
                    }
                });

                // Options are read only for item_type "multi_deal_option", and only inside the
                // products branch. Other item types, or a missing products object, leave
                // optionGroups and product_option_groups as they were.
                if (itemJson.optString("item_type").equals("multi_deal_option")) {
                    JSONObject optionGroupJson = itemJson.optJSONObject("option_group");
                    if (optionGroupJson != null) {
                        Iterator<String> groupIds = optionGroupJson.keys();
                        while (groupIds.hasNext()) {
                            String groupId = groupIds.next();
                            // The cast requires every group value to be a JSON object; anything
                            // else throws into the catch.
                            JSONObject currentOptionGroup = (JSONObject) optionGroupJson.get(groupId);

                            OptionGroup optionGroup = new OptionGroup();
                            optionGroup.option_group_id = groupId;
                            optionGroup.name = currentOptionGroup.optString("name");

                            JSONArray optionsArray = currentOptionGroup.optJSONArray("options");
                            if (optionsArray != null) {
                                for (int i = 0; i < optionsArray.length(); i++) {
                                    JSONObject currentOption = optionsArray.optJSONObject(i);
                                    Option option = new Option();
                                    option.id = currentOption.optInt("id");
                                    option.name = currentOption.optString("name");
                                    option.image = currentOption.optString("image");
                                    // An empty name, or the literal text "null", falls back to the
                                    // group's name. An option with name "" in group "Color"
                                    // becomes "Color".
                                    if ("".equals(option.name) || "null".equals(option.name)) {
                                        option.name = optionGroup.name;
                                    }
                                    option.limited_quantity = currentOption.optInt("limited_quantity");
                                    option.soldout = currentOption.optInt("soldout") == 1;
                                    // Records the owning group id on the option so it can be
                                    // traced back to its entry in optionGroups.
                                    option.ogId = groupId;
                                    optionGroup.options.add(option);
                                }
                            }
                            // put replaces any group already stored under the same id, so groups
                            // are not duplicated across calls even though options inside a new
                            // group are rebuilt.
                            optionGroups.put(groupId, optionGroup);
                        }
                    }
                    JSONObject productOptionGroupJson = itemJson.optJSONObject("product_option_group");
                    if (productOptionGroupJson != null) {
                        Iterator<String> outerKeys = productOptionGroupJson.keys();
                        List<ProductOptionGroup> productOptionGroups;
                        while (outerKeys.hasNext()) {
                            String k = outerKeys.next();
                            JSONObject currentProductOptionGroup = (JSONObject) productOptionGroupJson.get(k);
                            Iterator<String> productIds = currentProductOptionGroup.keys();
                            // A new list is created for every outer key so entries from one key
                            // never leak into another.
                            productOptionGroups = new ArrayList<>();
                            while (productIds.hasNext()) {
                                String productId = productIds.next();
                                ProductOptionGroup item = new ProductOptionGroup();
                                item.product_id = productId;
                                // The count is read as text and parsed. Given {"5":{"12":"2"}},
                                // key "5" maps to one entry with product_id "12" and
                                // necessary_count 2. Non-numeric text throws
                                // NumberFormatException, which ends the parse in the catch.
                                item.necessary_count = Integer.parseInt(currentProductOptionGroup.optString(productId));
                                productOptionGroups.add(item);
                            }

                            // Replaces any list already stored under this key.
                            product_option_groups.put(k, productOptionGroups);

                        }
                    }
                }
            }
            // Stores the rating array as JSON text. When there is no array, the previous text,
            // "[]" by default, remains.
            if (itemJson.optJSONArray("rating") != null)
                customerratings = itemJson.optJSONArray("rating").toString();

            JSONArray display_types = itemJson.optJSONArray("display_types");
            if (display_types != null) {
                // The array is reallocated to the new length, so a shorter display_types list
                // fully replaces the old one.
                this.type = new String[display_types.length()];
                for (int i = 0; i < display_types.length(); i++) {
                    this.type[i] = display_types.optString(i).toLowerCase();
                }
            }
            // Every flag uses an explicit fallback of false, so a flag missing from the object
            // reads as false.
            JSONObject payment_method = itemJson.optJSONObject("payment_method");
            if(payment_method != null) {
                this.esun_creditcard = payment_method.optBoolean("esun_atm", false);
                this.esun_atm = payment_method.optBoolean("esun_creditcard", false);
                this.ibon = payment_method.optBoolean("ibon", false);
                this.pay2go_creditcard = payment_method.optBoolean("pay2go_creditcard", false);
                this.pay2go_creditcard_googlepay = payment_method.optBoolean("pay2go_creditcard_googlepay", false);
                this.pay2go_ewallet = payment_method.optBoolean("pay2go_ewallet", false);
                this.pay2go_creditcard_installment = payment_method.optBoolean("pay2go_creditcard_installment", false);
                this.pay2go_creditcard_red = payment_method.optBoolean("pay2go_creditcard_red", false);
                this.pay2go_creditcard_fme_frozen = payment_method.optBoolean("pay2go_creditcard_fme_frozen", false);
                this.pay2go_atm = payment_method.optBoolean("pay2go_atm", false);
                this.pay2go_cvs = payment_method.optBoolean("pay2go_cvs", false);
                this.pay2go_cvs_fami = payment_method.optBoolean("pay2go_cvs_fami", false);
                this.pay2go_cvs_life = payment_method.optBoolean("pay2go_cvs_life", false);
                this.pay2go_cvs_ok = payment_method.optBoolean("pay2go_cvs_ok", false);
                this.pay2go_cvs_ibon = payment_method.optBoolean("pay2go_cvs_ibon", false);
                this.cvs_cod = payment_method.optBoolean("cvs_cod", false);
                this.cvs_cod_fme = payment_method.optBoolean("cvs_cod_fme", false);
                this.cvs_cod_711 = payment_method.optBoolean("cvs_cod_711", false);
                this.line_pay = payment_method.optBoolean("line_pay", false);
                this.jkopay = payment_method.optBoolean("jkopay", false);
            }

            // Missing or any value other than "0" gives true. For example, "1" and "" both give
            // true.
            this.show_discount = itemJson.optString("show_discount").equals("0") ? false : true;
            this.coupon_limited = itemJson.optBoolean("coupon_limited", false);
            this.coupon_limited_wording = itemJson.optString("coupon_limited_wording");
            this.ddhighlight = itemJson.optString("ddhighlight").equals("0") ? false : true;
            this.list_display_price_text = itemJson.optString("list_display_price_text");
            this.list_display_original_price = itemJson.optString("list_display_original_price");
            this.list_display_price = itemJson.optString("list_display_price");
            this.list_cta = itemJson.optString("list_cta");
            // The whole coupon object is kept as text first, then the four optional sub-objects
            // are each copied into their own holder.
            if (itemJson.optJSONObject("coupon") != null) {
                this.coupon = itemJson.optJSONObject("coupon").toString();
                // Inside discount, a missing discount reads NaN through optDouble, and a missing
                // afterDiscountPrice reads 0 through optInt.
                JSONObject discount = itemJson.optJSONObject("coupon").optJSONObject("discount");
                if (discount != null) {
                    this.itemCouponDiscount.setAppOnly(discount.optString("app_only"));
                    this.itemCouponDiscount.setCategory(discount.optString("category"));
                    this.itemCouponDiscount.setCoupon(discount.optString("coupon"));
                    this.itemCouponDiscount.setDiscount(discount.optDouble("discount"));
                    this.itemCouponDiscount.setAfterDiscountPrice(discount.optInt("afterDiscountPrice"));
                }

                JSONObject clickdiscount = itemJson.optJSONObject("coupon").optJSONObject("click_discount");
                if (clickdiscount != null) {
                    this.itemClickDiscount.setDisplayCoupon(clickdiscount.optString("display_coupon"));
                    this.itemClickDiscount.setDisplayCouponFull(clickdiscount.optString("display_coupon_full"));
                    this.itemClickDiscount.setDisplayDiscount(clickdiscount.optString("display_discount"));
                    this.itemClickDiscount.setDisplayDiscountFull(clickdiscount.optString("display_discount_full"));
                    this.itemClickDiscount.setDisplayUnit(clickdiscount.optString("display_unit"));
                    this.itemClickDiscount.setDisplayPrice(clickdiscount.optString("display_price"));
                    this.itemClickDiscount.setDisplayAvgPrice(clickdiscount.optString("display_avg_price"));
                    this.itemClickDiscount.setCta(clickdiscount.optString("cta"));
                    this.itemClickDiscount.setAction(clickdiscount.optString("action"));
                }

                JSONObject share_discount = itemJson.optJSONObject("coupon").optJSONObject("share_discount");
                if (share_discount != null) {
                    // Created lazily and reused on later calls, so each setter below overwrites
                    // the previous value field by field.
                    if (this.itemShareDiscount == null)
                        this.itemShareDiscount = new ItemShareDiscount();
                    this.itemShareDiscount.setDisplayCoupon(share_discount.optString("display_coupon"));
                    this.itemShareDiscount.setDisplayDiscount(share_discount.optString("display_discount"));
                    this.itemShareDiscount.setCta(share_discount.optString("cta"));
                    this.itemShareDiscount.setDisplayPrice(share_discount.optString("display_price"));
                    this.itemShareDiscount.setDisplayCouponFull(share_discount.optString("display_coupon_full"));
                    this.itemShareDiscount.setDisplayDiscountFull(share_discount.optString("display_discount_full"));
                    this.itemShareDiscount.setDisplayUnit(share_discount.optString("display_unit"));
                    this.itemShareDiscount.setDisplayAvgPrice(share_discount.optString("display_avg_price"));
                    this.itemShareDiscount.setAction(share_discount.optString("action"));
                }

                JSONObject login_discount = itemJson.optJSONObject("coupon").optJSONObject("login_discount");
                if (login_discount != null) {
                    // Same lazy creation and reuse as the share discount above.
                    if (this.itemLoginDiscount == null)
                        this.itemLoginDiscount = new ItemLoginDiscount();
                    this.itemLoginDiscount.setDisplayCoupon(login_discount.optString("display_coupon"));
                    this.itemLoginDiscount.setDisplayDiscount(login_discount.optString("display_discount"));
                    this.itemLoginDiscount.setCta(login_discount.optString("cta"));
                    this.itemLoginDiscount.setDisplayPrice(login_discount.optString("display_price"));
                    this.itemLoginDiscount.setDisplayCouponFull(login_discount.optString("display_coupon_full"));
                    this.itemLoginDiscount.setDisplayDiscountFull(login_discount.optString("display_discount_full"));
                    this.itemLoginDiscount.setDisplayUnit(login_discount.optString("display_unit"));
                    this.itemLoginDiscount.setDisplayAvgPrice(login_discount.optString("display_avg_price"));
                    this.itemLoginDiscount.setAction(login_discount.optString("action"));
                }
            }
            // The fallback "1" makes a missing key count as true. Only explicit text other than
            // "1" gives false.
            this.price_up = itemJson.optString("price_up", "1").equals("1");

            JSONObject brand = itemJson.optJSONObject("brand");
            // Brand fields change only when a brand object is present. rate_average is then 0
            // rather than NaN when its key is missing.
            if (brand != null) {
                this.rate_count = brand.optInt("rate_count");
                this.rate_average = brand.optDouble("rate_average", 0);
                this.brand_name = brand.optString("name");
                this.brand_logo = brand.optString("logo");
                this.brand_intro = brand.optString("intro");
                this.brand_id = brand.optInt("id");
            }

            JSONArray catalogue_activity = itemJson.optJSONArray("catalogue_activity");
            if (catalogue_activity != null) {
                // Each element becomes one Catalogue appended to catalogues. Start and end times
                // stay as raw text here, unlike the item's own Date fields.
                for (int i = 0; i < catalogue_activity.length(); i++) {
                    JSONObject jObj = catalogue_activity.optJSONObject(i);
                    Catalogue catalogue = new Catalogue();
                    catalogue.subject = jObj.optString("subject");
                    catalogue.description = jObj.optString("description");
                    catalogue.detail = jObj.optString("detail");
                    catalogue.origin_detail = jObj.optString("origin_detail");
                    catalogue.start_ts = jObj.optString("start_ts");
                    catalogue.end_ts = jObj.optString("end_ts");
                    catalogue.event_type = jObj.optString("event_type");
                    catalogue.banner_url = jObj.optString("banner_url");
                    catalogue.deep_link = jObj.optString("deep_link");
                    catalogues.add(catalogue);
                }
            }

            // app_share is read from the nested short_url object and left unchanged when that
            // object is absent.
            if (itemJson.optJSONObject("short_url") != null)
                this.app_share = itemJson.optJSONObject("short_url").optString("app_share");

            // optDouble returns NaN for a missing rating key, so readers cannot assume a finite
            // number.
            this.display_user_rating = itemJson.optDouble("display_user_rating");
            this.display_rate_count = itemJson.optInt("display_rate_count");
            this.new_display_user_rating = itemJson.optDouble("new_display_user_rating");
            this.rating_count_short = itemJson.optString("rating_count_short");

            JSONObject point_amount_json = itemJson.optJSONObject("point_amount");
            if (point_amount_json != null) {
                this.point_amount = point_amount_json.optInt("amount");
                // Reading amount_rate as text and then parsing it accepts both a number and a
                // numeric string: 0.05 and "0.05" both give 0.05. A missing key yields "", which
                // parseDouble rejects, ending the rest of the parse in the catch.
                this.point_amount_rate = Double.parseDouble(point_amount_json.optString("amount_rate"));
                this.point_plus = point_amount_json.optBoolean("plus");
                if (point_amount_json.optString("cta") != null) {
                    this.cta = point_amount_json.optString("cta");
                }
                // Falls back to 0 when the key is missing or not numeric.
                this.maximize_amount_rate = point_amount_json.optDouble("maximize_amount_rate", 0);
                if (point_amount_json.optJSONArray("maximize_product_id") != null) {
                    JSONArray maximize_product_id_json = point_amount_json.optJSONArray("maximize_product_id");
                    // The array is reallocated to the JSON length. Elements that are not numbers
                    // become 0.
                    this.maximize_product_id = new int[maximize_product_id_json.length()];
                    for (int i = 0; i < maximize_product_id_json.length(); i++)
                        this.maximize_product_id[i] = maximize_product_id_json.optInt(i);
                }

                // point_limit is read only here. The list parser does not touch it.
                this.point_limit = point_amount_json.optInt("point_limit", 0);
            }
            if (itemJson.optJSONArray("tags") != null) {
                JSONArray tags_json = itemJson.optJSONArray("tags");
                // The tags array is rebuilt at the JSON array's length, one string per element.
                this.tags = new String[tags_json.length()];
                for (int i = 0; i < tags_json.length(); i++) {
                    this.tags[i] = tags_json.optString(i);
                }
            }
            // The labels and data arrays are appended in array order, one string per element, to
            // their separate lists. The Logger line records which item carried a history.
            JSONObject priceHistory = itemJson.optJSONObject("price_history");
            if (priceHistory != null) {
                Logger.error(logTag, "price_history != null : " + name);
                JSONArray labels = priceHistory.optJSONArray("labels");
                for (int i = 0; i < labels.length(); i++) {
                    price_history_labels.add(labels.optString(i));
                }
                JSONArray data = priceHistory.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    price_history_datas.add(data.optString(i));
                }
            }
            this.original_discount = itemJson.optInt("original_discount");
            this.buy_counter = itemJson.optString("buy_counter");
            this.item_dd_desc = itemJson.optString("item_dd_desc");
            // Runs after contractid has been assigned above. Moving it earlier would look up the
            // favorite state of the previous id.
            this.isFavorite = ApplicationService.isFavorite(this.contractid);
            this.precision = itemJson.optBoolean("precision");
            this.max_quantity = itemJson.optString("max_quantity");
            this.dd_buy_counter = itemJson.optString("dd_buy_counter");
            this.campaign_end_ts = itemJson.optString("campaign_end_ts");
            // An empty or missing soto leaves the field unchanged. Otherwise ApplicationService
            // converts the text to seconds, and the long literal 1000L keeps the millisecond
            // product in 64-bit arithmetic.
            if (!itemJson.optString("soto").isEmpty())
                this.soto = new Timestamp(ApplicationService.toUnixSeconds(itemJson.optString("soto")) * 1000L);
            this.is_item_dd = itemJson.optBoolean("is_item_dd");
            this.isnocoupon = itemJson.optString("isnocoupon").equals("1");
            this.ddrate = itemJson.optString("ddrate", "1");
            // expensive
            if (itemJson.optJSONObject("expensive") != null) {
                // A new Expensive replaces the old one whenever the key is present. When it is
                // absent, the earlier object, or null, stays.
                this.expensive = new Expensive();
                this.expensive.setDesktopImg(itemJson.optJSONObject("expensive").optString("desktop_img"));
                this.expensive.setMobileImg(itemJson.optJSONObject("expensive").optString("mobile_img"));
                this.expensive.setAppLink(itemJson.optJSONObject("expensive").optString("app_link"));
            }
            // recommended falls back to false, and recommend_id to "", when the keys are missing.
            this.recommended = itemJson.optBoolean("recommended", false);
            this.recommend_id = itemJson.optString("recommend_id");
            // Only the integer 1 turns show_cap_rate on.
            this.show_cap_rate = itemJson.optInt("show_cap_rate") == 1;
            // promote_action
            JSONObject promote_action_json = itemJson.optJSONObject("promote_action");
            // An empty {} object is treated like a missing one: promote_action keeps its previous
            // text, which is "" on a new instance.
            if (promote_action_json != null && promote_action_json.length() > 0) {
                // The full object is kept as text alongside the individual title, link and expand
                // fields copied out of it.
                this.promote_action = promote_action_json.toString();
                this.promote_action_title = promote_action_json.optString("title");
                this.promote_action_short_title = promote_action_json.optString("short_title");
                this.promote_action_linkObject_deeplink = promote_action_json.optJSONObject("link").optString("deeplink");
                this.promote_action_linkObject_mobile_url = promote_action_json.optJSONObject("link").optString("mobile_url");
                this.promote_action_linkObject_desktop_url = promote_action_json.optJSONObject("link").optString("desktop_url");
                this.promote_action_linkObject_text = promote_action_json.optJSONObject("link").optString("text");
                this.expand = promote_action_json.optBoolean("expand");
            }
            if (itemJson.optJSONObject("no_rebate_wordings") != null) {
                JSONObject no_rebate_wordings_json = itemJson.optJSONObject("no_rebate_wordings");
                // Every key/value pair becomes one NoRebateInfo appended to noRebateInfos, in key
                // iteration order.
                Iterator<String> keys = no_rebate_wordings_json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // The cast requires the value to be a JSON string. A number or object throws
                    // into the catch.
                    String value = (String) no_rebate_wordings_json.get(key);
                    NoRebateInfo noRebateInfo = new NoRebateInfo();
                    noRebateInfo.setKey(key);
                    noRebateInfo.setWording(value);
                    this.noRebateInfos.add(noRebateInfo);
                }
            }
            this.show_point_discount = itemJson.optInt("show_point_discount");
            this.cap_rate_wording = itemJson.optString("cap_rate_wording");
            this.cta_wording = itemJson.optString("cta_wording");
            this.cta_wording_plus = itemJson.optString("cta_wording_plus");
            this.quantity = itemJson.optString("quantity");
            this.counter_style = itemJson.optString("counter_style");
            this.secondary_price = itemJson.optString("secondary_price");
            this.discount_text = itemJson.optString("discount_text");
            this.main_display_price = itemJson.optString("main_display_price");
            this.display_unit_with_price = itemJson.optString("display_unit_with_price");
            this.max_wording = itemJson.optString("max_wording");
            this.max_unit_price = itemJson.optString("max_unit_price");
            // Takes only the "app" entry of buy_cta_html. When the object is absent, the previous
            // text, "" by default, remains.
            if (itemJson.optJSONObject("buy_cta_html") != null)
            this.buy_cta_html = itemJson.optJSONObject("buy_cta_html").optString("app");
            this.buy_cta = itemJson.optString("buy_cta");
            this.delivery_wording = itemJson.optString("delivery_wording");
            this.delivery_note = itemJson.optString("delivery_note");
            this.max_remind_text = itemJson.optString("max_remind_text");
            this.price_tag_text = itemJson.optString("price_tag_text");
            this.products_calculate_text = itemJson.optString("products_calculate_text");
            if (itemJson.optJSONArray("promoteBanners") != null) {
                // Cleared before rebuilding, so banners from an earlier call do not accumulate.
                this.promoteBanners.clear();
                JSONArray promoteBannersArray = itemJson.optJSONArray("promoteBanners");
                for (int i = 0; i < promoteBannersArray.length(); i++) {
                    JSONObject promoteBannerJson = promoteBannersArray.optJSONObject(i);
                    ItemApi_promoteBanner promoteBanner = new ItemApi_promoteBanner();
                    promoteBanner.setType(promoteBannerJson.optString("type"));
                    promoteBanner.setDesktopLink(promoteBannerJson.optString("desktop_link"));
                    promoteBanner.setMobileLink(promoteBannerJson.optString("mobile_link"));
                    promoteBanner.setAppLink(promoteBannerJson.optString("app_link"));
                    promoteBanner.setDesktopImg(promoteBannerJson.optString("desktop_img"));
                    promoteBanner.setMobileImg(promoteBannerJson.optString("mobile_img"));
                    this.promoteBanners.add(promoteBanner);
                }
            }
            this.quantity_with_unit = itemJson.optString("quantity_with_unit");
            this.checkout_remind_text = itemJson.optString("checkout_remind_text");
            this.products_price_text = itemJson.optString("products_price_text");
            if (itemJson.optJSONArray("coupon_tag") != null) {
                // Cleared before rebuilding, and non-object elements are skipped. This keeps
                // findCouponTag searching only the latest tags.
                this.coupon_tag.clear();
                for (int i = 0; i < itemJson.optJSONArray("coupon_tag").length(); i++) {
                    if (itemJson.optJSONArray("coupon_tag").optJSONObject(i) != null) {
                        ItemApi_couponTag couponTag = new ItemApi_couponTag();
                        couponTag.setTag(itemJson.optJSONArray("coupon_tag").optJSONObject(i).optString("tag"));
                        couponTag.setCoupon(itemJson.optJSONArray("coupon_tag").optJSONObject(i).optString("coupon"));
                        couponTag.setDiscount(itemJson.optJSONArray("coupon_tag").optJSONObject(i).optDouble("discount"));
                        couponTag.setClickDiscountText(itemJson.optJSONArray("coupon_tag").optJSONObject(i).optString("click_discount_text"));
                        this.coupon_tag.add(couponTag);
                    }
                }
            }
            this.discount_rules = itemJson.optString("discount_rules");
            this.product_quantifier = itemJson.optString("product_quantifier");
            this.second_product_quantifier = itemJson.optString("second_product_quantifier");
            if (itemJson.optJSONObject("max_product") != null) {
                JSONObject maxProduct = itemJson.optJSONObject("max_product");
                // A new holder is created each time, so every value is replaced, even a blank one.
                this.max_product = new ItemApi_maxProduct();
                this.max_product.setId(maxProduct.optString("id"));
                this.max_product.setPrice(maxProduct.optString("price"));
                this.max_product.setQuantity(maxProduct.optString("quantity"));
                this.max_product.setWeighted(maxProduct.optString("weighted"));
            }
            if (itemJson.optJSONObject("min_product") != null) {
                JSONObject minProduct = itemJson.optJSONObject("min_product");
                this.min_product = new ItemApi_minProduct();
                this.min_product.setId(minProduct.optString("id"));
                this.min_product.setPrice(minProduct.optString("price"));
                this.min_product.setQuantity(minProduct.optString("quantity"));
                this.min_product.setWeighted(minProduct.optString("weighted"));
            }
            this.delivery_category = itemJson.optString("delivery_category");
            this.unit = itemJson.optString("unit");
            // A fresh report replaces the old one, so companies from a previous call are not
            // carried over into the new list.
            if (itemJson.optJSONObject("comparison_report") != null) {
                JSONObject comparisonReport = itemJson.optJSONObject("comparison_report");
                this.comparison_report = new ItemApi_comparisonReport();
                this.comparison_report.setResultText(comparisonReport.optString("result_text"));
                this.comparison_report.setRemindText(comparisonReport.optString("remind_text"));
                if (comparisonReport.optJSONArray("companies") != null) {
                    JSONArray companies = comparisonReport.optJSONArray("companies");
                    for (int i = 0; i < companies.length(); i++) {
                        JSONObject companiesObject = companies.optJSONObject(i);
                        ItemApi_comparisonReport_companies itemApi_comparisonReport_companies = new  ItemApi_comparisonReport_companies();
                        itemApi_comparisonReport_companies.setName(companiesObject.optString("name"));
                        itemApi_comparisonReport_companies.setProductName(companiesObject.optString("product_name"));
                        itemApi_comparisonReport_companies.setIsBuy123(companiesObject.optBoolean("is_buy123"));
                        itemApi_comparisonReport_companies.setPrice(companiesObject.optString("price"));
                        itemApi_comparisonReport_companies.setUnitPrice(companiesObject.optString("unit_price"));
                        itemApi_comparisonReport_companies.setTotalNum(companiesObject.optString("total_num"));
                        itemApi_comparisonReport_companies.setBarColor(companiesObject.optString("bar_color"));
                        itemApi_comparisonReport_companies.setIsBenchmark(companiesObject.optBoolean("is_benchmark"));
                        // Appends to the companies list owned by the report that was just created.
                        this.comparison_report.getCompanies().add(itemApi_comparisonReport_companies);
                    }
                }

                this.comparison_report.setDescription(comparisonReport.optString("description"));
            }
            // merchantid
            this.merchantid = itemJson.optString("merchantid");
            // Like the other text fields here, sold_text becomes "" when the key is missing.
            this.sold_text = itemJson.optString("sold_text");
            this.image_url = itemJson.optString("image_url");
            this.tag_wording = itemJson.optString("tag_wording");
        } catch (Exception e) {
            // Prints the stack trace for local debugging before the Crashlytics breadcrumbs are
            // written.
            e.printStackTrace();
            // Records which item failed as a Crashlytics log line. The name is guarded because the
            // failure may happen before or after it was set.
            FirebaseCrashlytics.getInstance().log("item skuid : " + skuid + " , item name : " + (name != null ? name : ""));
            // getMessage can be null, so an empty string is logged in that case.
            FirebaseCrashlytics.getInstance().log(e.getMessage() == null ? "" : e.getMessage());
        }
        // Runs after both success and failure, always passing this instance rather than null.
        if (callback != null) {
            callback.onResult(this);
        }
    }


    /**
     * Copies the list-entry subset of fields and returns true. It returns false, changing nothing,
     * for null JSON or when campaign is "discountcampaign". There is no try block here, so any
     * exception reaches the caller. Fields the list JSON does not carry keep their values,
     * including those from an earlier applyDetailJson.
     */
    public boolean applyListJson(final JSONObject itemJson) {

        // The literal goes first in equals, so a missing campaign ("") simply compares unequal.
        if (itemJson != null && !"discountcampaign".equals(itemJson.optString("campaign"))) {

            // Replaces any raw JSON stored by an earlier detail parse with this list entry's text.
            setItemJsonData(itemJson);

            this.name = itemJson.optString("name");
            JSONArray display_types = itemJson.optJSONArray("display_types");
            if (display_types != null) {
                this.type = new String[display_types.length()];

                for (int i = 0; i < display_types.length(); i++) {
                    this.type[i] = display_types.optString(i).toLowerCase();
                }
            }
            this.id            = itemJson.optInt("id");
            this.skuid         = itemJson.optInt("skuid");

            this.contractid    = itemJson.optInt("contractid");

            this.thumb_img     = itemJson.optString("thumb_img");
            this.square_img = itemJson.optString("square_img");
            this.bgless_img    = itemJson.optString("bgless_img");
            this.desc_short    = itemJson.optString("desc_short");
            this.original_price = itemJson.optString("original_price", "100000.0");
            this.url           = itemJson.optString("url");
            this.price         = itemJson.optString("price", "100000");
            this.count         = itemJson.optInt("count");
            this.count_short   = itemJson.optString("count_short");
            // No explicit fallback is given, so a missing key gives false, as it does in the
            // detail parser.
            this.coupon_limited = itemJson.optBoolean("coupon_limited");
            this.same_skuid = itemJson.optString("same_skuid");
            this.local_active = itemJson.optString("local_active", "0").equals("1");
            this.cap_rate = itemJson.optDouble("cap_rate", 1);
            this.is_adult = itemJson.optBoolean("is_adult");
            this.adult_img = itemJson.optString("adult_img");
            this.m_bottom_banner = itemJson.optString("m_bottom_banner");
            this.soldout = itemJson.optInt("soldout") == 1;
            this.reminder_url = itemJson.optString("reminder_url");
            this.recommended = itemJson.optBoolean("recommended");
            this.recommend_id = itemJson.optString("recommend_id");
            this.isnocoupon = itemJson.optString("isnocoupon").equals("1");
            this.ddrate = itemJson.optString("ddrate", "1");

            // Skipped for a missing key or JSON null, so discount keeps its earlier value instead
            // of becoming NaN.
            if (!itemJson.isNull("discount"))
                this.discount = itemJson.optDouble("discount");

            this.main_img      = itemJson.optString("main_img");
            // Tri-state handling: "0" clears the flag, "1" sets it, and any other value, including
            // a missing key, leaves it unchanged.
            if (itemJson.optString("isexpressdelivery").equals("0"))
                this.isexpressdelivery = false;
            else if (itemJson.optString("isexpressdelivery").equals("1"))
                this.isexpressdelivery = true;

            // Missing start or end keys reach setStartAndEndTs as 0, the epoch instant.
            setStartAndEndTs(itemJson.optLong("start_ts"), itemJson.optLong("end_ts"));

            this.display_user_rating = itemJson.optDouble("display_user_rating");
            this.display_rate_count = itemJson.optInt("display_rate_count");
            this.new_display_user_rating = itemJson.optDouble("new_display_user_rating");
            this.rating_count_short = itemJson.optString("rating_count_short");
            this.show_discount = itemJson.optString("show_discount").equals("0") ? false : true;
            this.ddhighlight = itemJson.optString("ddhighlight").equals("0") ? false : true;
            this.category_frontend_id = itemJson.optString("category_frontend_id");
            this.category_frontend_root = itemJson.optString("category_frontend_root");
            // The list parser reads different click_discount keys than the detail parser and fills
            // other setters on the same itemClickDiscount object.
            if (itemJson.optJSONObject("coupon") != null) {
                this.coupon = itemJson.optJSONObject("coupon").toString();
                JSONObject clickdiscount = itemJson.optJSONObject("coupon").optJSONObject("click_discount");
                if (clickdiscount != null) {
                    this.itemClickDiscount.setDisplayItemPrice(clickdiscount.optString("display_item_price"));
                    this.itemClickDiscount.setDisplayPriceText(clickdiscount.optString("display_price_text"));
                    // Falls back to this.price, which was assigned earlier in this method. With no
                    // display_price and price "399", the display price becomes "399".
                    this.itemClickDiscount.setDisplayPrice(clickdiscount.optString("display_price", this.price));
                    // The list's cta goes to setListCta, leaving the detail-side setCta value
                    // intact.
                    this.itemClickDiscount.setListCta(clickdiscount.optString("cta"));
                }
            }
            this.price_up = itemJson.optString("price_up", "1").equals("1");
            JSONObject point_amount_json = itemJson.optJSONObject("point_amount");
            if (point_amount_json != null) {
                this.point_amount = point_amount_json.optInt("amount");
                // Same text-then-parse as in the detail parser. A missing amount_rate throws
                // NumberFormatException straight to the caller, leaving the fields after this
                // point unassigned.
                this.point_amount_rate = Double.parseDouble(point_amount_json.optString("amount_rate"));
                this.point_plus = point_amount_json.optBoolean("plus");
                if (point_amount_json.optString("cta") != null) {
                    this.cta = point_amount_json.optString("cta");
                }
                this.maximize_amount_rate = point_amount_json.optDouble("maximize_amount_rate", 0);
                if (point_amount_json.optJSONArray("maximize_product_id") != null) {
                    JSONArray maximize_product_id_json = point_amount_json.optJSONArray("maximize_product_id");
                    this.maximize_product_id = new int[maximize_product_id_json.length()];
                    for (int i = 0; i < maximize_product_id_json.length(); i++)
                        this.maximize_product_id[i] = maximize_product_id_json.optInt(i);
                }
            }
            this.precision = itemJson.optBoolean("precision");
            // Computed from the contractid assigned above, not read from the JSON.
            this.isFavorite = ApplicationService.isFavorite(this.contractid);
            this.max_quantity = itemJson.optString("max_quantity");
            this.dd_buy_counter = itemJson.optString("dd_buy_counter");
            this.campaign_end_ts = itemJson.optString("campaign_end_ts");
            // Same conversion as in the detail parser: skipped for empty text, otherwise seconds
            // times 1000L.
            if (!itemJson.optString("soto").isEmpty())
                this.soto = new Timestamp(ApplicationService.toUnixSeconds(itemJson.optString("soto")) * 1000L);
            this.cta_wording = itemJson.optString("cta_wording");
            this.cta_wording_plus = itemJson.optString("cta_wording_plus");
            // Written only by this list parser.
            this.daily_campaign_same_sku = itemJson.optString("daily_campaign_same_sku");
            this.quantity_with_unit = itemJson.optString("quantity_with_unit");
            this.checkout_remind_text = itemJson.optString("checkout_remind_text");
            this.products_price_text = itemJson.optString("products_price_text");
            // Rebuilt the same way as in the detail parser, so the last parser to run decides
            // which tags findCouponTag sees.
            if (itemJson.optJSONArray("coupon_tag") != null) {
                this.coupon_tag.clear();
                for (int i = 0; i < itemJson.optJSONArray("coupon_tag").length(); i++) {
                    if (itemJson.optJSONArray("coupon_tag").optJSONObject(i) != null) {
                        ItemApi_couponTag couponTag = new ItemApi_couponTag();
                        couponTag.setTag(itemJson.optJSONArray("coupon_tag").optJSONObject(i).optString("tag"));
                        couponTag.setCoupon(itemJson.optJSONArray("coupon_tag").optJSONObject(i).optString("coupon"));
                        couponTag.setDiscount(itemJson.optJSONArray("coupon_tag").optJSONObject(i).optDouble("discount"));
                        couponTag.setClickDiscountText(itemJson.optJSONArray("coupon_tag").optJSONObject(i).optString("click_discount_text"));
                        this.coupon_tag.add(couponTag);
                    }
                }
            }
            this.discount_rules = itemJson.optString("discount_rules");
            this.merchantid = itemJson.optString("merchantid");
            this.sold_text = itemJson.optString("sold_text");
            this.image_url = itemJson.optString("image_url");
            this.tag_wording = itemJson.optString("tag_wording");

            this.list_display_price_text = itemJson.optString("list_display_price_text");
            this.list_display_original_price = itemJson.optString("list_display_original_price");
            this.list_display_price = itemJson.optString("list_display_price");
            this.list_cta = itemJson.optString("list_cta");

            // true tells the caller the entry was applied.
            return true;
        }


        // Reached for null JSON or a "discountcampaign" entry, with no field touched.
        return false;
    }

    /**
     * Stores the JSON's text form, or clears it to null when given null, so getItemJsonData
     * reflects the latest argument.
     */
    public void setItemJsonData(JSONObject itemJson) {
        if (itemJson != null)
            this.itemJsonData = itemJson.toString();
        else
            itemJsonData = null;
    }

    /**
     * Both arguments are seconds and are unboxed, so they must be non-null. start_ts 60 and end_ts
     * 120 give Dates 60000 ms and 120000 ms after the epoch.
     */
    public void setStartAndEndTs(Long start_ts, Long end_ts) {
        this.start_ts = new Timestamp(start_ts * 1000);
        this.end_ts = new Timestamp(end_ts * 1000);
    }
}
