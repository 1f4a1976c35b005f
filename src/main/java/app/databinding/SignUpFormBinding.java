/*
 * Binds an input form: a ConstraintLayout root holding text fields, buttons, check boxes, images,
 * a LinearLayout and an included LiveVideoRowBinding. All of these except the root and the include
 * are handed to EditFormBinding. mapBindings fills a 24-slot array; slots 3 to 23 are located
 * through viewIdMap, while slots 0, 1 and 2 have no key there. The private constructor passes 22
 * views to super, clears view tags, binds the include, registers the binding on the root and
 * requests a first rebind. No variable or observable field is bound, so executeBindings only
 * resets pendingFlags.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;

public class SignUpFormBinding extends EditFormBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long pendingFlags = -1;
    private final ConstraintLayout rootLayout;
    private final LiveVideoRowBinding includedBinding;

    static {
        viewIdMap.put(ResourceIds.resourceId2131362770, 3);
        viewIdMap.put(ResourceIds.resourceId2131364445, 4);
        viewIdMap.put(ResourceIds.resourceId2131362480, 5);
        // R.id.inputFieldId maps to slot 6, which is the second argument to super and the first
        // EditText there.
        viewIdMap.put(R.id.inputFieldId, 6);
        viewIdMap.put(ResourceIds.resourceId2131362772, 7);
        viewIdMap.put(ResourceIds.resourceId2131364063, 8);
        viewIdMap.put(ResourceIds.resourceId2131364448, 9);
        viewIdMap.put(ResourceIds.resourceId2131365122, 10);
        viewIdMap.put(ResourceIds.resourceId2131364442, 11);
        viewIdMap.put(ResourceIds.resourceId2131364225, 12);
        viewIdMap.put(ResourceIds.resourceId2131365017, 13);
        viewIdMap.put(ResourceIds.resourceId2131363877, 14);
        viewIdMap.put(ResourceIds.resourceId2131365475, 15);
        viewIdMap.put(ResourceIds.resourceId2131363659, 16);
        viewIdMap.put(ResourceIds.resourceId2131363664, 17);
        viewIdMap.put(ResourceIds.resourceId2131362920, 18);
        viewIdMap.put(ResourceIds.resourceId2131362918, 19);
        viewIdMap.put(ResourceIds.resourceId2131364064, 20);
        viewIdMap.put(ResourceIds.resourceId2131364066, 21);
        viewIdMap.put(ResourceIds.resourceId2131365476, 22);
        viewIdMap.put(ResourceIds.resourceId2131362771, 23);
    }

    public SignUpFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewIdMap));
    }

    private SignUpFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order; for example, slot 5 is the first argument and
        // slot 23 the fourth. Every slot from 3 to 23, plus slot 1, appears exactly once, 22 views
        // in all. An id added to viewIdMap therefore reaches no field unless it is also passed
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            
            , (android.widget.LinearLayout) bindings[1]
            
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.EditText) bindings[4]
            
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[15]
            
            , (android.view.View) bindings[22]
            );
        
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object _binding_2 = bindings[2];
        // Slot 2 is not keyed in viewIdMap and may be null, in which case includedBinding stays
        // null.
        includedBinding = (_binding_2 != null) ? LiveVideoRowBinding.bind((android.view.View)_binding_2) : null;
        // Like the root, this inherited view has its tag cleared once mapping is done.
        this.actionButtonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is raised under the lock, but requestRebind is called after the lock is
        // released, so it never runs while this object is held.
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }
}
