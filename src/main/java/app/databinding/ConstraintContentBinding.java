/*
 * Concrete binding over a ConstraintLayout root with twenty mapped child views: text views, image
 * views, a CardView, a Barrier and several Linear, Relative and Constraint layouts. The public
 * constructor calls mapBindings with 21 slots, slot 0 for the root and slots 1 to 20 for the ids
 * registered in viewIds. It then hands the child views to ConstraintContentBindingBase in that
 * class's parameter order. No variables are bound, so after construction the rebind cycle only
 * sets and clears dirtyFlags.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ConstraintContentBinding extends ConstraintContentBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each R.id is given one slot index. The indexes run from 1 to 20 with none skipped or
        // repeated, and each must stay below the 21 passed to mapBindings or it would not fit the
        // array.
        viewIds.put(R.id.contentImageContainer, 1);
        viewIds.put(R.id.contentImage, 2);
        viewIds.put(R.id.contentCard, 3);
        viewIds.put(R.id.contentCardImage, 4);
        viewIds.put(R.id.contentCardTextContainer, 5);
        viewIds.put(R.id.contentTextContainer, 6);
        viewIds.put(R.id.contentTitleText, 7);
        viewIds.put(R.id.contentDetailLayout, 8);
        viewIds.put(R.id.contentSubtitleText, 9);
        viewIds.put(R.id.contentDescriptionText, 10);
        viewIds.put(R.id.contentIcon, 11);
        viewIds.put(R.id.contentBarrier, 12);
        viewIds.put(R.id.contentBadgeText, 13);
        viewIds.put(R.id.contentInfoContainer, 14);
        viewIds.put(R.id.contentFooterLayout, 15);
        viewIds.put(R.id.contentPriceText, 16);
        viewIds.put(R.id.contentNoteText, 17);
        viewIds.put(R.id.contentActionLayout, 18);
        viewIds.put(R.id.contentActionText, 19);
        viewIds.put(R.id.contentBottomContainer, 20);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout constraintLayout;

    public ConstraintContentBinding( @NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        // 21 is the array size: slot 0 for the root plus the twenty ids above. Adding an id to
        // viewIds requires raising this count to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
    }
    private ConstraintContentBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. The first is slot 12, which
        // viewIds fills from R.id.contentBarrier, and the second is slot 15
        // (contentFooterLayout). A cast to the wrong widget type throws ClassCastException. An id
        // missing from the inflated tree leaves its slot null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[20]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            , (CardView) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[19]
            , (RelativeLayout) bindings[18]
            , (AppCompatImageView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (AppCompatTextView) bindings[13]
            );
        // Slot 0 holds the root layout. It is not passed to the superclass, so this field is the
        // only place it is kept, and setTag(null) removes the mapping tag it carried.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, and hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because nothing is bound, and any nonzero value means a
                // rebind is pending.
                dirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings instead of running it at once, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
