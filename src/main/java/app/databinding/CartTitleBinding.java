/*
 * Binds a toolbar layout to an action bar title, a CartViewModel and an isFromBuy123 flag. The
 * layout has a root, a back icon, a title view and titleText. Setters and two LiveData callbacks
 * (cart setting and edit mode) set bits in dirtyFlags; executeBindings snapshots and clears them,
 * re-reads only the affected values and writes to the views. titleText's label follows edit mode
 * and its visibility follows the setting's tabs list, the root background follows isFromBuy123,
 * and the title view shows actionBarTitle. The back icon's click handler is attached on each full
 * invalidation and calls onBackPressed on the view's Activity.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradadex.projectx.model.CartTab;
import com.dradadex.projectx.model.ShopCartSettingInfo;
import com.dradadex.projectx.utils.BindAdapterKt;
import com.dradadex.projectx.utils.NonNullLiveData;
import com.dradadex.projectx.widget.AutoResizeTextViewPx;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dradadex.projectx.generated.callback.OnClickListener;
import kuo.android.app.page.cart.CartViewModel;

public class CartTitleBinding extends ActivityToolbarBinding implements OnClickListener.Listener {

    /**
     * There are no includes and no id lookups; mapBindings finds the four views by their tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    /**
     * -1 until the constructor's invalidateAll sets 0x20, a bit present in every mask
     * executeBindings tests.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener mCallback1;

    public CartTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and its three bound children.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CartTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the cart setting LiveData and 1 for edit mode.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[0], (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3], (com.dradadex.projectx.widget.AutoResizeTextViewPx) bindings[2]);

        this.rootLayout.setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);

        // Created before invalidateAll so the first pass can attach it to the back icon. It
        // carries source id 1 and this binding as its listener.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 2 = actionBarTitle, 8 = cartViewModel, 14 = isFromBuy123
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids not handled here return false so the caller knows the layout ignores them.
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setActionBarTitle((java.lang.String) variable);
                break;
            case 8 :
                setCartViewModel((CartViewModel) variable);
                break;
            case 14 :
                setIsFromBuy123((java.lang.Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionBarTitle(java.lang.String ActionBarTitle) {
        this.actionBarTitle = ActionBarTitle;
        synchronized (this) {
            // Bit 0x4 is only in mask 0x24, so this re-sets the title view text and nothing else.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCartViewModel(CartViewModel CartViewModel) {
        this.cartViewModel = CartViewModel;
        synchronized (this) {
            // Bit 0x8 is in masks 0x29 and 0x2a, so both the setting and edit mode are read again.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsFromBuy123(java.lang.Boolean IsFromBuy123) {
        this.isFromBuy123 = IsFromBuy123;
        synchronized (this) {
            // Bit 0x10 is in mask 0x30, which only drives the background color.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to 0x2; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onSettingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onEditModeChanged((com.dradadex.projectx.utils.NonNullLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onSettingChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEditModeChanged(com.dradadex.projectx.utils.NonNullLiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * sourceId is not checked because only one callback exists. A null view does nothing, and a
     * null context is skipped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // callback: (view) -> {view.getContext() as Activity?.onBackPressed()}
        if (callbackArg_0 != null) {
            callbackArg_0.getContext();
            if ((Activity) callbackArg_0.getContext() != null) {
                ((Activity) callbackArg_0.getContext()).onBackPressed();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read-and-clear under the lock, so a change arriving mid-pass schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String actionBarTitle = this.actionBarTitle;
        CartViewModel cartViewModel = this.cartViewModel;
        java.lang.Boolean isFromBuy123 = this.isFromBuy123;
        boolean display = true;
        List<CartTab> tabs = null;
        int titleTextVisibility = 0;
        ShopCartSettingInfo setting;
        int settingIsNull;
        java.lang.String titleStr;

        // Skips the setting and edit-mode work unless a full invalidate, a new view model or one
        // of the two LiveData changes is pending.
        if ((dirtyFlags & 0x2bL) != 0L) {
            long settingFlags = dirtyFlags & 0x29L;
            if (settingFlags != 0L) {
                androidx.lifecycle.LiveData cartViewModelGetCartSettingLiveData;
                if (cartViewModel != null) {
                    // read cartViewModel.cartSettingLiveData
                    cartViewModelGetCartSettingLiveData = cartViewModel.getCartSetting();
                } else {
                    cartViewModelGetCartSettingLiveData = null;
                }
                // Observes the setting LiveData in slot 0, so later values come back as
                // onSettingChanged and bit 0x1.
                updateLiveDataRegistration(0, cartViewModelGetCartSettingLiveData);

                if (cartViewModelGetCartSettingLiveData != null) {
                    // read cartViewModel.cartSettingLiveData.value
                    setting = (ShopCartSettingInfo) cartViewModelGetCartSettingLiveData.getValue();
                } else {
                    setting = null;
                }

                // read setting == null
                if (setting == null) {
                    settingIsNull = 1;
                } else {
                    settingIsNull = 0;
                }
                // 0x100 in the local copy marks a non-null setting and gates reading its tabs
                // below.
                if (settingFlags != 0L) {
                    if (settingIsNull != 0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                settingIsNull = 0;
                setting = null;
            }
            long editModeFlags = dirtyFlags & 0x2aL;
            if (editModeFlags != 0L) {
                NonNullLiveData cartViewModelEditMode;
                if (cartViewModel != null) {
                    cartViewModelEditMode = cartViewModel.isEditMode();
                } else {
                    cartViewModelEditMode = null;
                }
                // Observes edit mode in slot 1, which feeds onEditModeChanged and bit 0x2.
                updateLiveDataRegistration(1, cartViewModelEditMode);

                // A missing view model, LiveData or value unboxes to false, which picks the second
                // label.
                boolean editMode = androidx.databinding.ViewDataBinding.safeUnbox(
                        cartViewModelEditMode != null ? (java.lang.Boolean) cartViewModelEditMode.getValue() : null);
                if (editModeFlags != 0L) {
                    if (editMode) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                titleStr = editMode ? "完成" : "編輯";
            } else {
                titleStr = null;
            }
        } else {
            settingIsNull = 0;
            titleStr = null;
            setting = null;
        }
        // read safeUnbox(isFromBuy123)
        boolean isFromBuyValue = (dirtyFlags & 0x30L) != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123) : false;

        int tabsIsNull;
        // Tabs are read only when the setting was non-null in this pass.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (setting != null) {
                // read setting.tabs
                tabs = setting.getTabs();
            }
            if (tabs == null) {
                tabsIsNull = 1;
            } else {
                tabsIsNull = 0;
            }
        } else {
            tabsIsNull = 0;
        }

        long tabsFlags = dirtyFlags & 0x29L;
        if (tabsFlags != 0L) {
            // A null setting counts as null tabs.
            if (settingIsNull != 0) {
                tabsIsNull = 1;
            }
            if (tabsFlags != 0L) {
                if (tabsIsNull != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            tabsIsNull = 0;
        }

        boolean tabsEmpty;
        // 0x400 is set only for a non-null tabs list, so isEmpty is never called on null.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (setting != null) {
                tabs = setting.getTabs();
            }
            if (tabs != null) {
                tabsEmpty = tabs.isEmpty();
            } else {
                tabsEmpty = false;
            }
        } else {
            tabsEmpty = false;
        }

        // The edit/done text is hidden when the setting has no tabs
        long visibilityFlags = dirtyFlags & 0x29L;
        // display starts true and takes the real emptiness only for a non-null list. A null
        // setting gives GONE, tabs of [a] give VISIBLE (0), and an empty list gives GONE.
        if (visibilityFlags != 0L) {
            if (tabsIsNull == 0) {
                display = tabsEmpty;
            }
            if (visibilityFlags != 0L) {
                if (display) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (display) {
                titleTextVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            BindAdapterKt.setThemeBackgroundColor(this.rootLayout, isFromBuyValue);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Mask 0x20 is the full-invalidate bit only, so the listener is attached on each full
            // invalidation and not on ordinary changes.
            this.backIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            // Same mask as the label computation, so titleStr here always holds the computed
            // label.
            TextViewBindingAdapter.setText(this.titleText, titleStr);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // Written on a full invalidate or a new title; a null title goes to the adapter
            // unchanged.
            TextViewBindingAdapter.setText(this.titleView, actionBarTitle);
        }
    }
}
