/*
 * Keeps the receiver name, phone and address inputs of a checkout form, and the theme of its
 * confirm button, in step with a CheckOutViewModel and a ProjectXInitializedManager. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes those bits, reads the view model's receivePersonalInfo value, and for each field
 * that is null or empty falls back to the matching field of userInfo's default address. A
 * non-empty name equal to the default_cvs_receive_name string is replaced the same way. The two
 * LiveData sources are observed through local field slots 0 (userInfo) and 1
 * (receivePersonalInfo).
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.checkout.UserInfoDataBindData;
import com.dradadex.projectx.model.DefaultAddress;
import com.dradadex.projectx.model.UserInfo;
import com.dradadex.projectx.utils.BindAdapterKt;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.utils.SingleLiveEvent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentCheckoutCvsReceiverInfoBindingImpl extends FragmentCheckoutCvsReceiverInfoBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array. Slots 5 to 21 hold views found by id,
     * which leaves slots 0 to 4 for the root and the other bound views, for 22 entries in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.same_checkbox_layout, 5);
        sViewsWithIds.put(R.id.same_checkbox, 6);
        sViewsWithIds.put(R.id.checkout_receiver_info_title, 7);
        sViewsWithIds.put(R.id.receiver_name_title, 8);
        sViewsWithIds.put(R.id.receiver_name_hint, 9);
        sViewsWithIds.put(R.id.receiver_phone_title, 10);
        sViewsWithIds.put(R.id.receiver_phone_hint, 11);
        sViewsWithIds.put(R.id.cvs_cod_layout, 12);
        sViewsWithIds.put(R.id.cvs_cod_add_btn, 13);
        sViewsWithIds.put(R.id.checkout_cvs_cod_text, 14);
        sViewsWithIds.put(R.id.rv_cvs_cod_history, 15);
        sViewsWithIds.put(R.id.receiver_address_info_layout, 16);
        sViewsWithIds.put(R.id.checkout_receiver_city, 17);
        sViewsWithIds.put(R.id.checkout_receiver_area, 18);
        sViewsWithIds.put(R.id.receiver_address_title, 19);
        sViewsWithIds.put(R.id.receiver_address_hint, 20);
        sViewsWithIds.put(R.id.receiver_hint, 21);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    /**
     * Bit set of pending work, read and written only inside synchronized(this): 0x1 means userInfo
     * changed, 0x2 receivePersonalInfo changed, 0x4 manager set, 0x8 view model set and 0x10 full
     * invalidate. executeBindings adds higher bits only to its local copy.
     */
    private long mDirtyFlags;

    public FragmentCheckoutCvsReceiverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutCvsReceiverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching the two LiveData sources handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        // Starts with every bit set, but invalidateAll below replaces this with 0x10 before any
        // binding runs.
        this.mDirtyFlags = -1;
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tags on the root and the four bound views once mapBindings has used them to
        // find those views.
        this.scrollView.setTag(null);
        this.okBtn.setTag(null);
        this.receiverAddressInput.setTag(null);
        this.receiverNameInput.setTag(null);
        this.receiverPhoneInput.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first binding pass, in which every block of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x10 alone is enough because both group masks
                // in executeBindings (0x14 and 0x1b) include it, and the per-field bits are
                // derived again from the data.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than the two variables of this layout, so callers can tell
        // the variable was not applied.
        boolean variableSet = true;
        if (BR.ProjectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        // The field is written before the lock is taken. Bit 0x4 limits the next pass to the
        // button theme block (mask 0x14).
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ProjectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckOutViewModel ViewModel) {
        // Setting the view model marks 0x8, which is in mask 0x1b. The next pass therefore
        // re-reads receivePersonalInfo, reads userInfo as needed, and re-registers the observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids passed to updateLiveDataRegistration: 0 for userInfo and 1
        // for receivePersonalInfo. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((SingleLiveEvent<UserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelReceivePersonalInfo((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty and returns true; any other
     * property id is ignored.
     */
    private boolean onChangeViewModelUserInfo(SingleLiveEvent<UserInfo> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, using bit 0x2 for receivePersonalInfo.
     */
    private boolean onChangeViewModelReceivePersonalInfo(MutableLiveData ViewModelReceivePersonalInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. Changes that arrive while views are
        // being updated then set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectXInitializedManager mProjectXInitializedManager = this.mProjectXInitializedManager;
        CheckOutViewModel mViewModel = this.mViewModel;
        boolean isFromBuy123 = false;
        // Starts true so that an empty name keeps it true; only a non-empty name can turn it
        // false.
        boolean useDefaultReceiverName = true;
        boolean viewModelReceivePersonalInfoGetValueNameEqualsDefaultCvsReceiveName = false;
        boolean viewModelReceivePersonalInfoGetValuePhoneIsEmptyPhoneIsEmpty = false;
        boolean viewModelReceivePersonalInfoGetValueAddressIsEmptyAddressIsEmpty = false;
        boolean viewModelReceivePersonalInfoGetValueNameIsEmptyNameIsEmpty = false;
        java.lang.String viewModelReceivePersonalInfoGetValuePhone = null;
        java.lang.String viewModelReceivePersonalInfoGetValueAddress = null;
        java.lang.String viewModelReceivePersonalInfoGetValueName = null;
        LiveData viewModelUserInfo = null;
        UserInfo viewModelUserInfoGetValue = null;
        DefaultAddress viewModelUserInfoGetValueDefaultAddress = null;
        java.lang.String viewModelUserInfoGetValueDefaultAddressReceiverAddress = null;
        java.lang.String viewModelUserInfoGetValueDefaultAddressReceiverPhone = null;
        java.lang.String viewModelUserInfoGetValueDefaultAddressReceiverName = null;

        // Mask 0x14 means the manager was set or everything was invalidated. With no manager,
        // isFromBuy123 stays false.
        if ((dirtyFlags & 0x14L) != 0) {
            if (mProjectXInitializedManager != null) {
                isFromBuy123 = mProjectXInitializedManager.isFromBuy123();
            }
        }
        // Mask 0x1b covers a userInfo change, a receivePersonalInfo change, a view model set and a
        // full invalidate. A manager-only change (0x4) skips all text work.
        if ((dirtyFlags & 0x1bL) != 0) {
            LiveData viewModelReceivePersonalInfo = null;
            if (mViewModel != null) {
                // read ViewModel.receivePersonalInfo()
                viewModelReceivePersonalInfo = mViewModel.getReceivePersonalInfo();
            }
            // Moves the slot 1 observer to the current LiveData, or drops it when the view model
            // or its LiveData is null.
            updateLiveDataRegistration(1, viewModelReceivePersonalInfo);

            UserInfoDataBindData viewModelReceivePersonalInfoGetValue = null;
            if (viewModelReceivePersonalInfo != null) {
                // read ViewModel.receivePersonalInfo().getValue()
                viewModelReceivePersonalInfoGetValue = (UserInfoDataBindData) viewModelReceivePersonalInfo.getValue();
            }

            if (viewModelReceivePersonalInfoGetValue != null) {
                // read ViewModel.receivePersonalInfo().getValue().phone
                viewModelReceivePersonalInfoGetValuePhone = viewModelReceivePersonalInfoGetValue.getPhone();
                // read ViewModel.receivePersonalInfo().getValue().address
                viewModelReceivePersonalInfoGetValueAddress = viewModelReceivePersonalInfoGetValue.getAddress();
                // read ViewModel.receivePersonalInfo().getValue().name
                viewModelReceivePersonalInfoGetValueName = viewModelReceivePersonalInfoGetValue.getName();
            }

            // Null and empty strings count the same. With no receivePersonalInfo value, all three
            // flags end up true.
            viewModelReceivePersonalInfoGetValuePhoneIsEmptyPhoneIsEmpty = viewModelReceivePersonalInfoGetValuePhone == null || viewModelReceivePersonalInfoGetValuePhone.isEmpty();
            viewModelReceivePersonalInfoGetValueAddressIsEmptyAddressIsEmpty = viewModelReceivePersonalInfoGetValueAddress == null || viewModelReceivePersonalInfoGetValueAddress.isEmpty();
            viewModelReceivePersonalInfoGetValueNameIsEmptyNameIsEmpty = viewModelReceivePersonalInfoGetValueName == null || viewModelReceivePersonalInfoGetValueName.isEmpty();

            // Each field sets exactly one bit of its pair in the local copy: phone 0x800/0x1000,
            // address 0x80/0x100, name 0x200/0x400. Later steps test these bits to choose
            // fallbacks. Example: name "", phone "A" and address "" set 0x400, 0x800 and 0x100.
            if(viewModelReceivePersonalInfoGetValuePhoneIsEmptyPhoneIsEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if(viewModelReceivePersonalInfoGetValueAddressIsEmptyAddressIsEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if(viewModelReceivePersonalInfoGetValueNameIsEmptyNameIsEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // Mask 0x1100 means the address or the phone is empty. Only then, at this step, is
        // userInfo's default address read and slot 0 observed.
        if ((dirtyFlags & 0x1100L) != 0) {

                if (mViewModel != null) {
                    // read ViewModel.userInfo
                    viewModelUserInfo = mViewModel.getUserInfo();
                }
            updateLiveDataRegistration(0, viewModelUserInfo);


            if (viewModelUserInfo != null) {
                // read ViewModel.userInfo.getValue()
                viewModelUserInfoGetValue = (UserInfo) viewModelUserInfo.getValue();
            }


            // A null userInfo value or default address leaves every fallback null, so the matching
            // input is then cleared.
            if (viewModelUserInfoGetValue != null) {
                // read ViewModel.userInfo.getValue().defaultAddress
                viewModelUserInfoGetValueDefaultAddress = viewModelUserInfoGetValue.getDefaultAddress();
            }

            // read ViewModel.userInfo.getValue().defaultAddress.receiverAddress
            if ((dirtyFlags & 0x100L) != 0 && viewModelUserInfoGetValueDefaultAddress != null) {
                // Reached only for an empty address (0x100); the phone fallback below likewise
                // needs 0x1000.
                viewModelUserInfoGetValueDefaultAddressReceiverAddress = viewModelUserInfoGetValueDefaultAddress.getReceiverAddress();
            }
            // read ViewModel.userInfo.getValue().defaultAddress.receiverPhone
            if ((dirtyFlags & 0x1000L) != 0 && viewModelUserInfoGetValueDefaultAddress != null) {
                viewModelUserInfoGetValueDefaultAddressReceiverPhone = viewModelUserInfoGetValueDefaultAddress.getReceiverPhone();
            }
        }
        // Bit 0x200 means the name is non-empty. Only then is it compared with the
        // default_cvs_receive_name string, looked up through receiverNameInput's resources.
        if ((dirtyFlags & 0x200L) != 0 && viewModelReceivePersonalInfoGetValueName != null) {
            // read ViewModel.receivePersonalInfo().getValue().name.equals(@string/default_cvs_receive_name)
            viewModelReceivePersonalInfoGetValueNameEqualsDefaultCvsReceiveName = viewModelReceivePersonalInfoGetValueName.equals(this.receiverNameInput.getResources().getString(R.string.default_cvs_receive_name));
        }
        // Example: a name of "" keeps useDefaultReceiverName true and sets 0x40. A name "B" that
        // differs from the default string sets it false and sets 0x20. A name equal to the default
        // string sets it true.
        if ((dirtyFlags & 0x1bL) != 0) {
                // empty personal info falls back to the values of the user's default address
                if(viewModelReceivePersonalInfoGetValueAddressIsEmptyAddressIsEmpty) {
                    viewModelReceivePersonalInfoGetValueAddress = viewModelUserInfoGetValueDefaultAddressReceiverAddress;
                }
                if(!viewModelReceivePersonalInfoGetValueNameIsEmptyNameIsEmpty) {
                    useDefaultReceiverName = viewModelReceivePersonalInfoGetValueNameEqualsDefaultCvsReceiveName;
                }
                if(viewModelReceivePersonalInfoGetValuePhoneIsEmptyPhoneIsEmpty) {
                    viewModelReceivePersonalInfoGetValuePhone = viewModelUserInfoGetValueDefaultAddressReceiverPhone;
                }
                if(useDefaultReceiverName) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        else {
            // Reached when only 0x4 is dirty. These values go unused, because the text writes
            // below also need mask 0x1b.
            useDefaultReceiverName = false;
            viewModelReceivePersonalInfoGetValuePhone = null;
            viewModelReceivePersonalInfoGetValueAddress = null;
        }

        // Bit 0x40 means the name comes from the default address. userInfo is read again here,
        // since the 0x1100 step may have skipped it, and slot 0 is re-registered.
        if ((dirtyFlags & 0x40L) != 0) {

                if (mViewModel != null) {
                    // read ViewModel.userInfo
                    viewModelUserInfo = mViewModel.getUserInfo();
                }
            updateLiveDataRegistration(0, viewModelUserInfo);


            if (viewModelUserInfo != null) {
                // read ViewModel.userInfo.getValue()
                viewModelUserInfoGetValue = (UserInfo) viewModelUserInfo.getValue();
            }


            if (viewModelUserInfoGetValue != null) {
                // read ViewModel.userInfo.getValue().defaultAddress
                viewModelUserInfoGetValueDefaultAddress = viewModelUserInfoGetValue.getDefaultAddress();
            }


            if (viewModelUserInfoGetValueDefaultAddress != null) {
                // read ViewModel.userInfo.getValue().defaultAddress.receiverName
                viewModelUserInfoGetValueDefaultAddressReceiverName = viewModelUserInfoGetValueDefaultAddress.getReceiverName();
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
                // Replaces the name with the default address receiver name, which is null when
                // userInfo or its default address is missing.
                if (useDefaultReceiverName) {
                    viewModelReceivePersonalInfoGetValueName = viewModelUserInfoGetValueDefaultAddressReceiverName;
                }
        }
        else {
            viewModelReceivePersonalInfoGetValueName = null;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Passes the flag to the shared adapter that themes okBtn.
            com.dradadex.projectx.utils.BindAdapterKt.setBtnThemeBackground(this.okBtn, isFromBuy123);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // All three inputs are written together whenever mask 0x1b is dirty, even if only one
            // source changed.
            TextViewBindingAdapter.setText(this.receiverAddressInput, viewModelReceivePersonalInfoGetValueAddress);
            TextViewBindingAdapter.setText(this.receiverNameInput, viewModelReceivePersonalInfoGetValueName);
            TextViewBindingAdapter.setText(this.receiverPhoneInput, viewModelReceivePersonalInfoGetValuePhone);
        }
    }
}
