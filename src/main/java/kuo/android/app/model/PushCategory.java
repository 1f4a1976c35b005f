/*
 * Holds one push channel in public fields that can also be set through bean setters. Several
 * getters return one field under different names: getGroup and getType both return pushType,
 * getKey returns id, and isSubscribed and getEnabled both return enabled.
 */
package kuo.android.app.model;

/** A push channel (init_api/general "notification_types"); its push_type is its group. */
public class PushCategory {
    public String id = "", pushType = "", channel = "", name = "", description = "", iconPath = "", sound = "", audioPath = "";
    /**
     * Only this field is private. It stays false until setEnabled is called.
     */
    private boolean enabled;

    public String getKey() { return id; }
    public String getGroup() { return pushType; }
    public String getType() { return pushType; }
    public String getChannel() { return channel; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public boolean isSubscribed() { return enabled; }
    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setId(String id) { this.id = id; }
    public void setPushType(String pushType) { this.pushType = pushType; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setName(String name) { this.name = name; }
    public void setDescription(String description) { this.description = description; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public void setSound(String sound) { this.sound = sound; }
    public void setAudioPath(String audioPath) { this.audioPath = audioPath; }
}
