/*
 * A base binding with no view fields: it only forwards the component, the root and the local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BareBinding extends androidx.databinding.ViewDataBinding {

  protected BareBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
