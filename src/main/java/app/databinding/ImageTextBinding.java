/*
 * Abstract binding that holds an ImageView and a TextView as public final fields, set once by the
 * protected constructor after ViewDataBinding setup. ImageLabelBinding supplies both views from
 * its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    @SuppressWarnings("unchecked")
    protected ImageTextBinding( Object _bindingComponent,  View _root,  int _localFieldCount
        ,  ImageView imageView
        ,  TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
