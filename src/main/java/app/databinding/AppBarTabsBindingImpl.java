/*
 * Finds the views of the app bar layout and feeds them to AppBarTabsBinding. mapBindings walks the
 * root and fills a twelve-slot array: the static map ties nine view ids to slots 3 through 11, and
 * slots 0, 1 and 2 are filled without an id. The layout declares no variables or expressions, so
 * the dirty flag only records that a rebind is queued, and executeBindings just clears it.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import kuo.android.app.view.MyViewPager;

public class AppBarTabsBindingImpl extends AppBarTabsBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Keys are view ids and values are slots in the array from mapBindings. No two ids share a slot,
   * and slots 0, 1 and 2 have no entry.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.collapsingToolbar, 4);
    sViewsWithIds.put(R.id.logoImage, 5);
    sViewsWithIds.put(R.id.titleView, 6);
    sViewsWithIds.put(R.id.homeTextCurrencyTittle, 7);
    sViewsWithIds.put(R.id.homeTextCurrencySymbol, 8);
    sViewsWithIds.put(R.id.tabsMain, 9);
    sViewsWithIds.put(R.id.viewBanner, 10);
    sViewsWithIds.put(R.id.viewPagerMain, 11);
  }
  // views
  @Nullable
  private final TitleBinding mboundView1;

  /**
   * Starts with every bit set. The constructor then resets it to 0x1 through invalidateAll, and
   * executeBindings returns it to 0.
   */
  private long mDirtyFlags = -1L;

  public AppBarTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AppBarTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (CollapsingToolbarLayout) bindings[4]
        , (MyViewPager) bindings[11]
        , (TabLayout) bindings[9]
        , (CoordinatorLayout) bindings[0]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (Toolbar) bindings[1]
        , (View) bindings[10]
        );
    // Wraps the view in slot 2 as a TitleBinding only when mapBindings found one. Otherwise the
    // field stays null, so any use of it must check for null.
    this.mboundView1 = bindings[2] != null ? TitleBinding.bind((View) bindings[2]) : null;
    // Clears the tags that mapBindings used to locate the root and the toolbar, the two views
    // taken from slots 0 and 1 without an id.
    this.coordinatorMain.setTag(null);
    this.toolbarMain.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and queues a rebind, so hasPendingBindings reports true until the
    // first executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock makes this flag write visible to hasPendingBindings and executeBindings on other
    // threads.
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
