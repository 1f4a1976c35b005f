/*
 * Concrete binding for a RelativeLayout list row with twenty-eight mapped child views, including
 * SquareImageView, AutoResizeTextView, plain text views and nested Linear and Relative layouts.
 * The public constructor asks mapBindings for 29 slots, slot 0 for the root and slots 1 to 28 for
 * the ids in viewIds. It then passes the twenty-eight children to ListItemBindingBase in that
 * class's parameter order, which differs from slot order. The root is kept in a private field, and
 * no variables are bound, so after construction only the dirtyFlags rebind cycle runs.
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

import app.resources.ResourceIds;
import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.SquareImageView;

public class ListItemBinding extends ListItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run from 1 to 28 with none skipped or repeated. Each id must name a view of the
        // type cast at that index in the private constructor. For example, slot 4 must be a
        // SquareImageView, slot 5 an AutoResizeTextView and slot 1 an ImageView.
        viewIds.put(ResourceIds.resourceId2131365198, 1);
        viewIds.put(ResourceIds.resourceId2131363292, 2);
        viewIds.put(ResourceIds.resourceId2131364856, 3);
        viewIds.put(ResourceIds.resourceId2131362713, 4);
        viewIds.put(ResourceIds.resourceId2131363829, 5);
        viewIds.put(ResourceIds.resourceId2131365062, 6);
        viewIds.put(ResourceIds.resourceId2131364214, 7);
        viewIds.put(ResourceIds.resourceId2131364210, 8);
        viewIds.put(ResourceIds.resourceId2131361924, 9);
        viewIds.put(ResourceIds.resourceId2131364215, 10);
        viewIds.put(ResourceIds.resourceId2131365417, 11);
        viewIds.put(ResourceIds.resourceId2131362953, 12);
        viewIds.put(ResourceIds.resourceId2131362952, 13);
        viewIds.put(ResourceIds.resourceId2131362954, 14);
        viewIds.put(ResourceIds.resourceId2131362957, 15);
        viewIds.put(ResourceIds.resourceId2131362955, 16);
        viewIds.put(ResourceIds.resourceId2131362951, 17);
        viewIds.put(ResourceIds.resourceId2131362956, 18);
        viewIds.put(ResourceIds.resourceId2131364724, 19);
        viewIds.put(ResourceIds.resourceId2131364723, 20);
        viewIds.put(ResourceIds.resourceId2131364725, 21);
        viewIds.put(ResourceIds.resourceId2131364728, 22);
        viewIds.put(ResourceIds.resourceId2131364726, 23);
        viewIds.put(ResourceIds.resourceId2131364722, 24);
        viewIds.put(ResourceIds.resourceId2131364727, 25);
        viewIds.put(ResourceIds.resourceId2131364462, 26);
        viewIds.put(ResourceIds.resourceId2131364465, 27);
        viewIds.put(ResourceIds.resourceId2131364460, 28);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout relativeLayout;

    public ListItemBinding( @NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        // 29 covers slot 0 for the root plus the 28 ids. An index in viewIds at or above this
        // count would not fit the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewIds));
    }
    private ListItemBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The arguments follow ListItemBindingBase's parameters rather than slot numbers: slot 9
        // first, then 4, then 17, and so on, and every slot from 1 to 28 is used exactly once.
        // Swapping two indexes of different types throws ClassCastException. Swapping two of the
        // same type, such as two TextViews, compiles and runs but hands a field the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (SquareImageView) bindings[4]
            , (TextView) bindings[17]
            , (SquareImageView) bindings[13]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (AutoResizeTextView) bindings[5]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[28]
            , (RelativeLayout) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[24]
            , (SquareImageView) bindings[20]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[11]
            );
        // Slot 0 is not passed to ListItemBindingBase, so this field is the only reference this
        // class keeps to the root.
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which only resets dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock shared with invalidateAll and executeBindings, so it never sees
            // a half-finished update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
