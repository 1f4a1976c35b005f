/*
 * Abstract binding for a RelativeLayout holding a separator, a DynamicHeightViewPager and a
 * LimitedTimeSaleScrollingTabsView. Subclasses pass the four views in, and the static inflate
 * methods create one from R.layout.row_limited_time_sale_container_scrollingtab.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.View;
import android.widget.RelativeLayout;

import kuo.android.app.view.DynamicHeightViewPager;
import kuo.android.app.view.LimitedTimeSaleScrollingTabsView;


public abstract class PagerTabsBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final View separatorView;
    public final DynamicHeightViewPager viewPager;
    public final LimitedTimeSaleScrollingTabsView tabsView;

    protected PagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , View separatorView
        , DynamicHeightViewPager viewPager
        , LimitedTimeSaleScrollingTabsView tabsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.viewPager = viewPager;
        this.tabsView = tabsView;
    }

    /**
     * Uses the default binding component.
     */
    public static PagerTabsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PagerTabsBinding inflate(android.view.LayoutInflater inflater, Object _bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the view detached, and the
        // root's layout_ attributes are not turned into layout params, so the caller must add
        // getRoot() to a container itself.
        return (PagerTabsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.row_limited_time_sale_container_scrollingtab, null, false, _bindingComponent);
    }

}
