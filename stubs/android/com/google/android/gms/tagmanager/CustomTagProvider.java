// Stand-in for Google Tag Manager's CustomTagProvider (play-services-tagmanager is not served on Maven Central).
package com.google.android.gms.tagmanager;

import java.util.Map;

/** A custom tag: Tag Manager calls execute with the tag's parameters when one of its triggers fires. */
public interface CustomTagProvider {
    void execute(Map<String, Object> map);
}
