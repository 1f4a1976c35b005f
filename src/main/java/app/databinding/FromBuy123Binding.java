/*
 * Base for bindings that show a label and an icon driven by a nullable Boolean; subclasses such as
 * BuyBadgeItemBinding implement setIsFromBuy123 to store it in mIsFromBuy123 and schedule a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FromBuy123Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    /**
     * Null is allowed; BuyBadgeItemBinding treats null as false when it binds.
     */
    protected Boolean mIsFromBuy123;

    protected FromBuy123Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , ImageView icon
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.icon = icon;
    }

    public abstract void setIsFromBuy123(@Nullable Boolean IsFromBuy123);
}
