/*
 * Abstract binding without view fields, whose protected constructor only forwards its three
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    @SuppressWarnings("unchecked")
    protected EmptyBinding( Object _bindingComponent,  View _root,  int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



}
