/*
 * Abstract binding that keeps eight views of a card as public final fields: title, subtitle, price
 * and footer text views, an image and an icon, the CardView and a content LinearLayout. A subclass
 * locates the views and passes them to the protected constructor, and no layout or inflate method
 * is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView footerView;

    /**
     * Four TextView parameters share one type and two ImageView parameters share another, so
     * arguments swapped within either group still compile and land in the wrong field.
     */
    @SuppressWarnings("unchecked")
    protected CardItemBinding( Object _bindingComponent,  View _root,  int _localFieldCount
        ,  TextView titleView
        ,  ImageView imageView
        ,  ImageView iconView
        ,  CardView cardView
        ,  LinearLayout contentLayout
        ,  TextView subtitleView
        ,  TextView priceView
        ,  TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerView = footerView;
    }


}
