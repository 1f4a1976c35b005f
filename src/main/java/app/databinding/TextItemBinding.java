/*
 * Abstract base with one text view, plus static factories that inflate a fixed layout and cast its
 * binding to this type.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class TextItemBinding extends ViewDataBinding {
    public final TextView textView;

    protected TextItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public static TextItemBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TextItemBinding inflateWithParent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller adds the root to a container.
        // The cast succeeds only if the layout's generated binding extends this class.
        return (TextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_newsfeed_commentboardlist_comment, null, false, bindingComponent);
    }
}
