/*
 * Data binding base holding a title and a subtitle TextView, both final and assigned once in the
 * constructor, with no variables or inflate helpers of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;

    protected ItemTitleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView _titleText,
                               final TextView _subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = _titleText;
        this.subtitleText = _subtitleText;
    }
}
