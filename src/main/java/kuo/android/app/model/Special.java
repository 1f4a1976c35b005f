/*
 * Builds a special event from JSON. Specials.fill sets the plain fields first. The description and
 * main-item objects are filled only when the JSON has them. Each entry of special_categories is
 * then parsed by SpecialCategory.parse and stored under its id in arrival order.
 */
package kuo.android.app.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;

/** A special event: banner, coupons, sub-events, main item and its categories (keyed by id, in order). */
public class Special {
    public String id = "";
    public String name = "";
    public String alias = "";
    public String banner = "";
    public String banner_url = "";
    public String banner_coupon = "";
    public String bg_color = "";
    public String coupon = "";
    public String subs = "";
    public String tabs = "";
    public String treasure = "";
    public String product_keywords = "";
    public String show_coupon = "";
    public String show_activity_detail = "";
    public String activity_detail = "";
    public String activity_detail_link = "";
    public Description activity_description;
    public SpecialMainItem special_main_item;
    public LinkedHashMap<String, SpecialCategory> special_categories = new LinkedHashMap<>();

    public static class Description {
        public String title = "";
        public String content = "";
    }

    /**
     * Package-private, so only code in this package builds events this way.
     */
    static Special parse(JSONObject json) {
        Special special = Specials.fill(new Special(), json);
        // A field changes only when a JSON object sits under its key; otherwise it keeps what fill
        // left.
        JSONObject description = json.optJSONObject("activity_description");
        if (description != null) special.activity_description = Specials.fill(new Description(), description);
        JSONObject mainItem = json.optJSONObject("special_main_item");
        if (mainItem != null) special.special_main_item = Specials.fill(new SpecialMainItem(), mainItem);
        JSONArray categories = Specials.array(json, "special_categories");
        for (int i = 0; i < categories.length(); i++) {
            SpecialCategory category = SpecialCategory.parse(categories.optJSONObject(i));
            // If two categories share an id, one entry remains. It holds the later category but
            // keeps the first one's position, because a LinkedHashMap does not reorder a key that
            // is put again.
            special.special_categories.put(category.id, category);
        }
        return special;
    }
}
