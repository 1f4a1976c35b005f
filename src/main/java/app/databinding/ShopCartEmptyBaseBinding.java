/*
 * Abstract binding type with no views or variables of its own. Its inflate factories inflate
 * R.layout.row_newsfeed_commentboard_space with no parent, using the default or a given binding
 * component, and cast the result to this type.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;


public abstract class ShopCartEmptyBaseBinding extends androidx.databinding.ViewDataBinding {

    protected ShopCartEmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with no parent and the default binding component.
     */
    public static ShopCartEmptyBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        Object bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static ShopCartEmptyBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached, and layout
        // parameters that would come from a parent are not applied.
        return (ShopCartEmptyBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                 R.layout.row_newsfeed_commentboard_space, null, false, bindingComponent);
    }
}
