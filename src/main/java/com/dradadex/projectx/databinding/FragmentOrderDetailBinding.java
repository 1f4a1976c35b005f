/*
 * Declares the typed binding for the fragment_order_detail layout. It holds fourteen view
 * references as final fields and three bindable variables: a Boolean order-source flag, the
 * ProjectXInitializedManager and the OrderDetailViewModel. Every static inflate and bind factory
 * passes this layout id to ViewDataBinding and casts the result to this type. The concrete
 * subclass implements the three abstract setters, and the getters return the stored fields, which
 * stay null until the matching setter runs.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderDetailViewModel;
import com.dradadex.projectx.order.RowShopHeader;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.AnnouncementMessageView;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
    public final AnnouncementMessageView announcementMessageLayout;
    public final FloatingActionButton floatingActionButton;
    public final NestedScrollView nestedScrollView;
    public final ConstraintLayout orderDetailParentConstraintLayout;
    public final TextView orderDetailRefundButton;
    public final LinearLayout orderDetailReturnReviewButton;
    public final TextView orderDetailReviewButton;
    public final ConstraintLayout orderDetailSectionInnerSection;
    public final RecyclerView recyclerOrderInfo;
    /**
     * The subclass shows this row and titleImageLayout with opposite visibility, depending on the
     * order source and the manager.
     */
    public final RowShopHeader shopTitleRow;
    public final View space;
    public final AppCompatImageView titleImage;
    public final ConstraintLayout titleImageLayout;
    public final ConstraintLayout topLayout;
    /**
     * This is a boxed Boolean, so it can be null. The subclass unboxes it with safeUnbox, which
     * treats null as false.
     */
    protected Boolean mOrderSourceIsBuy123;
    /**
     * The subclass reads isFromBuy123 from this to pick drawables and the refund text colour. A
     * null manager counts as false.
     */
    protected ProjectXInitializedManager mProjectXInitializedManager;
    /**
     * This supplies the ordersInfo LiveData, whose current value controls the text and visibility
     * of the review and refund buttons.
     */
    protected OrderDetailViewModel mViewModel;
    /**
     * The view arguments come in a fixed order that the subclass fills from its binding array by
     * slot index. Adding or reordering a view means changing both places to match.
     */
    protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AnnouncementMessageView announcementMessageLayout, FloatingActionButton floatingActionButton, NestedScrollView nestedScrollView, ConstraintLayout orderDetailParentConstraintLayout, TextView orderDetailRefundButton, LinearLayout orderDetailReturnReviewButton, TextView orderDetailReviewButton, ConstraintLayout orderDetailSectionInnerSection, RecyclerView recyclerOrderInfo, RowShopHeader shopTitleRow, View space, AppCompatImageView titleImage, ConstraintLayout titleImageLayout, ConstraintLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementMessageLayout = announcementMessageLayout;
        this.floatingActionButton = floatingActionButton;
        this.nestedScrollView = nestedScrollView;
        this.orderDetailParentConstraintLayout = orderDetailParentConstraintLayout;
        this.orderDetailRefundButton = orderDetailRefundButton;
        this.orderDetailReturnReviewButton = orderDetailReturnReviewButton;
        this.orderDetailReviewButton = orderDetailReviewButton;
        this.orderDetailSectionInnerSection = orderDetailSectionInnerSection;
        this.recyclerOrderInfo = recyclerOrderInfo;
        this.shopTitleRow = shopTitleRow;
        this.space = space;
        this.titleImage = titleImage;
        this.titleImageLayout = titleImageLayout;
        this.topLayout = topLayout;
    }
    /**
     * This is abstract so that the subclass can also mark its dirty bit and request a rebind when
     * the flag changes.
     */
    public abstract void setOrderSourceIsBuy123(Boolean orderSourceIsBuy123);
    public Boolean getOrderSourceIsBuy123() {
        return mOrderSourceIsBuy123;
    }
    /**
     * The subclass stores the manager and marks both the resource group and the title group for
     * recomputation.
     */
    public abstract void setProjectXInitializedManager(ProjectXInitializedManager projectXInitializedManager);
    public ProjectXInitializedManager getProjectXInitializedManager() {
        return mProjectXInitializedManager;
    }
    /**
     * The subclass stores the view model. The next pass re-reads its LiveData and watches that
     * LiveData.
     */
    public abstract void setViewModel(OrderDetailViewModel viewModel);
    public OrderDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * This uses the library's default binding component. With attachToRoot false, root only
     * supplies layout parameters, and the caller adds the view.
     */
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((FragmentOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, bindingComponent));
    }
    /**
     * This inflates without a parent, so the returned root has no layout parameters from a
     * container.
     */
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ((FragmentOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_detail, null, false, bindingComponent));
    }
    /**
     * The view passed in must come from fragment_order_detail, because the result is cast to this
     * binding type.
     */
    public static FragmentOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderDetailBinding bind(View view, Object bindingComponent) {
        return (FragmentOrderDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_order_detail);
    }
}
