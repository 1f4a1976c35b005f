/*
 * Concrete binding for an order rating screen that extends OrderRatingBinding. A static table maps
 * forty view ids to slots 1–40. mapBindings fills a forty-one-slot array from the inflated tree,
 * with the root in slot 0. The private constructor casts those forty slots to their view types and
 * passes them to the base constructor in its own parameter order. No variables or observable
 * fields are declared, so the dirty flags only mark that a pass is due, and executeBindings clears
 * them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import de.hdodenhof.circleimageview.CircleImageView;

import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.WrapContentHeightViewPagerForOrderRating;

public class OrderRatingBinding2 extends OrderRatingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each put sends the view with that id to the given slot; every slot from 1 to 40 appears
        // once, and slot 0 is left for the root.
        sViewsWithIds.put(ResourceIds.resourceId2131362014, 1);
        sViewsWithIds.put(ResourceIds.resourceId2131362013, 2);
        sViewsWithIds.put(ResourceIds.resourceId2131362015, 3);
        sViewsWithIds.put(ResourceIds.resourceId2131365162, 4);
        sViewsWithIds.put(ResourceIds.resourceId2131364176, 5);
        sViewsWithIds.put(ResourceIds.resourceId2131362991, 6);
        sViewsWithIds.put(ResourceIds.resourceId2131364801, 7);
        sViewsWithIds.put(ResourceIds.resourceId2131362491, 8);
        sViewsWithIds.put(ResourceIds.resourceId2131362494, 9);
        sViewsWithIds.put(ResourceIds.resourceId2131362579, 10);
        sViewsWithIds.put(ResourceIds.resourceId2131362577, 11);
        sViewsWithIds.put(ResourceIds.resourceId2131362583, 12);
        sViewsWithIds.put(ResourceIds.resourceId2131362576, 13);
        sViewsWithIds.put(ResourceIds.resourceId2131363308, 14);
        sViewsWithIds.put(ResourceIds.resourceId2131363292, 15);
        // These six ids, in slots 16–21, are the same ones InfoRowBindingImpl maps to slots 1–6,
        // and here too the view types are ImageView, TextView, TextView, RelativeLayout, TextView
        // and TextView in that order.
        sViewsWithIds.put(ResourceIds.resourceId2131363282, 16);
        sViewsWithIds.put(ResourceIds.resourceId2131363295, 17);
        sViewsWithIds.put(ResourceIds.resourceId2131365064, 18);
        sViewsWithIds.put(ResourceIds.resourceId2131363297, 19);
        sViewsWithIds.put(ResourceIds.resourceId2131363299, 20);
        sViewsWithIds.put(ResourceIds.resourceId2131363296, 21);
        sViewsWithIds.put(ResourceIds.resourceId2131362155, 22);
        sViewsWithIds.put(ResourceIds.resourceId2131362156, 23);
        sViewsWithIds.put(ResourceIds.resourceId2131363300, 24);
        sViewsWithIds.put(ResourceIds.resourceId2131363166, 25);
        sViewsWithIds.put(ResourceIds.resourceId2131363541, 26);
        sViewsWithIds.put(ResourceIds.resourceId2131363540, 27);
        sViewsWithIds.put(ResourceIds.resourceId2131363537, 28);
        sViewsWithIds.put(ResourceIds.resourceId2131362437, 29);
        sViewsWithIds.put(ResourceIds.resourceId2131362436, 30);
        sViewsWithIds.put(ResourceIds.resourceId2131362435, 31);
        sViewsWithIds.put(ResourceIds.resourceId2131365519, 32);
        sViewsWithIds.put(ResourceIds.resourceId2131365518, 33);
        sViewsWithIds.put(ResourceIds.resourceId2131365516, 34);
        sViewsWithIds.put(ResourceIds.resourceId2131363652, 35);
        sViewsWithIds.put(ResourceIds.resourceId2131362434, 36);
        sViewsWithIds.put(ResourceIds.resourceId2131365520, 37);
        sViewsWithIds.put(ResourceIds.resourceId2131364173, 38);
        sViewsWithIds.put(ResourceIds.resourceId2131364169, 39);
        sViewsWithIds.put(ResourceIds.resourceId2131364174, 40);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderRatingBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Forty-one slots: the root plus the forty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private OrderRatingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, and each slot from 1 to
        // 40 is used exactly once; for example the first argument is the CircleImageView from slot
        // 2 and the last is the plain View from slot 37.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[22]
            , (TextView) bindings[23]
            , (RecyclerView) bindings[36]
            , (AutoResizeTextView) bindings[31]
            , (ImageView) bindings[30]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[10]
            , (WrapContentHeightViewPagerForOrderRating) bindings[12]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[25]
            , (ImageView) bindings[16]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[21]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[20]
            , (RecyclerView) bindings[24]
            , (RelativeLayout) bindings[14]
            , (AutoResizeTextView) bindings[28]
            , (ImageView) bindings[27]
            , (RelativeLayout) bindings[26]
            , (TextView) bindings[35]
            , (CircleImageView) bindings[39]
            , (RelativeLayout) bindings[38]
            , (TextView) bindings[40]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (AutoResizeTextView) bindings[34]
            , (ImageView) bindings[33]
            , (RelativeLayout) bindings[32]
            , (View) bindings[37]
            );
        // this.root is the field holding the slot-0 RelativeLayout, while the bare root below is
        // the View parameter, which setRootTag marks with this binding.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Starts the first pass: the flags go from all bits set to 0x1, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so only the single flag 0x1 remains.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because the field initializer sets every bit, and stays true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is ignored and true comes back for any id.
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
            // Clearing is the whole pass: no views are updated, and hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
