/*
 * Abstract binding type for a bottom-bar layout: it holds contentView, an included
 * ViewOnboardingNotificationAlertBinding and an isFromBuy123 value for subclasses. Its static
 * inflate factories inflate R.layout.view_onboarding_notification and cast the result to this
 * type. Subclasses implement setIsFromBuy123 and decide how the flag reaches the views.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradadex.projectx.databinding.ViewOnboardingNotificationAlertBinding;


public abstract class ShopCartBottomBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds the value last given to the subclass's setIsFromBuy123 and may be null.
     */
    protected Boolean isFromBuy123;
    public final View contentView;
    public final ViewOnboardingNotificationAlertBinding includedBinding;

    protected ShopCartBottomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentView, ViewOnboardingNotificationAlertBinding includedBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.includedBinding = includedBinding;
    }

    /**
     * Passes the default binding component. When root is null, LayoutInflater ignores attachToRoot.
     */
    public static ShopCartBottomBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        Object bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static ShopCartBottomBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding with the given component.
        // attachToRoot is honored only for a non-null root.
        return (ShopCartBottomBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                 R.layout.view_onboarding_notification, root, attachToRoot, bindingComponent);
    }

    public abstract void setIsFromBuy123(Boolean IsFromBuy123);
}
