package kuo.android.app.model;

/** An image row in a special-event category; full_width "1" spans both columns. */
public class SpecialImage {
    public String special_category_id = "";
    public String image = "";
    public String link = "";
    public String full_width = "";
}
