/*
 * Binds an onboarding notification screen that embeds an alert layout through an include. It
 * forwards the isFromBuy123 flag to that nested binding and runs the nested binding's bind from
 * its own executeBindings. The included binding is observed as local field 0, so its changes set a
 * dirty bit here. invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to it,
 * keeping the parent and child in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.R;
import com.dradadex.projectx.databinding.ViewOnboardingNotificationAlertBinding;


public class OnboardingNotificationBinding extends ShopCartBottomBaseBinding {
    /**
     * 3 is the bindings array length: the root, the included alert binding and the background
     * view.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    private static final SparseIntArray VIEWS_WITH_IDS;
    // bit 1: included binding changed, bit 2: isFromBuy123 changed, bit 4: full rebind
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Within the root at slot 0, the included alert layout is placed at slot 1 of the bindings
        // array.
        INCLUDES.setIncludes(0, new String[]{"view_onboarding_notification_alert"}, new int[]{1}, new int[]{R.layout.view_onboarding_notification_alert});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.onboardingBackgroundView, 2);
    }

    private boolean onChangeIncludedBinding(ViewOnboardingNotificationAlertBinding binding, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, marks this binding dirty. Any
        // other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object binding, int fieldId) {
        // Local field 0 is the included binding, because the constructor declares one local field.
        // Any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedBinding((ViewOnboardingNotificationAlertBinding) binding, fieldId);
    }

    public OnboardingNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings uses INCLUDES to create the nested alert binding for slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private OnboardingNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is watched as local field 0.
        super(bindingComponent, root, 1, (View) bindings[2], (ViewOnboardingNotificationAlertBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces the isFromBuy123 value to be pushed again. The included binding is also
            // invalidated, so both redraw in full.
            this.mDirtyFlags = 4L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: a pending bind in the included binding also counts as pending
        // here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isFromBuy123 = this.isFromBuy123;
        // 6 is bit 2 or bit 4. For example, flags of 1 from an included-binding change alone skip
        // the push, but the nested bind below still runs.
        if ((6 & dirtyFlags) != 0) {
            this.includedBinding.setIsFromBuy123(isFromBuy123);
        }
        // Runs unconditionally, so the included binding applies its own pending changes in the
        // same pass as this one.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding.ShopCartBottomBaseBinding
    public void setIsFromBuy123(Boolean value) {
        this.isFromBuy123 = value;
        synchronized (this) {
            // Bit 2 makes the next executeBindings pass the new value to the included binding.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is recognised; any other id returns false.
        if (14 == variableId) {
            setIsFromBuy123((Boolean) variable);
            return true;
        }
        return false;
    }
}
