/*
 * Abstract binding that exposes one ComposeView and inflates R.layout.fragment_x_hot_category into
 * a concrete subclass; both inflate overloads funnel into ViewDataBinding.inflateInternal.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;


public abstract class ComposeViewBinding extends androidx.databinding.ViewDataBinding {

    public final ComposeView composeView;

    protected ComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    /**
     * Passes the default binding component on to the four-argument overload.
     */
    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only if the binding generated for this layout extends ComposeViewBinding.
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return (ComposeViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_x_hot_category, root, attachToRoot, _bindingComponent);
    }

}
