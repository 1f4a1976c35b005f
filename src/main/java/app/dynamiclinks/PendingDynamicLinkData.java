package app.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import app.linkanalytics.LinkAnalytics;

/**
 * Wraps {@link DynamicLinkData} and exposes its link.
 */
public class PendingDynamicLinkData
{
    private final DynamicLinkData linkData;
    private final LinkAnalytics analytics;

    /**
     * Создает содержимое PendingDynamicLinkData, из входящего DynamicLinkData
     */
    public PendingDynamicLinkData( DynamicLinkData linkData)
    {
        // A null input yields an object whose getLink always returns null and whose analytics
        // field stays null.
        if (linkData == null) {
            this.linkData = null;
            this.analytics = null;
            return;
        }

        // stamp the click time if it has not been set yet
        if (linkData.Q() == 0) {
            linkData.P0(DefaultClock.getInstance().currentTimeMillis());
        }

        this.linkData = linkData;
        // Built after the stamping step, so it is handed the same object with that step already
        // applied.
        this.analytics = new LinkAnalytics(linkData);
    }

    /**
     * Получить полученную ссылку или null, если её нет.
     */

    public Uri getLink()
    {
        if (linkData == null) {
            return null;
        }
        String datelinkString = linkData.s0();
        // A null link string gives null rather than a Uri parsed from nothing.
        return datelinkString == null ? null : Uri.parse(datelinkString);
    }
}
