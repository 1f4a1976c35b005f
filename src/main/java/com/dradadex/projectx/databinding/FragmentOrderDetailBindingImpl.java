/*
 * Turns three variables into view state for the order detail layout. The
 * ProjectXInitializedManager's isFromBuy123 result chooses drawables and the refund text colour.
 * The view model's OrdersInfo LiveData decides whether the review and refund buttons show and sets
 * the review text. The order-source flag, combined with the manager, decides whether the title
 * image or the shop title row is visible. Setters and the LiveData callback set bits in a
 * synchronized dirty mask and request a rebind, and executeBindings takes that mask, recomputes
 * only the groups whose bits are set, then writes those groups to the views.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;
import com.dradadex.projectx.model.OrdersInfo;
import com.dradadex.projectx.order.OrderDetailViewModel;
import com.dradadex.projectx.order.RowShopHeader;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.AnnouncementMessageView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means the layout includes no child layouts, so there is no nested binding
        // to forward to.
        sIncludes = null;
        // Views that have ids but no expressions take slots 6 to 13. Slots 0 to 5 are the views
        // whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.announcementMessageLayout, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.order_detail_section_inner_section, 8);
        sViewsWithIds.put(R.id.topLayout, 9);
        sViewsWithIds.put(R.id.titleImage, 10);
        sViewsWithIds.put(R.id.recycler_order_info, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.order_detail_return_review_button, 13);
    }
    // variables
    private long mDirtyFlags = -1L;
    public FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are fourteen slots: the highest index used, 13, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field slot is used for the view model's ordersInfo LiveData, which is slot
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AnnouncementMessageView) bindings[6]
            , (FloatingActionButton) bindings[5]
            , (NestedScrollView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (RecyclerView) bindings[11]
            , (RowShopHeader) bindings[1]
            , (View) bindings[12]
            , (AppCompatImageView) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[9]
            );
        this.floatingActionButton.setTag(null);
        this.orderDetailParentConstraintLayout.setTag(null);
        this.orderDetailRefundButton.setTag(null);
        this.orderDetailReviewButton.setTag(null);
        this.shopTitleRow.setTag(null);
        this.titleImageLayout.setTag(null);
        setRootTag(root);
        // This queues the first pass so that every expression group is evaluated at least once.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 (flag 4) is part of every group mask (0x12, 0x16 and 0x19), so a full
                // invalidate recomputes all three groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included binding exists here, so only this binding's own mask decides whether
            // work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The id is checked against the three variables in turn. An unknown id returns false and
        // changes nothing.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.orderSourceIsBuy123 == variableId) {
            setOrderSourceIsBuy123((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setOrderSourceIsBuy123(Boolean OrderSourceIsBuy123) {
        this.mOrderSourceIsBuy123 = OrderSourceIsBuy123;
        synchronized(this) {
            // Bit 0x4 is part of mask 0x16 only, so this change recomputes just the shop row and
            // title image visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderSourceIsBuy123);
        super.requestRebind();
    }
    @Override
    public void setProjectXInitializedManager(ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // Bit 0x2 is part of both 0x12 and 0x16, so a new manager refreshes the themed
            // resources and also the title visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of 0x19 only. The next pass re-reads ordersInfo from the new view
            // model and re-points the observer to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ordersInfo LiveData registered in executeBindings, and changes to its
        // value are reported here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrdersInfo((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrdersInfo(LiveData ViewModelOrdersInfo, int fieldId) {
        // Only a whole-value notice (BR._all) sets bit 0x1, which makes mask 0x19 rerun the button
        // text and visibility. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes made during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        Boolean orderSourceIsBuy123 = mOrderSourceIsBuy123;
        OrderDetailViewModel viewModel = mViewModel;
        // These defaults stay in place when a group is skipped. A group's results are written to
        // views only when that group's mask matches, so the defaults never overwrite unchanged
        // views.
        java.lang.String viewModelOrdersInfoReviewWording = null;
        java.lang.String viewModelOrdersInfoRefundLink = null;
        LiveData viewModelOrdersInfo = null;
        OrdersInfo viewModelOrdersInfoGetValue = null;
        boolean projectXInitializedManagerFromBuy123 = false;
        boolean safeUnboxOrderSourceIsBuy123 = false;
        boolean viewModelOrdersInfoReviewWordingNotNull = false;
        boolean viewModelOrdersInfoRefundLinkNotNull = false;
        boolean showBuy123Title = false;
        Drawable buttonGotoPay = null;
        Drawable floatingActionButtonDrawable = null;
        Drawable refundButtonBackground = null;
        int viewModelRefund_textColor = 0;
        int viewModelReview_visible = 0;
        int refundButtonVisibility = 0;
        int shopTitleRowVisibility = 0;
        int titleImageLayoutVisibility = 0;

        // Mask 0x12 means the manager changed or a full invalidate happened. A null manager makes
        // the flag false.
        if ((dirtyFlags & 0x12L) != 0) {
                // read projectXInitializedManager.fromBuy123
                projectXInitializedManagerFromBuy123 = (projectXInitializedManager) != null ? projectXInitializedManager.isFromBuy123() : false;
            if((dirtyFlags & 0x12L) != 0) {
                if(projectXInitializedManagerFromBuy123) {
                        dirtyFlags |= 0x450040L;
                }
                else {
                        dirtyFlags |= 0x228020L;
                }
            }

                // Every choice in this block depends on the same boolean. True selects the
                // buy123-named resources, and false selects the second option of each pair. A null
                // manager therefore gets the second option throughout.
                buttonGotoPay = projectXInitializedManagerFromBuy123 ? AppCompatResources.getDrawable(orderDetailReviewButton.getContext(), R.drawable.bg_viewcartgocheckout_gocheckouttxt) : AppCompatResources.getDrawable(orderDetailReviewButton.getContext(), R.drawable.bg_viewcartgocheckout_gocheckouttxt_pcone);
                floatingActionButtonDrawable = AppCompatResources.getDrawable(floatingActionButton.getContext(), projectXInitializedManagerFromBuy123 ? R.drawable.ic_contact_cc_buy123 : R.drawable.ic_contact_cc_pcone);
                viewModelRefund_textColor = ViewDataBinding.getColorFromResource(orderDetailRefundButton, projectXInitializedManagerFromBuy123 ? R.color.color_orange_f6b : R.color.color_red_f7422f);
                refundButtonBackground = AppCompatResources.getDrawable(orderDetailRefundButton.getContext(), projectXInitializedManagerFromBuy123 ? R.drawable.activity_cart_coupon_not_applied_bg : R.drawable.stroke_corners_pcone_4);
        }
        // Mask 0x16 means the order source, the manager or a full invalidate changed. safeUnbox
        // turns a null Boolean into false.
        if ((dirtyFlags & 0x16L) != 0) {
            // read safeUnboxOrderSourceIsBuy123
            safeUnboxOrderSourceIsBuy123 = ViewDataBinding.safeUnbox(orderSourceIsBuy123);
            if((dirtyFlags & 0x16L) != 0) {
                if(safeUnboxOrderSourceIsBuy123) {
                        // Bit 0x100 marks that the order source is true. The block further down
                        // uses it to make sure the manager flag is actually read.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Mask 0x19 means the LiveData value, the view model or a full invalidate changed.
        if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.ordersInfo
                viewModelOrdersInfo = (viewModel) != null ? viewModel.getOrdersInfo() : null;
                // This points local slot 0 at the LiveData returned now, so later value changes on
                // it set bit 0x1 through onFieldChange.
                updateLiveDataRegistration(0, viewModelOrdersInfo);
                // read viewModel.ordersInfo.getValue
                viewModelOrdersInfoGetValue = (viewModelOrdersInfo) != null ? (OrdersInfo) viewModelOrdersInfo.getValue() : null;

                // If the view model, the LiveData or its value is null, both strings stay null,
                // and both buttons are hidden below.
                if((viewModelOrdersInfoGetValue) != null) {
                    // read viewModel.ordersInfo.getValue.reviewWording
                    viewModelOrdersInfoReviewWording = viewModelOrdersInfoGetValue.getReviewWording();
                    // read viewModel.ordersInfo.getValue.refundLink
                    viewModelOrdersInfoRefundLink = viewModelOrdersInfoGetValue.getRefundLink();
                }

                // Visibility depends only on these null checks. The content of the strings is
                // never inspected.
                viewModelOrdersInfoReviewWordingNotNull = (viewModelOrdersInfoReviewWording) != (null);
                viewModelOrdersInfoRefundLinkNotNull = (viewModelOrdersInfoRefundLink) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelOrdersInfoReviewWordingNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelOrdersInfoRefundLinkNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.ordersInfo.getValue.reviewWording != null ? View.VISIBLE : View.GONE
                viewModelReview_visible = viewModelOrdersInfoReviewWordingNotNull ? View.VISIBLE : View.GONE;
                // read viewModel.ordersInfo.getValue.refundLink != null ? View.VISIBLE : View.GONE
                refundButtonVisibility = viewModelOrdersInfoRefundLinkNotNull ? View.VISIBLE : View.GONE;
        }
        // When the order source is true, the manager is read again here even if group 0x12 was
        // skipped. For example, if only the order source changed (dirty 0x4), then 0x4 & 0x12 = 0,
        // so without this read showBuy123Title would use the false default.
        if ((dirtyFlags & 0x100L) != 0) {
                // read projectXInitializedManager.fromBuy123
                if ((projectXInitializedManager) != null) {
                    projectXInitializedManagerFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(projectXInitializedManagerFromBuy123) {
                        dirtyFlags |= 0x450040L;
                }
                else {
                        dirtyFlags |= 0x228020L;
                }
            }
        }
        // The title image shows only when the order source is true and the manager reports
        // isFromBuy123. For example, source true with a null manager gives false, so the shop row
        // shows and the image hides.
        if ((dirtyFlags & 0x16L) != 0) {
                // orderSourceIsBuy123 == true && projectXInitializedManager.fromBuy123
                showBuy123Title = safeUnboxOrderSourceIsBuy123 ? projectXInitializedManagerFromBuy123 : false;
            if((dirtyFlags & 0x16L) != 0) {
                if(showBuy123Title) {
                        dirtyFlags |= 0x4400L;
                }
                else {
                        dirtyFlags |= 0x2200L;
                }
            }

                // The two views always get opposite visibility, so after this group runs exactly
                // one of them is visible.
                titleImageLayoutVisibility = showBuy123Title ? View.VISIBLE : View.GONE;
                shopTitleRowVisibility = showBuy123Title ? View.GONE : View.VISIBLE;
        }

        // View writes come only after every group has been computed. Each write is guarded by its
        // own mask, so groups that did not change keep their current view state.
        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(floatingActionButton, floatingActionButtonDrawable);
            ViewBindingAdapter.setBackground(orderDetailRefundButton, refundButtonBackground);
            this.orderDetailRefundButton.setTextColor(viewModelRefund_textColor);
            ViewBindingAdapter.setBackground(orderDetailReviewButton, buttonGotoPay);
        }
        // The review text is set even when the button is hidden, and null wording passes null to
        // the text adapter.
        if ((dirtyFlags & 0x19L) != 0) {
            this.orderDetailRefundButton.setVisibility(refundButtonVisibility);
            TextViewBindingAdapter.setText(orderDetailReviewButton, viewModelOrdersInfoReviewWording);
            this.orderDetailReviewButton.setVisibility(viewModelReview_visible);
        }
        // This group writes the pair computed from showBuy123Title, and it runs whenever the order
        // source, the manager or a full invalidate is dirty.
        if ((dirtyFlags & 0x16L) != 0) {
            this.shopTitleRow.setVisibility(shopTitleRowVisibility);
            this.titleImageLayout.setVisibility(titleImageLayoutVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ordersInfo
        flag 1 (0x2L): projectXInitializedManager
        flag 2 (0x4L): orderSourceIsBuy123
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
