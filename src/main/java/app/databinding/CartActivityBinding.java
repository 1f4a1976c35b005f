/*
 * Binds a cart screen to a CartViewModel and a ProjectXInitializedManager. The setters and
 * LiveData observers set dirty bits, and executeBindings reads only the sources whose bits are
 * set, then pushes the title, the view model and the Buy123 flag into two included child bindings
 * and toggles a container's visibility. The cart-setting and title LiveData are observed as local
 * fields 0 and 1 and the two child bindings as fields 2 and 3, with onFieldChange routing each
 * change to a dirty bit. Children are executed at the end of each pass, counted in
 * hasPendingBindings, invalidated with the parent and given the same lifecycle owner.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;


import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.model.ShopCartSettingInfo;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

import kuo.android.app.page.cart.CartViewModel;

public class CartActivityBinding extends MainTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Bits: 0x1 cart-setting LiveData changed, 0x2 title LiveData changed, 0x4 and 0x8 the
     * included bindings changed, 0x10 manager set, 0x20 view model set, 0x40 full invalidation; -1
     * keeps everything pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both layouts are included at the root (index 0) and land in slots 2 and 3; with the
        // tagged container in slot 1 and the three id-mapped views in slots 4 to 6 this fills the
        // seven slots passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"view_actionbar_cartactivity", "activity_cart_empty_view"}, new int[]{2, 3}, new int[]{R.layout.view_actionbar_cartactivity, R.layout.activity_cart_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.cartPager, 5);
        sViewsWithIds.put(R.id.fromBuy123Id, 6);
    }

    public CartActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private boolean onChangeActionBar(ActivityToolbarBinding actionBar, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and leaves the flags
        // alone, and the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFromBuy123Binding(FromBuy123Binding fromBuy123Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartSetting(MutableLiveData cartSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelTitle(MutableLiveData viewmodelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int viewmodelCartSettingLiveDataIsNullViewVISIBLEViewGONE = 0;
        String viewmodelTitleGetValue = null;
        boolean initializedManagerIsFromBuy123 = false;
        ProjectXInitializedManager initializedManager = mInitializedManager;
        LiveData viewmodelTitle = null;
        boolean viewmodelCartSettingLiveDataIsNull = false;
        CartViewModel viewModel = mViewModel;
        LiveData viewmodelCartSettingLiveData = null;

        // 0x50 is manager-set or invalidate-all; with no manager the flag stays false, so both
        // children are given false.
        if ((dirtyFlags & 0x50L) != 0) {


            if (initializedManager != null) {
                // read initializedManager.isFromBuy123()
                initializedManagerIsFromBuy123 = initializedManager.isFromBuy123();
            }
        }
        // 0x63 groups every bit that can change either LiveData read: the two LiveData bits,
        // view-model-set and invalidate-all.
        if ((dirtyFlags & 0x63L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCartSetting()
                    viewmodelCartSettingLiveData = viewModel.getCartSetting();
                }
                // Registering on each pass makes local field 0 follow whichever LiveData the
                // current view model returns, so swapping the view model moves the observer to the
                // new LiveData.
                updateLiveDataRegistration(0, viewmodelCartSettingLiveData);


                // read viewModel.getCartSetting().getValue()
                ShopCartSettingInfo viewmodelCartSettingLiveDataGetValue = null;
                if (viewmodelCartSettingLiveData != null) {
                    viewmodelCartSettingLiveDataGetValue = (ShopCartSettingInfo) viewmodelCartSettingLiveData.getValue();
                }

                // read viewModel.getCartSetting().getValue() == null
                viewmodelCartSettingLiveDataIsNull = viewmodelCartSettingLiveDataGetValue == null;
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewmodelCartSettingLiveDataIsNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.getCartSetting().getValue() == null ? View.GONE : View.VISIBLE
                viewmodelCartSettingLiveDataIsNullViewVISIBLEViewGONE = ((viewmodelCartSettingLiveDataIsNull) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewmodelTitle = viewModel.getTitle();
                }
                // Title is observed as local field 1; a null view model or a LiveData with no
                // value leaves the title null.
                updateLiveDataRegistration(1, viewmodelTitle);


                // read viewModel.getTitle().getValue()
                if (viewmodelTitle != null) {
                    viewmodelTitleGetValue = (String) viewmodelTitle.getValue();
                }
            }
        }

        // Example: after setViewModel only bit 0x20 is set, so this block and both LiveData blocks
        // run while the 0x50 block is skipped and the children keep their previous flag.
        if ((dirtyFlags & 0x60L) != 0) {

            this.actionBar.setCartViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.actionBar.setActionBarTitle(viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.actionBar.setIsFromBuy123(initializedManagerIsFromBuy123);
            this.mboundView3.setIsFromBuy123(initializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView1.setVisibility(viewmodelCartSettingLiveDataIsNullViewVISIBLEViewGONE);
        }
        // Runs the children's pending work, including the values just handed to them, in this same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(actionBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since this binding
        // drives them.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit, which every mask in executeBindings includes, so the
            // next pass rereads all sources and updates every view.
            mDirtyFlags = 0x40L;
        }
        actionBar.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    private CartActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (ActivityToolbarBinding) bindings[2]
                , (FromBuy123Binding) bindings[3]
                , (FragmentContainerView) bindings[6]
                , (TabLayout) bindings[4]
                , (ViewPager2) bindings[5]
        );
        // Marks this binding as the container of each include, so rebind requests from the
        // included bindings are routed through this one.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 33 sets the manager and id 43 the view model; anything else returns false.
        if (33 == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        } else if (43 == variableId) {
            setViewModel((CartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager InitializedManager) {
        this.mInitializedManager = InitializedManager;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Setting the manager alone triggers only the 0x50 work, so the title and visibility are
        // not reread.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two LiveData registered in executeBindings and 2 and 3
        // carry the included bindings; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeCartSetting((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewmodelTitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangeActionBar((ActivityToolbarBinding) object, fieldId);
            case 3:
                return onChangeFromBuy123Binding((FromBuy123Binding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData observers deliver values only while there is a lifecycle owner, so the children
        // get the same owner to observe their own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }
}
