/*
 * Abstract data binding for a layout exposing a single text view. Its factories inflate
 * R.layout.row_cart_bottomsheet_usecoupon_title with no parent and cast the result to this type.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class SingleTextBinding3 extends ViewDataBinding {
    public final TextView text;

    protected SingleTextBinding3(Object bindingComponent, View root, int localFieldCount,
            TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    @NonNull
    public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Uses the library's default binding component, which is null unless one was set
        // beforehand.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SingleTextBinding3 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root is not attached, so the caller adds
        // getRoot() to a hierarchy itself.
        return (SingleTextBinding3) inflateInternal(inflater, R.layout.row_cart_bottomsheet_usecoupon_title, null, false, bindingComponent);
    }
}
