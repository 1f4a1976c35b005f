/*
 * Parses one category: fill sets its header fields, then each item and image is filled and stamped
 * with the category's id. Items also get the category's name. Items are kept by skuid and images
 * in a list, both in JSON order.
 */
package kuo.android.app.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** One category of a special event: its header and its items (keyed by skuid, in order) and images. */
public class SpecialCategory {
    public String id = "";
    public String name = "";
    public String color = "";
    public String font_color = "";
    public String title_img = "";
    /**
     * Text "0", not an empty string, when the JSON gives no limit.
     */
    public String limit_quantity = "0";
    public boolean open_link;
    public LinkedHashMap<String, SpecialItem> special_items = new LinkedHashMap<>();
    public ArrayList<SpecialImage> special_images = new ArrayList<>();

    static SpecialCategory parse(JSONObject json) {
        SpecialCategory category = Specials.fill(new SpecialCategory(), json);
        JSONArray items = Specials.array(json, "special_items");
        for (int i = 0; i < items.length(); i++) {
            SpecialItem item = Specials.fill(new SpecialItem(), items.optJSONObject(i));
            // The values are copied after fill, so a later change to the category does not reach
            // its items.
            item.special_category_id = category.id;
            item.special_category_name = category.name;
            // String.valueOf makes the key whatever type skuid has. A repeated skuid leaves one
            // entry holding the later item.
            category.special_items.put(String.valueOf(item.skuid), item);
        }
        JSONArray images = Specials.array(json, "special_images");
        for (int i = 0; i < images.length(); i++) {
            SpecialImage image = Specials.fill(new SpecialImage(), images.optJSONObject(i));
            image.special_category_id = category.id;
            // Images go into a list, so duplicates stay.
            category.special_images.add(image);
        }
        return category;
    }
}
