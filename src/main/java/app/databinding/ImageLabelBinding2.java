/*
 * Abstract data binding for a layout with an image view and a text view. Its static factories
 * inflate R.layout.activity_cart_empty_view and cast the result to this type, and a subclass
 * passes the two views in through the protected constructor.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ImageLabelBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    protected ImageLabelBinding2(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ImageLabelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, which is null unless one was set
        // beforehand.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageLabelBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding created for this layout extends this class, and
        // attachToRoot decides whether the new view is added to root.
        return (ImageLabelBinding2) inflateInternal(inflater, R.layout.activity_cart_empty_view, root, attachToRoot, bindingComponent);
    }
}
