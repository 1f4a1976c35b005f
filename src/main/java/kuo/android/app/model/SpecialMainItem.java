package kuo.android.app.model;

/** The highlighted main deal of a special event. */
public class SpecialMainItem extends SpecialItem {
    public String background_color = "";
}
