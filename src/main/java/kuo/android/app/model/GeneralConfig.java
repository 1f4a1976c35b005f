package kuo.android.app.model;

import android.content.Context;

/**
 * {@link AppConfig} under the name the coupon, login and notification pages use; its coupon
 * settings are AppConfig's animation settings.
 */
public class GeneralConfig extends AppConfig {
    private static final GeneralConfig instance = new GeneralConfig();

    public static GeneralConfig getInstance() {
        return instance;
    }

    public static GeneralConfig loadInstance(Context context) {
        return AppConfig.loadInstance(context) == null ? null : instance;
    }

    public AnimationConfig getCouponSettings() {
        return getAnimation();
    }
}
