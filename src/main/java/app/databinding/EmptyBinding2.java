/*
 * A base binding with no view fields: its constructor only forwards the component, the root and
 * the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class EmptyBinding2 extends androidx.databinding.ViewDataBinding {

  protected EmptyBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
