/*
 * Binds the cart summary layout. It watches the view model's cart info LiveData and the
 * isFromBuy123 flag, and from them sets whether the affiliate and shipment notices are shown,
 * whether checkout is enabled, the checkout end drawable, and the theme colors and badge
 * background. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, adds extra bits to record which branch it
 * chose, and writes only the views whose inputs changed. The included coupon countdown binding
 * shares this binding's lifecycle owner, invalidation, pending check and execution pass.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.ResourceIds;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dradadex.projectx.model.ShopCartInfo;
import com.dradadex.projectx.model.ShopCartInfo_Shipment;
import com.dradadex.projectx.utils.BindAdapterKt;

import androidx.appcompat.content.res.AppCompatResources;

import kuo.android.app.page.cart.CartFragmentViewModel;

public class CartFragmentBinding2 extends CartSummaryBinding {

    /**
     * Sized 22, one entry per slot of the bindings array, with slot 0 as the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);

    /**
     * Maps the ids of views that have no binding expressions to their slot numbers, so mapBindings
     * can place them in the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The countdown layout is included under the root (slot 0) and its binding lands in slot
        // 10, which becomes recommendCouponBar.
        sIncludes.setIncludes(0
                , new String[]{"cart_recommend_coupon_countdown"}
                , new int[]{10}
                , new int[]{R.layout.cart_recommend_coupon_countdown});

        // Slots 11 through 21 hold views that are reached only by id, and the constructor casts
        // each one to the type the parent expects.
        sViewsWithIds.put(ResourceIds.resourceId2131365446, 11);

        sViewsWithIds.put(ResourceIds.resourceId2131365104, 12);

        sViewsWithIds.put(ResourceIds.resourceId2131363052, 13);

        sViewsWithIds.put(ResourceIds.resourceId2131365450, 14);

        sViewsWithIds.put(ResourceIds.resourceId2131363779, 15);

        sViewsWithIds.put(ResourceIds.resourceId2131363227, 16);

        sViewsWithIds.put(ResourceIds.resourceId2131363226, 17);

        sViewsWithIds.put(ResourceIds.resourceId2131363781, 18);

        sViewsWithIds.put(ResourceIds.resourceId2131362670, 19);

        sViewsWithIds.put(ResourceIds.resourceId2131362671, 20);

        sViewsWithIds.put(ResourceIds.resourceId2131362669, 21);

    }

    // Dirty flag bits: 0x1 cart info LiveData, 0x2 included coupon countdown,
    // 0x4 isFromBuy123, 0x8 view model, 0x10 invalidate all.
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootView;

    public CartFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the 22-slot array described by the two
        // static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CartFragmentBinding2(DataBindingComponent bindingComponent, View root,

                                 Object[] bindings) {

        // The 2 is the number of local observable fields: id 0 is the cart info LiveData and id 1
        // is the countdown binding, which matches the ids onFieldChange handles. Views are passed
        // in the parent's parameter order, so the slot numbers here are not in sequence.
        super(bindingComponent, root, 2

                , (TextView) bindings[1]

                , (TextView) bindings[5]

                , (View) bindings[2]

                , (CouponCountdownBinding) bindings[10]

                , (ImageView) bindings[21]

                , (ConstraintLayout) bindings[19]

                , (TextView) bindings[20]

                , (TextView) bindings[9]

                , (ImageView) bindings[13]

                , (EditText) bindings[17]

                , (RelativeLayout) bindings[16]

                , (TextView) bindings[6]

                , (ImageView) bindings[15]

                , (LinearLayout) bindings[18]

                , (TextView) bindings[3]

                , (TextView) bindings[8]

                , (TextView) bindings[12]

                , (ImageView) bindings[4]

                , (ConstraintLayout) bindings[11]

                , (ConstraintLayout) bindings[14]

                , (TextView) bindings[7]

        );

        // Clears the tags that mapBindings used to find the views that have expressions.
        this.affiliateNoticeText.setTag(null);

        this.checkoutDetailText.setTag(null);

        this.divider.setTag(null);

        // Links the included binding to this one as its container before the first pass.
        setContainedBinding(this.recommendCouponBar);
        this.goCheckoutTxt.setTag(null);

        this.applyPointTxt.setTag(null);

        this.mRootView = (ConstraintLayout) bindings[0];

        this.mRootView.setTag(null);

        this.shipmentNoticeText.setTag(null);

        this.savedAmountText.setTag(null);

        this.badgeIcon.setTag(null);

        this.applyCouponTxt.setTag(null);

        setRootTag(root);
        // Sets the full-invalidate bit so that the first executeBindings computes every view.
        invalidateAll();

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags;

        // The bits are read and cleared under the lock, so a setter that runs during the pass sets
        // fresh bits for a later pass and its change is not lost.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        Boolean isFromBuy = this.isFromBuy;
        CartFragmentViewModel viewModel = this.viewModel;
        // 0x14 means the theme flag changed (0x4) or everything was invalidated (0x10).
        long isFromBuyDirtyFlags = dirtyFlags & 0x14L;
        String shipmentNotice = null;
        int totalViewVisibility = 0;
        boolean isFromBuyBooleanSafeUnboxIsFromBuy;
        Drawable drawableJavaLangObjectBooleanSafeUnboxIsFromBuy;
        int discountViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntDiscountView;
        int subtitleViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntSubtitleView;
        int statusViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntStatusView;

        if (isFromBuyDirtyFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a null flag picks the default
            // resources.
            isFromBuyBooleanSafeUnboxIsFromBuy = ViewDataBinding.safeUnbox(isFromBuy);
            if (isFromBuyDirtyFlags != 0) {
                if (isFromBuyBooleanSafeUnboxIsFromBuy) {
                    dirtyFlags |= 0x44004100L;
                } else {
                    dirtyFlags |= 0x22002080L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (isFromBuyBooleanSafeUnboxIsFromBuy) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // For example, isFromBuy123 true gives background_buy123, while false or null gives
            // background_default.
            drawableJavaLangObjectBooleanSafeUnboxIsFromBuy = isFromBuyBooleanSafeUnboxIsFromBuy ? AppCompatResources.getDrawable(badgeIcon.getContext(), R.drawable.background_buy123)
                    : AppCompatResources.getDrawable(badgeIcon.getContext(), R.drawable.background_default);
            discountViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntDiscountView = ViewDataBinding.getColorFromResource(savedAmountText, isFromBuyBooleanSafeUnboxIsFromBuy ? R.color.color_buy123 : R.color.color_default);
            if (isFromBuyBooleanSafeUnboxIsFromBuy) {
                subtitleViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntSubtitleView = ViewDataBinding.getColorFromResource(checkoutDetailText, R.color.color_buy123);
            } else {
                subtitleViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntSubtitleView = ViewDataBinding.getColorFromResource(checkoutDetailText, R.color.color_default);
            }

            statusViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntStatusView = ViewDataBinding.getColorFromResource(applyCouponTxt, isFromBuyBooleanSafeUnboxIsFromBuy ? R.color.color_buy123 : R.color.color_default);
        } else {
            // These placeholders are never written to views, because the theme setters below run
            // only under 0x14, where real values were computed.
            isFromBuyBooleanSafeUnboxIsFromBuy = false;
            discountViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntDiscountView = 0;
            subtitleViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntSubtitleView = 0;
            statusViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntStatusView = 0;
            drawableJavaLangObjectBooleanSafeUnboxIsFromBuy = null;
        }

        boolean hideTotalView = true;
        ShopCartInfo cartInfo;
        boolean cartInfoEqualsNull;
        boolean javaLangObjectSafeUnboxCartinfoCheckoutable;
        // 0x1d covers a cart value change, a theme change, a new view model or a full invalidate.
        // The theme bit is included because the checkout drawable depends on the theme as well as
        // on whether the cart can check out.
        if ((dirtyFlags & 0x1dL) != 0) {
            androidx.lifecycle.LiveData cartInfoLiveData;
            if (viewModel != null) {
                cartInfoLiveData = viewModel.getCartInfoLiveData();
            } else {
                cartInfoLiveData = null;
            }
            // Moves local field 0 to the LiveData of the current view model. Passing null drops
            // any earlier observation.
            updateLiveDataRegistration(0, cartInfoLiveData);

            if (cartInfoLiveData != null) {
                cartInfo = (ShopCartInfo) cartInfoLiveData.getValue();
            } else {
                cartInfo = null;
            }

            // 0x19 leaves out the theme bit, because notice visibility and checkout enablement do
            // not depend on the theme.
            long cartInfoDirtyFlags = dirtyFlags & 0x19L;
            if (cartInfoDirtyFlags != 0) {
                cartInfoEqualsNull = cartInfo == null;
                if (cartInfoDirtyFlags != 0) {
                    // 34816 is 0x8800 and is set for a non-null cart: its 0x8000 bit gates reading
                    // the affiliate notice and its 0x800 bit gates reading the shipment below.
                    // 69632 (0x11000) records a null cart.
                    dirtyFlags |= cartInfoEqualsNull ? 69632L : 34816L;
                }
            } else {
                cartInfoEqualsNull = false;
            }

            // A null cart or a null checkoutable value unboxes to false, which later disables
            // checkout.
            javaLangObjectSafeUnboxCartinfoCheckoutable = ViewDataBinding.safeUnbox(cartInfo != null ? cartInfo.isCheckoutable() : null);
            if ((dirtyFlags & 0x1dL) != 0) {
                if (javaLangObjectSafeUnboxCartinfoCheckoutable) {
                    // 0x10000000 lets the themed checkout drawable be computed below; 0x8000000
                    // records that checkout is not possible.
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            javaLangObjectSafeUnboxCartinfoCheckoutable = false;
            cartInfoEqualsNull = false;
            cartInfo = null;
        }

        String affiliateNotice;
        boolean affiliateNoticeEqualsNull;
        if ((dirtyFlags & 0x8000L) != 0) {
            if (cartInfo != null) {
                affiliateNotice = cartInfo.getAffiliate_notice();
            } else {
                affiliateNotice = null;
            }
            affiliateNoticeEqualsNull = affiliateNotice == null;
        } else {
            affiliateNoticeEqualsNull = false;
            affiliateNotice = null;
        }

        Drawable drawableJavaLangObjectBooleanSafeUnboxIsFromBuy2;
        // Runs only when the cart can check out, and picks the buy123 or default end drawable from
        // the theme flag.
        if ((dirtyFlags & 0x10000000L) != 0) {
            isFromBuyBooleanSafeUnboxIsFromBuy = ViewDataBinding.safeUnbox(isFromBuy);
            if ((dirtyFlags & 0x14L) != 0) {
                if (isFromBuyBooleanSafeUnboxIsFromBuy) {
                    dirtyFlags |= 0x44004100L;
                } else {
                    dirtyFlags |= 0x22002080L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (isFromBuyBooleanSafeUnboxIsFromBuy) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            drawableJavaLangObjectBooleanSafeUnboxIsFromBuy2 = AppCompatResources.getDrawable(goCheckoutTxt.getContext(), isFromBuyBooleanSafeUnboxIsFromBuy ? R.drawable.drawable_end_buy123 : R.drawable.drawable_end_default);
        } else {
            drawableJavaLangObjectBooleanSafeUnboxIsFromBuy2 = null;
        }

        ShopCartInfo_Shipment shipmentShipment;
        boolean shipmentEqualsNull;
        // 0x800 was set earlier in this pass only if cartInfo was non-null.
        if ((0x800L & dirtyFlags) != 0) {
            if (cartInfo != null) {
                shipmentShipment = cartInfo.getShipment();
            } else {
                shipmentShipment = null;
            }
            shipmentEqualsNull = shipmentShipment == null;
        } else {
            shipmentEqualsNull = false;
            shipmentShipment = null;
        }

        long cartInfoDirtyFlags = dirtyFlags & 0x19L;
        if (cartInfoDirtyFlags != 0) {
            // A null cart counts as a null shipment and a null affiliate notice, so both notices
            // end up hidden.
            if (cartInfoEqualsNull) {
                shipmentEqualsNull = true;
            }
            if (cartInfoEqualsNull) {
                affiliateNoticeEqualsNull = true;
            }
            if (cartInfoDirtyFlags != 0) {
                if (shipmentEqualsNull) {
                    // 0x800000 (shipment present) gates reading its notice, and 0x20 below
                    // (affiliate notice present) gates its emptiness check.
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (affiliateNoticeEqualsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            shipmentEqualsNull = false;
            affiliateNoticeEqualsNull = false;
        }

        if ((dirtyFlags & 0x1dL) != 0) {
            // When the cart cannot check out, the disabled drawable replaces the themed one
            // whatever the theme flag is. For example, checkoutable false with isFromBuy123 true
            // still shows drawable_end_disabled.
            if (!javaLangObjectSafeUnboxCartinfoCheckoutable) {
                drawableJavaLangObjectBooleanSafeUnboxIsFromBuy2 = AppCompatResources.getDrawable(goCheckoutTxt.getContext(), R.drawable.drawable_end_disabled);
            }
        } else {
            drawableJavaLangObjectBooleanSafeUnboxIsFromBuy2 = null;
        }

        boolean affiliateNoticeIsEmpty;
        // A null notice gives false here; the next visibility block folds the null case into
        // "empty".
        if ((dirtyFlags & 0x20L) != 0) {
            if (cartInfo != null) {
                affiliateNotice = cartInfo.getAffiliate_notice();
            }
            if (affiliateNotice != null) {
                affiliateNoticeIsEmpty = affiliateNotice.isEmpty();
            } else {
                affiliateNoticeIsEmpty = false;
            }
        } else {
            affiliateNoticeIsEmpty = false;
        }

        boolean shipmentNoticeEqualsNull;
        if ((dirtyFlags & 0x800000L) != 0) {
            if (cartInfo != null) {
                shipmentShipment = cartInfo.getShipment();
            }
            if (shipmentShipment != null) {
                shipmentNotice = shipmentShipment.getNotice();
            }
            shipmentNoticeEqualsNull = shipmentNotice == null;
        } else {
            shipmentNoticeEqualsNull = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0x19L;
        int affiliateNoticeVisibility;
        // Null and empty affiliate notices are both hidden. For example, "" gives GONE and any
        // non-empty text gives VISIBLE.
        if (visibilityDirtyFlags != 0) {
            if (affiliateNoticeEqualsNull) {
                affiliateNoticeIsEmpty = true;
            }
            if (shipmentEqualsNull) {
                shipmentNoticeEqualsNull = true;
            }
            if (visibilityDirtyFlags != 0) {
                // 4194304 (0x400000) records a hidden affiliate notice and 2097152 (0x200000) a
                // shown one.
                dirtyFlags |= affiliateNoticeIsEmpty ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (shipmentNoticeEqualsNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if (affiliateNoticeIsEmpty) {
                affiliateNoticeVisibility = View.GONE;
            } else {
                affiliateNoticeVisibility = View.VISIBLE;
            }
        } else {
            affiliateNoticeVisibility = 0;
            shipmentNoticeEqualsNull = false;
        }

        boolean shipmentNoticeIsEmpty;
        // Reached only when the shipment notice is non-null, so emptiness alone decides here.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (cartInfo != null) {
                shipmentShipment = cartInfo.getShipment();
            }
            if (shipmentShipment != null) {
                shipmentNotice = shipmentShipment.getNotice();
            }
            if (shipmentNotice != null) {
                shipmentNoticeIsEmpty = shipmentNotice.isEmpty();
            } else {
                shipmentNoticeIsEmpty = false;
            }
        } else {
            shipmentNoticeIsEmpty = false;
        }

        long totalViewDirtyFlags = dirtyFlags & 0x19L;
        // hideTotalView starts as true, so a null cart, shipment or notice hides
        // shipmentNoticeText, and only a non-empty notice shows it. For example, a non-null notice
        // "" gives isEmpty true, which gives GONE. Visibility otherwise stays 0, which equals
        // View.VISIBLE.
        if (totalViewDirtyFlags != 0) {
            if (!shipmentNoticeEqualsNull) {
                hideTotalView = shipmentNoticeIsEmpty;
            }
            if (totalViewDirtyFlags != 0) {
                dirtyFlags |= hideTotalView ? 1048576L : 524288L;
            }
            if (hideTotalView) {
                totalViewVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // The divider takes the same visibility as the affiliate notice.
            this.affiliateNoticeText.setVisibility(affiliateNoticeVisibility);
            this.divider.setVisibility(affiliateNoticeVisibility);
            this.goCheckoutTxt.setEnabled(javaLangObjectSafeUnboxCartinfoCheckoutable);
            this.shipmentNoticeText.setVisibility(totalViewVisibility);

        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.checkoutDetailText.setTextColor(subtitleViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntSubtitleView);
            // The unboxed flag is passed, so a null theme flag reaches the adapter as false.
            BindAdapterKt.setThemeTextColor(this.applyPointTxt, isFromBuyBooleanSafeUnboxIsFromBuy);

            this.savedAmountText.setTextColor(discountViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntDiscountView);

            ViewBindingAdapter.setBackground(this.badgeIcon, drawableJavaLangObjectBooleanSafeUnboxIsFromBuy);

            this.applyCouponTxt.setTextColor(statusViewAndroidColorJavaLangObjectSafeUnboxIsFromBuyIntStatusView);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Written under 0x1d because the drawable depends on both the theme and whether the
            // cart can check out.
            TextViewBindingAdapter.setDrawableEnd(this.goCheckoutTxt, drawableJavaLangObjectBooleanSafeUnboxIsFromBuy2);
        }

        // Runs the included binding's pending work on every pass, even when nothing here changed.
        ViewDataBinding.executeBindingsOn(this.recommendCouponBar);
    }

    @Override

    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or the included countdown still has work.
        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        if (recommendCouponBar.hasPendingBindings()) {
            return true;
        }

        return false;

    }


    @Override
    public void setViewModel(CartFragmentViewModel viewModel) {
        // The 0x8 bit makes the next pass fetch the new model's LiveData and register it. 43 is
        // the same variable id that setVariable routes here.
        this.viewModel = viewModel;
        synchronized (this) {

            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(43);

        super.requestRebind();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Plain assignment is enough, because 0x10 alone passes every mask tested in
            // executeBindings (0x14, 0x19 and 0x1d all contain it).
            mDirtyFlags = 0x10L;
        }
        // Invalidates the included binding as well, so it redraws too.
        recommendCouponBar.invalidateAll();
        requestRebind();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only ids 14 and 43 are known here. Any other id returns false, telling the caller this
        // layout has no such variable, and a value of the wrong type fails at the cast.
        if (14 == variableId) {
            setIsFromBuy123((Boolean) variable);
        } else if (43 == variableId) {
            setViewModel((CartFragmentViewModel) variable);
        } else {

            variableSet = false;

        }

        return variableSet;

    }


    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Dispatches by the local field id that was used at registration: 0 for the cart LiveData
        // and 1 for the countdown.
        switch (localFieldId) {

            case 0:

                return onLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:

                return onCouponCountdownChanged((CouponCountdownBinding) object, fieldId);
        }

        return false;

    }


    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {

        // Field id 0 is a change of the whole object. Any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x1L;
            }
            return true;

        }

        return false;

    }

    private boolean onCouponCountdownChanged(CouponCountdownBinding couponCountdown, int fieldId) {

        // Uses the same rule as the LiveData handler, but sets 0x2.
        if (fieldId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x2L;
            }
            return true;

        }

        return false;

    }


    @Override
    public void setIsFromBuy123(Boolean isFromBuy) {
        this.isFromBuy = isFromBuy;
        synchronized (this) {

            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(14);

        super.requestRebind();

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that any LiveData it observes follows
        // this lifecycle.
        recommendCouponBar.setLifecycleOwner(lifecycleOwner);
    }
}
