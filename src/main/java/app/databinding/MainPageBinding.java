/*
 * Binds the main page, which has no binding expressions. It maps twelve id-mapped views plus a
 * toolbar wrapped in LiveVideoRowBinding into the base-class fields. A dirty flag set by
 * invalidateAll makes hasPendingBindings report a pending bind. executeBindings only resets that
 * flag.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;


public class MainPageBinding extends CartLayoutBaseBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        // Slot 1 is the toolbar view, which the constructor wraps in a nested binding. The other
        // slots hold plain views, and slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.mainPageToolbar, 1);
        VIEWS_WITH_IDS.put(R.id.mainPageScroll, 2);
        VIEWS_WITH_IDS.put(R.id.mainPageImage, 3);
        VIEWS_WITH_IDS.put(R.id.mainPageImageText, 4);
        VIEWS_WITH_IDS.put(R.id.mainPageHeader, 5);
        VIEWS_WITH_IDS.put(R.id.mainPageButton, 6);
        VIEWS_WITH_IDS.put(R.id.mainPageSection, 7);
        VIEWS_WITH_IDS.put(R.id.mainPageSectionTitle, 8);
        VIEWS_WITH_IDS.put(R.id.mainPageSubtitle, 9);
        VIEWS_WITH_IDS.put(R.id.mainPageSectionText, 10);
        VIEWS_WITH_IDS.put(R.id.mainPageTitle, 11);
        VIEWS_WITH_IDS.put(R.id.mainPageMessage, 12);
        VIEWS_WITH_IDS.put(R.id.mainPageRecycler, 13);
    }

    public MainPageBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus the thirteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar binding is created inline and passed as the first view argument, or null if
        // slot 1 is empty. The remaining arguments are positional. For example, mainPageHeader in
        // slot 5 precedes mainPageImageText in slot 4.
        super(bindingComponent, root, 0, bindings[1] != null ? LiveVideoRowBinding.bind((View) bindings[1]) : null, (RelativeLayout) bindings[5], (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[12], (RelativeLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (AppCompatButton) bindings[6], (ScrollView) bindings[2], (RecyclerView) bindings[13]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a bind counts as pending until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing, since executeBindings reads no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; the views are never written from here.
            this.mDirtyFlags = 0L;
        }
    }
}
