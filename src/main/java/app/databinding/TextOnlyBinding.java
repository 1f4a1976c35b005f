/*
 * Abstract base holding a single text view, with no binding logic of its own; subclasses supply
 * the view through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public final TextView textView;

    protected TextOnlyBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
