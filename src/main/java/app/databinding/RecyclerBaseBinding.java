/*
 * Shared base for bindings whose layout exposes a single MyRecyclerView, which subclasses pass in
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kuo.android.app.view.MyRecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final MyRecyclerView recyclerList;

    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, MyRecyclerView recyclerList) {

        super(bindingComponent, root, localFieldCount);

        this.recyclerList = recyclerList;

    }

}
