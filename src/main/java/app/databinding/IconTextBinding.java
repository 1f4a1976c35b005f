/*
 * Abstract binding that holds a TextView, an AppCompatImageView and the ConstraintLayout root as
 * public final fields. IconTextRowBinding finds the three views and passes them to the protected
 * constructor, which stores them once after ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;

    @SuppressWarnings("unchecked")
    protected IconTextBinding( Object _bindingComponent,  View _root,  int _localFieldCount
        ,  TextView textView
        ,  AppCompatImageView iconView
        ,  ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }
}
