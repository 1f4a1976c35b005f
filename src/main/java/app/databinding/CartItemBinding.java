/*
 * Abstract base for a cart row binding. It holds the row's four bound views and two binding
 * variables, isFromBuy and viewModel. Concrete subclasses store those variables through the
 * abstract setters and read them when they rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import kuo.android.app.page.cart.CartFragmentViewModel;

public abstract class CartItemBinding extends ViewDataBinding {
    protected Boolean isFromBuy;
    public final AppCompatCheckBox selectAllCheckbox;
    public final TextView countView;
    public final View rootView;
    public final TextView deleteText;
    protected CartFragmentViewModel viewModel;

    public abstract void setIsFromBuy123(Boolean isFromBuy123);

    public abstract void setViewModel(CartFragmentViewModel cartFragmentViewModel);

    /**
     * Parameters arrive in a different order from the field declarations. A subclass must pass its
     * mapped views in this parameter order, for example the delete text before the checkbox, or a
     * view lands in the wrong field.
     */
    protected CartItemBinding(Object bindingComponent, View root, int localFieldCount, View rootView, TextView deleteText, AppCompatCheckBox selectAllCheckbox, TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.deleteText = deleteText;
        this.selectAllCheckbox = selectAllCheckbox;
        this.countView = countView;
    }
}
