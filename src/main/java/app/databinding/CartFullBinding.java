/*
 * Binds a layout that has no variables. The constructor maps fourteen slots, hands twelve of them
 * to CartListBinding, binds the included view in slot 1 with LiveVideoRowBinding and then
 * invalidates. With nothing to observe or set, executeBindings only clears the dirty flags, so
 * each rebind just marks the binding as up to date.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import de.hdodenhof.circleimageview.CircleImageView;

public class CartFullBinding extends CartListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemList, 2);
        sViewsWithIds.put(R.id.itemsCount, 3);
        sViewsWithIds.put(R.id.dashboardLabel, 4);
        sViewsWithIds.put(R.id.dashboard, 5);
        sViewsWithIds.put(R.id.followLabel, 6);
        sViewsWithIds.put(R.id.priceLayout, 7);
        sViewsWithIds.put(R.id.priceTitle, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.timeRemainsTitle, 10);
        sViewsWithIds.put(R.id.timeRemains, 11);
        sViewsWithIds.put(R.id.countTitle, 12);
        // Slot 0 is the root and slot 1 has no id here; both are found through the layout's
        // binding tags.
        sViewsWithIds.put(R.id.countIcon, 13);
    }

    // views
    private final LiveVideoRowBinding toolbarBinding;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CartFullBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit; it just marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private CartFullBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base receives views by slot, not by matching names: avatar is the
        // R.id.dashboardLabel view, searchInput R.id.dashboard, footer R.id.itemsCount, titleText
        // R.id.followLabel, secondaryAvatar R.id.priceTitle, subtitleText R.id.countTitle,
        // badgeIcon R.id.timeRemains, countText R.id.countIcon and actionText
        // R.id.timeRemainsTitle.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (CircleImageView) bindings[4]
                , (EditText) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (CircleImageView) bindings[8]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[13]
                , (TextView) bindings[10]
        );
        Object toolbarObj = bindings[1];
        // A missing slot-1 view leaves the field null instead of failing, so the layout may omit
        // that view.
        this.toolbarBinding = (toolbarObj != null) ? LiveVideoRowBinding.bind((View) toolbarObj) : null;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for every id without storing anything, as this binding holds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
