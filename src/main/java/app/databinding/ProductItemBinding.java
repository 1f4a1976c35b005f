/*
 * Binds a layout with no variables. The constructor maps twelve slots, passes them to
 * ProfileCardBinding and invalidates, and executeBindings only clears the dirty flag. A single bit
 * tracks pending work, read and written under this object's monitor.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


import kuo.android.app.view.AutoResizeTextView;

public class ProductItemBinding extends ProfileCardBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_price, 1);
        sViewsWithIds.put(R.id.media_layout, 2);
        sViewsWithIds.put(R.id.media_view, 3);
        sViewsWithIds.put(R.id.favorite, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tagContainer, 6);
        sViewsWithIds.put(R.id.countIndicator, 7);
        sViewsWithIds.put(R.id.menu_base, 8);
        sViewsWithIds.put(R.id.contentText, 9);
        sViewsWithIds.put(R.id.subTitle, 10);
        // Eleven ids fill slots 1 to 11; slot 0 is the ConstraintLayout root, giving the twelve
        // slots mapped below.
        sViewsWithIds.put(R.id.count, 11);
    }

    private long dirtyFlags = -1L;

    public ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view)
    {
        this (bindingComponent, view, mapBindings (bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding (androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects)
    {
        // Each slot is cast to the type the base constructor expects; the R.id.count view in slot
        // 11 is passed as a plain View, and the root in slot 0 goes in as the ConstraintLayout
        // argument.
        super(bindingComponent, view, 0
                , (TextView) objects[9]
                , (ImageView) objects[4]
                , (View) objects[11]
                , (TextView) objects[7]
                , (RelativeLayout) objects[1]
                , (ImageView) objects[3]
                , (RelativeLayout) objects[2]
                , (AutoResizeTextView) objects[5]
                , (TextView) objects[8]
                , (TextView) objects[10]
                , (ConstraintLayout) objects[0]
                , (LinearLayout) objects[6]
        );

        // card is set by the base constructor; its tag is cleared before setRootTag records this
        // binding on the root.
        this.card.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized(this)
        {
           dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Reading inside the lock keeps the check consistent with invalidateAll and
            // executeBindings, which write the flag under the same monitor.
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)
    {
        // Accepts every id and stores nothing.
        return true;
    }

    protected boolean onFieldChange (int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    protected void executeBindings()
    {
        synchronized(this)
        {
            this.dirtyFlags = 0;
        }
    }
}
