/*
 * Binds the checkout payment summary views to a CheckOutViewModel and two Boolean flags, deciding
 * which price rows are visible and what amounts they show. Setters and LiveData change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, re-reads only the inputs whose bits are set, and pushes visibility and text to the
 * views. Bits 0x1 to 0x80 track the included binding, the four LiveData values, themeTextColor,
 * isFromBuy123 and viewModel, and 0x100 means rebind everything. The included price-detail groups
 * binding receives the same view model and lifecycle owner and is executed at the end of each
 * pass.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.model.CheckoutInfo;
import com.dradadex.projectx.model.Discount;
import com.dradadex.projectx.model.PaymentMethod;
import com.dradadex.projectx.model.PriceDetail;
import com.dradadex.projectx.model.PriceInfo;
import com.dradadex.projectx.model.Shipment;
import com.dradadex.projectx.utils.BindAdapterKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewCheckoutPaymentBindingImpl extends ViewCheckoutPaymentBinding  {

    /**
     * Layout slot 0 contains one include, the price-detail groups layout, stored at binding slot
     * 15. The size 24 matches the array that mapBindings fills in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"view_checkout_payment_price_detail_groups"}, new int[] {15}, new int[] {com.dradadex.projectx.R.layout.view_checkout_payment_price_detail_groups});
        // Views that only carry ids get slots 16 to 23, after the bound views at 0 to 15, so the
        // constructor can cast every view from one array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.tv_price_title, 16);
        sViewsWithIds.put(com.dradadex.projectx.R.id.tv_item_discount_title, 17);
        sViewsWithIds.put(com.dradadex.projectx.R.id.tv_point_discount_title, 18);
        sViewsWithIds.put(com.dradadex.projectx.R.id.tv_cart_discount, 19);
        sViewsWithIds.put(com.dradadex.projectx.R.id.tv_delivery_fee_title, 20);
        sViewsWithIds.put(com.dradadex.projectx.R.id.tv_fee_title, 21);
        sViewsWithIds.put(com.dradadex.projectx.R.id.divider_line, 22);
        sViewsWithIds.put(com.dradadex.projectx.R.id.tv_total_price_title, 23);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view tree once and fills a 24-slot array indexed by the slot
     * numbers above. The private constructor then casts each slot into its typed field.
     */
    public ViewCheckoutPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewCheckoutPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, which are ids 0 to 4 in onFieldChange: the
        // include plus four LiveData values of the view model.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBinding) bindings[15]
            );
        // Bound views have their tags cleared once mapping is done, while views referenced only by
        // id are left untouched.
        this.groupCartDiscount.setTag(null);
        this.groupDelivery.setTag(null);
        this.groupFee.setTag(null);
        this.groupItemDiscount.setTag(null);
        this.groupPointDiscount.setTag(null);
        this.groupTotal.setTag(null);
        this.llInstallment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCartDiscountPrice.setTag(null);
        this.tvDeliveryFeePrice.setTag(null);
        this.tvFeePrice.setTag(null);
        this.tvItemDiscountPrice.setTag(null);
        this.tvItemPrice.setTag(null);
        this.tvPointDiscountPrice.setTag(null);
        this.tvTotalPrice.setTag(null);
        // Registers the included binding with this one so that its changes are reported here as
        // local field 0.
        setContainedBinding(this.viewCheckoutPaymentPriceDetailGroups);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every input mask in executeBindings includes 0x100, so this forces each input to
                // be re-read and each view to be written. The include is invalidated as well.
                mDirtyFlags = 0x100L;
        }
        viewCheckoutPaymentPriceDetailGroups.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here, or if the included binding still has
            // unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewCheckoutPaymentPriceDetailGroups.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.themeTextColor == variableId) {
            setThemeTextColor((java.lang.Boolean) variable);
        }
        else if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, marks its dirty bit (0x20 here) and schedules a rebind. The
     * views change only when executeBindings runs.
     */
    @Override
    public void setThemeTextColor(java.lang.Boolean ThemeTextColor) {
        this.mThemeTextColor = ThemeTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.themeTextColor);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives the visibility of the local total group and of the include's root.
     */
    @Override
    public void setIsFromBuy123(java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }
    /**
     * Every view-model mask in executeBindings contains 0x80, so a new view model re-reads all
     * derived values and re-registers all four LiveData observers.
     */
    @Override
    public void setViewModel(com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the include observes its LiveData under the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewCheckoutPaymentPriceDetailGroups.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateLiveDataRegistration: 1 is the total
        // amount, 2 is checkout info, 3 is the delivery method and 4 is the payment method, while
        // 0 is the include. A true return requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCheckoutPaymentPriceDetailGroups((com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTotalAmount((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCheckoutInfo((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSelectDeliveryMethod((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSelectPaymentMethod((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only when fieldId equals BR._all. It marks its own bit (0x1
     * here, then 0x2, 0x4, 0x8 and 0x10 below) and returns true, and any other fieldId is ignored.
     */
    private boolean onChangeViewCheckoutPaymentPriceDetailGroups(com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBinding ViewCheckoutPaymentPriceDetailGroups, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmount(MutableLiveData ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckoutInfo(MutableLiveData ViewModelCheckoutInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectDeliveryMethod(MutableLiveData ViewModelSelectDeliveryMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectPaymentMethod(MutableLiveData ViewModelSelectPaymentMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean themeTextColor = mThemeTextColor;
        Boolean isFromBuy123 = mIsFromBuy123;
        CheckOutViewModel viewModel = mViewModel;
        boolean themeTextColorUnboxed;
        // The theme colour is unboxed only when its bit or the full-rebind bit is set, and a null
        // Boolean becomes false.
        if ((dirtyFlags & 0x120L) != 0L) {
            themeTextColorUnboxed = ViewDataBinding.safeUnbox(themeTextColor);
        } else {
            themeTextColorUnboxed = false;
        }
        // When isFromBuy123 is true, the local total group is hidden and the included price-detail
        // groups are shown. False or null does the opposite.
        long fromBuy123Dirty = dirtyFlags & 0x140L;
        int groupTotalVisibility;
        int priceDetailGroupsVisibility;
        if (fromBuy123Dirty != 0L) {
            boolean fromBuy123 = ViewDataBinding.safeUnbox(isFromBuy123);
            if (fromBuy123Dirty != 0L) {
                dirtyFlags |= fromBuy123 ? 1052672L : 526336L;
            }
            groupTotalVisibility = fromBuy123 ? View.GONE : View.VISIBLE;
            priceDetailGroupsVisibility = fromBuy123 ? View.VISIBLE : View.GONE;
        } else {
            priceDetailGroupsVisibility = 0;
            groupTotalVisibility = 0;
        }
        boolean cvsMachine;
        String strExtraFee;
        String totalAmountValue;
        boolean totalAmountMissing;
        LiveData checkoutInfo;
        CheckoutInfo checkoutInfoValue;
        int groupDeliveryVisibility;
        PriceDetail priceDetail;
        String point;
        String strShipFee;
        int installmentVisibility;
        String total;
        String product;
        String cart;
        int groupPointDiscountVisibility;
        int groupCartDiscountVisibility;
        int groupItemDiscountVisibility;
        // 0x19e covers every view-model input: the four LiveData bits, viewModel and full rebind.
        // When none is set, the derived locals get placeholders, and the guarded view writes below
        // never use them.
        if ((dirtyFlags & 0x19eL) != 0L) {
            // This is the payment branch. A null view model or a null payment value leaves
            // strExtraFee null and cvsMachine false.
            long paymentMethodDirty = dirtyFlags & 0x190L;
            if (paymentMethodDirty != 0L) {
                LiveData selectPaymentMethod;
                if (viewModel != null) {
                    cvsMachine = viewModel.isCvsMachine();
                    selectPaymentMethod = viewModel.getSelectPaymentMethod();
                } else {
                    selectPaymentMethod = null;
                    cvsMachine = false;
                }
                // Re-registering on each pass moves observation to whatever LiveData the current
                // view model returns, or drops it when that is null.
                updateLiveDataRegistration(4, selectPaymentMethod);
                if (paymentMethodDirty != 0L) {
                    if (cvsMachine) {
                        // 0x1000000 marks the CVS case, and it is the only path that lets showFee
                        // be computed below. Otherwise showFee stays false.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                PaymentMethod selectPaymentMethodValue;
                if (selectPaymentMethod != null) {
                    selectPaymentMethodValue = (PaymentMethod) selectPaymentMethod.getValue();
                } else {
                    selectPaymentMethodValue = null;
                }
                if (selectPaymentMethodValue != null) {
                    strExtraFee = selectPaymentMethodValue.getStrExtraFee();
                } else {
                    strExtraFee = null;
                }
            } else {
                strExtraFee = null;
                cvsMachine = false;
            }
            // The total-amount mask also includes the checkout-info bit, because the fallback
            // total comes from checkout info.
            long totalAmountDirty = dirtyFlags & 0x186L;
            if (totalAmountDirty != 0L) {
                LiveData totalAmount;
                if (viewModel != null) {
                    totalAmount = viewModel.getTotalAmount();
                } else {
                    totalAmount = null;
                }
                updateLiveDataRegistration(1, totalAmount);
                if (totalAmount != null) {
                    totalAmountValue = (String) totalAmount.getValue();
                } else {
                    totalAmountValue = null;
                }
                // 0x400000 marks a missing total, so that the fallback block below reads the price
                // detail's final price.
                totalAmountMissing = totalAmountValue == null;
                if (totalAmountDirty != 0L) {
                    if (totalAmountMissing) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                totalAmountValue = null;
                totalAmountMissing = false;
            }
            // This branch runs for a checkout-info change or a delivery-method change, because
            // delivery visibility depends on both the shipment fee and the oversea flag.
            long checkoutInfoDirty = dirtyFlags & 0x18cL;
            if (checkoutInfoDirty != 0L) {
                LiveData selectDeliveryMethod;
                if (viewModel != null) {
                    checkoutInfo = viewModel.getCheckoutInfo();
                    selectDeliveryMethod = viewModel.getSelectDeliveryMethod();
                } else {
                    checkoutInfo = null;
                    selectDeliveryMethod = null;
                }
                updateLiveDataRegistration(2, checkoutInfo);
                updateLiveDataRegistration(3, selectDeliveryMethod);
                if (checkoutInfo != null) {
                    checkoutInfoValue = (CheckoutInfo) checkoutInfo.getValue();
                } else {
                    checkoutInfoValue = null;
                }
                Shipment selectDeliveryMethodValue;
                if (selectDeliveryMethod != null) {
                    selectDeliveryMethodValue = (Shipment) selectDeliveryMethod.getValue();
                } else {
                    selectDeliveryMethodValue = null;
                }
                Boolean oversea = checkoutInfoValue != null ? checkoutInfoValue.getOversea() : null;
                Integer shipFee;
                if (selectDeliveryMethodValue != null) {
                    shipFee = selectDeliveryMethodValue.getShipFee();
                } else {
                    shipFee = null;
                }
                // A null oversea value unboxes to false. Example: a ship fee of 0 with oversea
                // false gives the text "0", which is not empty, so the delivery group is VISIBLE.
                // A null ship fee, or oversea true, gives GONE.
                boolean overseaUnboxed = ViewDataBinding.safeUnbox(oversea);
                boolean shipFeeNull = shipFee == null;
                String shipFeeText;
                if (shipFee != null) {
                    shipFeeText = shipFee.toString();
                } else {
                    shipFeeText = null;
                }
                // delivery fee is hidden when there is no fee or the order ships overseas
                boolean hideDelivery = shipFeeNull | (shipFeeText != null ? shipFeeText.isEmpty() : false) | overseaUnboxed;
                if (checkoutInfoDirty != 0L) {
                    dirtyFlags |= hideDelivery ? 16384L : 8192L;
                }
                groupDeliveryVisibility = hideDelivery ? View.GONE : View.VISIBLE;
                // The price values need only checkout info (0x184), not the delivery method. When
                // this is skipped, the discount texts and visibilities keep placeholders that are
                // never applied.
                long priceDirty = dirtyFlags & 0x184L;
                if (priceDirty != 0L) {
                    PriceInfo priceInfo;
                    if (checkoutInfoValue != null) {
                        priceDetail = checkoutInfoValue.getPriceDetail();
                        priceInfo = checkoutInfoValue.getPriceInfo();
                    } else {
                        priceDetail = null;
                        priceInfo = null;
                    }
                    Discount discount;
                    if (priceDetail != null) {
                        total = priceDetail.getTotal();
                        discount = priceDetail.getDiscount();
                    } else {
                        total = null;
                        discount = null;
                    }
                    boolean hasPriceInfo = priceInfo != null;
                    if (priceDirty != 0L) {
                        dirtyFlags |= hasPriceInfo ? 67108864L : 33554432L;
                    }
                    if (discount != null) {
                        point = discount.getPoint();
                        cart = discount.getCart();
                        product = discount.getProduct();
                    } else {
                        point = null;
                        product = null;
                        cart = null;
                    }
                    // The installment row shows whenever price info exists, whatever it contains.
                    if (hasPriceInfo) {
                        installmentVisibility = View.VISIBLE;
                    } else {
                        installmentVisibility = View.GONE;
                    }
                    boolean pointEmpty = point != null ? point.isEmpty() : false;
                    boolean pointNull = point == null;
                    boolean cartNull = cart == null;
                    boolean productNull = product == null;
                    boolean cartEmpty = cart != null ? cart.isEmpty() : false;
                    boolean productEmpty = product != null ? product.isEmpty() : false;
                    // Each discount row hides on null or empty text. For example, point "" makes
                    // hidePoint true and the row GONE, while point "0" is non-empty and shows.
                    boolean hidePoint = pointNull | pointEmpty;
                    boolean hideCart = cartNull | cartEmpty;
                    boolean hideProduct = productNull | productEmpty;
                    if ((dirtyFlags & 0x184L) != 0L) {
                        dirtyFlags |= hidePoint ? 268435456L : 134217728L;
                    }
                    if ((dirtyFlags & 0x184L) != 0L) {
                        dirtyFlags |= hideCart ? 1024L : 512L;
                    }
                    if ((dirtyFlags & 0x184L) != 0L) {
                        dirtyFlags |= hideProduct ? 65536L : 32768L;
                    }
                    groupPointDiscountVisibility = hidePoint ? View.GONE : View.VISIBLE;
                    groupCartDiscountVisibility = hideCart ? View.GONE : View.VISIBLE;
                    if (hideProduct) {
                        groupItemDiscountVisibility = View.GONE;
                    } else {
                        groupItemDiscountVisibility = View.VISIBLE;
                    }
                } else {
                    point = null;
                    priceDetail = null;
                    total = null;
                    product = null;
                    cart = null;
                    installmentVisibility = 0;
                    groupPointDiscountVisibility = 0;
                    groupCartDiscountVisibility = 0;
                    groupItemDiscountVisibility = 0;
                }
                // The delivery fee text is read only when the delivery method or view model
                // changed (0x188). A change to checkout info alone leaves strShipFee null, and the
                // matching setter below is skipped in that case too.
                if ((dirtyFlags & 0x188L) != 0L && selectDeliveryMethodValue != null) {
                    strShipFee = selectDeliveryMethodValue.getStrShipFee();
                } else {
                    strShipFee = null;
                }
            } else {
                checkoutInfo = null;
                strShipFee = null;
                checkoutInfoValue = null;
                point = null;
                priceDetail = null;
                total = null;
                product = null;
                cart = null;
                installmentVisibility = 0;
                groupDeliveryVisibility = 0;
                groupPointDiscountVisibility = 0;
                groupCartDiscountVisibility = 0;
                groupItemDiscountVisibility = 0;
            }
        } else {
            strExtraFee = null;
            checkoutInfo = null;
            strShipFee = null;
            checkoutInfoValue = null;
            point = null;
            totalAmountValue = null;
            priceDetail = null;
            total = null;
            product = null;
            cart = null;
            installmentVisibility = 0;
            groupDeliveryVisibility = 0;
            cvsMachine = false;
            totalAmountMissing = false;
            groupPointDiscountVisibility = 0;
            groupCartDiscountVisibility = 0;
            groupItemDiscountVisibility = 0;
        }
        boolean showFee;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            // showFee needs extra-fee text that is non-null and non-empty. The bit guard means it
            // is evaluated only when the CVS branch ran.
            showFee = strExtraFee != null & !(strExtraFee != null ? strExtraFee.isEmpty() : false);
        } else {
            showFee = false;
        }
        // without a total amount the price detail's final price is shown instead
        String finalPrice;
        // This runs only when the total amount is missing. Re-reading checkout info covers a pass
        // where only the total changed: the checkout-info branch was skipped then, so its locals
        // are null.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                checkoutInfo = viewModel.getCheckoutInfo();
            }
            updateLiveDataRegistration(2, checkoutInfo);
            if (checkoutInfo != null) {
                checkoutInfoValue = (CheckoutInfo) checkoutInfo.getValue();
            }
            if (checkoutInfoValue != null) {
                priceDetail = checkoutInfoValue.getPriceDetail();
            }
            if (priceDetail != null) {
                finalPrice = priceDetail.getFinal();
            } else {
                finalPrice = null;
            }
        } else {
            finalPrice = null;
        }
        // Example: a total amount of "1500" is shown as is. A null total falls back to finalPrice,
        // which can itself be null and then clears the text.
        String totalPriceText = (dirtyFlags & 0x186L) != 0L ? totalAmountMissing ? finalPrice : totalAmountValue : null;
        long feeDirty = dirtyFlags & 0x190L;
        int groupFeeVisibility;
        if (feeDirty != 0L) {
            // A non-CVS payment always hides the fee group, whatever the extra-fee text says.
            if (!cvsMachine) {
                showFee = false;
            }
            if (feeDirty != 0L) {
                dirtyFlags |= showFee ? 262144L : 131072L;
            }
            if (!showFee) {
                groupFeeVisibility = View.GONE;
            } else {
                groupFeeVisibility = View.VISIBLE;
            }
        } else {
            groupFeeVisibility = 0;
        }
        // Views are written only when their mask matches, so each write uses locals computed in
        // this same pass rather than placeholders.
        if ((dirtyFlags & 0x184L) != 0L) {
            this.groupCartDiscount.setVisibility(groupCartDiscountVisibility);
            this.groupItemDiscount.setVisibility(groupItemDiscountVisibility);
            this.groupPointDiscount.setVisibility(groupPointDiscountVisibility);
            this.llInstallment.setVisibility(installmentVisibility);
            TextViewBindingAdapter.setText(this.tvCartDiscountPrice, cart);
            TextViewBindingAdapter.setText(this.tvItemDiscountPrice, product);
            TextViewBindingAdapter.setText(this.tvItemPrice, total);
            TextViewBindingAdapter.setText(this.tvPointDiscountPrice, point);
        }
        if ((dirtyFlags & 0x18cL) != 0L) {
            this.groupDelivery.setVisibility(groupDeliveryVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.groupFee.setVisibility(groupFeeVisibility);
            TextViewBindingAdapter.setText(this.tvFeePrice, strExtraFee);
        }
        // The local total group and the include root switch together from the one isFromBuy123
        // value.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.groupTotal.setVisibility(groupTotalVisibility);
            this.viewCheckoutPaymentPriceDetailGroups.getRoot().setVisibility(priceDetailGroupsVisibility);
        }
        // Only the discount, delivery and total price texts are recoloured. tvFeePrice and
        // tvItemPrice are not touched here.
        if ((dirtyFlags & 0x120L) != 0L) {
            BindAdapterKt.setThemeTextColor(this.tvCartDiscountPrice, themeTextColorUnboxed);
            BindAdapterKt.setThemeTextColor(this.tvDeliveryFeePrice, themeTextColorUnboxed);
            BindAdapterKt.setThemeTextColor(this.tvItemDiscountPrice, themeTextColorUnboxed);
            BindAdapterKt.setThemeTextColor(this.tvPointDiscountPrice, themeTextColorUnboxed);
            BindAdapterKt.setThemeTextColor(this.tvTotalPrice, themeTextColorUnboxed);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDeliveryFeePrice, strShipFee);
        }
        if ((dirtyFlags & 0x186L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTotalPrice, totalPriceText);
        }
        // The include receives the view model whenever the view model changes or a full rebind is
        // requested.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.viewCheckoutPaymentPriceDetailGroups.setViewModel(viewModel);
        }
        // Runs the include's pending bindings after this binding's own, so its views update in the
        // same pass.
        executeBindingsOn(viewCheckoutPaymentPriceDetailGroups);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
