/*
 * Abstract binding type that holds final references to a cart layout's views: an included title
 * binding, an empty-state container with text and icon, a bottom checkout area with text, price,
 * unit, finish and hint views, and a scroll view and RecyclerView. The constructor only stores
 * what a concrete subclass passes in after mapping the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CartLayoutBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LiveVideoRowBinding titleBinding;
    public final RelativeLayout emptyContainer;
    public final TextView emptyText;
    public final ImageView emptyIcon;
    public final TextView checkoutText;
    public final TextView checkoutPriceUnit;
    public final TextView finishButton;
    public final RelativeLayout bottomContainer;
    public final TextView descriptionText;
    public final TextView hintText;
    public final AppCompatButton checkoutPrice;
    public final ScrollView scrollView;
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
     * register. The view arguments are stored unchanged and are expected to come from the
     * subclass's mapped binding array.
     */
    protected CartLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LiveVideoRowBinding titleBinding, RelativeLayout emptyContainer, TextView emptyText
        , ImageView emptyIcon, TextView checkoutText, TextView checkoutPriceUnit, TextView finishButton
        , RelativeLayout bottomContainer, TextView descriptionText, TextView hintText
        , AppCompatButton checkoutPrice, ScrollView scrollView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.emptyIcon = emptyIcon;
        this.checkoutText = checkoutText;
        this.checkoutPriceUnit = checkoutPriceUnit;
        this.finishButton = finishButton;
        this.bottomContainer = bottomContainer;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.checkoutPrice = checkoutPrice;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
