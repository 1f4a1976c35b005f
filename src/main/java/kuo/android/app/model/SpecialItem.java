/*
 * Adds a special event's category, call-to-action, price texts, quantity, title image and colours
 * to Item as public fields. Specials.fill sets every public field of the object it is given from
 * the JSON key of that field's exact name, so renaming a field here drops its value.
 */
package kuo.android.app.model;

/** A product row of a special event. */
public class SpecialItem extends Item {
    public String special_category_id = "";
    public String special_category_name = "";
    public String special_item_cta = "";
    public String display_price = "";
    public String display_price_text = "";
    public String display_price_sub_text = "";
    public String quantity_with_unit = "";
    public String price_up = "";
    public String title_img = "";
    public String font_color = "";
    public String color = "";
    public boolean is_adult;
    public boolean load_more;
    public boolean recommended;
}
