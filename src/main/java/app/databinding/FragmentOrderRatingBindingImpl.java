/*
 * Concrete binding for the order-rating layout that finds every view once by id and hands them to
 * the base constructor. The static viewIdMap gives each view id an index in the array that
 * mapBindings fills, with the root at index 0. The private constructor then casts each slot to its
 * field type. There are no variables, so the dirty-flag methods only track whether the first bind
 * pass has run: invalidateAll marks it pending and executeBindings clears it.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import de.hdodenhof.circleimageview.CircleImageView;

import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.WrapContentHeightViewPagerForOrderRating;

public class FragmentOrderRatingBindingImpl extends app.databinding.FragmentOrderRatingBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and resolves only plain
     * views.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // View ids mapped to their index in the bindings array
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Indices run from 1 to 35 without gaps; with index 0 for the root, that gives the array
        // size 36 passed to mapBindings. Adding an id needs a new unused index and a larger size.
        viewIdMap.put(R.id.headerLayout, 1);
        viewIdMap.put(R.id.avatarImage, 2);
        viewIdMap.put(R.id.nameText, 3);
        viewIdMap.put(R.id.priceUnitText, 4);
        viewIdMap.put(R.id.actionText, 5);
        viewIdMap.put(R.id.pageText, 6);
        viewIdMap.put(R.id.actionIcon, 7);
        viewIdMap.put(R.id.dateLayout, 8);
        viewIdMap.put(R.id.dateText, 9);
        viewIdMap.put(R.id.tagIcon, 10);
        viewIdMap.put(R.id.tagLayout, 11);
        viewIdMap.put(R.id.photoPager, 12);
        viewIdMap.put(R.id.timeText, 13);
        viewIdMap.put(R.id.footerLayout, 14);
        viewIdMap.put(R.id.starLayout, 15);
        viewIdMap.put(R.id.starIcon, 16);
        viewIdMap.put(R.id.starText, 17);
        viewIdMap.put(R.id.priceText, 18);
        viewIdMap.put(R.id.totalLayout, 19);
        viewIdMap.put(R.id.emptyText, 20);
        viewIdMap.put(R.id.totalText, 21);
        viewIdMap.put(R.id.ratingLayout, 22);
        viewIdMap.put(R.id.ratingText, 23);
        viewIdMap.put(R.id.itemList, 24);
        viewIdMap.put(R.id.dotsLayout, 25);
        viewIdMap.put(R.id.actionLayout, 26);
        viewIdMap.put(R.id.footerIcon, 27);
        // Slots 28 and 29 are the ones the constructor hands to footerText and photoLayout.
        viewIdMap.put(R.id.labelText, 28);
        viewIdMap.put(R.id.mainLayout, 29);
        viewIdMap.put(R.id.photoImage, 30);
        viewIdMap.put(R.id.commentText, 31);
        viewIdMap.put(R.id.priceLayout, 32);
        viewIdMap.put(R.id.priceIcon, 33);
        viewIdMap.put(R.id.priceValueText, 34);
        viewIdMap.put(R.id.dividerView, 35);
    }
    /**
     * Starts as -1 with all bits set, so hasPendingBindings is true even before invalidateAll runs
     * in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public FragmentOrderRatingBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, viewIdMap));
    }

    private FragmentOrderRatingBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are cast by position to match the base constructor's parameter order, not the
        // order of the map. A view whose class doesn't match its cast throws ClassCastException
        // here. localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0, (CircleImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3],
                (RelativeLayout) bindings[22], (TextView) bindings[23], (AutoResizeTextView) bindings[31],
                (ImageView) bindings[30], (RelativeLayout) bindings[29], (RelativeLayout) bindings[8],
                (TextView) bindings[9], (TextView) bindings[13], (RelativeLayout) bindings[11], (ImageView) bindings[10],
                (WrapContentHeightViewPagerForOrderRating) bindings[12], (TextView) bindings[6], (LinearLayout) bindings[25],
                (ImageView) bindings[16], (RelativeLayout) bindings[15], (TextView) bindings[17], (TextView) bindings[21],
                (RelativeLayout) bindings[19], (TextView) bindings[20], (RecyclerView) bindings[24],
                (RelativeLayout) bindings[14], (AutoResizeTextView) bindings[28], (ImageView) bindings[27],
                (RelativeLayout) bindings[26], (TextView) bindings[5], (ImageView) bindings[7], (TextView) bindings[18],
                (TextView) bindings[4], (AutoResizeTextView) bindings[34], (ImageView) bindings[33],
                (RelativeLayout) bindings[32], (View) bindings[35]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view so it can
        // later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first executeBindings pass.
        invalidateAll();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
