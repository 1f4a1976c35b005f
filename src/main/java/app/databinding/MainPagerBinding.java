/*
 * Abstract binding that exposes twelve views of a pager screen as public final fields: three
 * RelativeLayouts, five TextViews, an ImageView, two plain Views and a NonSwipeableViewPager. It
 * declares no layout, slots or inflate method. A subclass must locate the views and pass them to
 * the protected constructor in its parameter order, after which each field stays fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kuo.android.app.view.NonSwipeableViewPager;

public abstract class MainPagerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final NonSwipeableViewPager pager;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final View separator;

    /**
     * Five parameters are TextView and two are plain View, so arguments swapped within those
     * groups compile and fill the wrong field. divider and separator accept any view type.
     */
    @SuppressWarnings("unchecked")
    protected MainPagerBinding( Object _bindingComponent,  View _root,  int _localFieldCount
        ,  RelativeLayout containerLayout
        ,  TextView titleView
        ,  TextView subtitleView
        ,  TextView priceView
        ,  NonSwipeableViewPager pager
        ,  View divider
        ,  TextView labelView
        ,  RelativeLayout footerLayout
        ,  ImageView iconView
        ,  TextView actionView
        ,  RelativeLayout bottomLayout
        ,  View separator
    ) {
        // ViewDataBinding is set up first, then each argument is stored in the field of the same
        // name.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.pager = pager;
        this.divider = divider;
        this.labelView = labelView;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.actionView = actionView;
        this.bottomLayout = bottomLayout;
        this.separator = separator;
    }
}
