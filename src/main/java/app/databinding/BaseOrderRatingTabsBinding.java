/*
 * Abstract data binding base that exposes a TabLayout and a
 * WrapContentHeightViewPagerForOrderRating as public final fields, and offers static inflate
 * methods for R.layout.row_limited_time_sale_container_tab. A subclass, such as
 * OrderRatingTabsBinding, finds the two views and passes them to the protected constructor.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import kuo.android.app.view.WrapContentHeightViewPagerForOrderRating;

public abstract class BaseOrderRatingTabsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final WrapContentHeightViewPagerForOrderRating viewPager;

    @SuppressWarnings("unchecked")
    protected BaseOrderRatingTabsBinding( Object _bindingComponent,  View _root,  int _localFieldCount
        ,  TabLayout tabLayout
        ,  WrapContentHeightViewPagerForOrderRating viewPager
    ) {
        // ViewDataBinding is set up before the fields are assigned. _localFieldCount sizes its
        // table of observed fields, and OrderRatingTabsBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }



    @NonNull
    public static BaseOrderRatingTabsBinding inflate( @NonNull LayoutInflater inflater) {
        Object defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Uses the default binding component; the component-taking overload below does the work.
        return inflate(inflater, defaultComponent);
    }

    @NonNull
    public static BaseOrderRatingTabsBinding inflate( @NonNull LayoutInflater inflater,
         @Nullable Object bindingComponent) {
        // Inflates with a null parent and attach set to false, so the caller must add the returned
        // root to a view hierarchy itself.
        return ViewDataBinding.<BaseOrderRatingTabsBinding>inflateInternal(inflater, R.layout.row_limited_time_sale_container_tab, null, false, bindingComponent);
    }


}
