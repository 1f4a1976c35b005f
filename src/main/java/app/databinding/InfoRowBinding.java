/*
 * Abstract data binding for a row with an icon, a title, a subtitle, a value text, a label text
 * and a RelativeLayout container. A subclass such as InfoRowBindingImpl fills these final fields
 * once through the protected constructor. The factories inflate
 * R.layout.row_newsfeed_newsfeed_item with no parent.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class InfoRowBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final RelativeLayout container;
    public final TextView value;
    public final TextView label;

    protected InfoRowBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView title, TextView subtitle, RelativeLayout container,
            TextView value, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.value = value;
        this.label = label;
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InfoRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, no parent layout params are applied and
        // nothing is attached, so the caller must add getRoot() to a hierarchy itself.
        return (InfoRowBinding) inflateInternal(inflater, R.layout.row_newsfeed_newsfeed_item, null, false, bindingComponent);
    }
}
