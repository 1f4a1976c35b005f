/*
 * Holds the subscribe page's title, its description and its channel list. getItems, getCategories
 * and getCoupons return the same list object, so a change made through one is seen through the
 * others.
 */
package kuo.android.app.model;

import java.util.ArrayList;
import java.util.List;

/** The push channels a member can subscribe to, with the subscribe page's title and description. */
public class PushChannelConfig {
    private String title = "", description = "";
    /**
     * The list starts empty. setNotificationTypes stores the caller's list itself rather than a
     * copy.
     */
    private List<PushCategory> items = new ArrayList<>();

    public String getTitle() { return title; }
    public void setSubscribeTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setSubscribeDescription(String description) { this.description = description; }
    public List<PushCategory> getItems() { return items; }
    public void setNotificationTypes(List<PushCategory> items) { this.items = items; }
    public List<PushCategory> getCategories() { return items; }
    public List<PushCategory> getCoupons() { return items; }
}
