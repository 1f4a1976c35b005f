/*
 * Carries one optional string argument, ref, for a navigation destination, and converts it between
 * a Bundle, a SavedStateHandle and an internal map. The static from-methods and the Builder fill
 * the map, and the getters, equality and to-methods read it back. Reading always stores the key,
 * with null when it is absent, whereas a fresh Builder stores nothing until setRef is called.
 */
package com.dradadex.projectx.kyc;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KycFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; whether a key is present matters to equals even when its value is
   * null.
   */
  private final HashMap arguments = new HashMap();

  @NonNull
  public static KycFragmentArgs fromBundle(@NonNull Bundle bundle) {
    KycFragmentArgs __result = new KycFragmentArgs();
    // Set before any read so values in the bundle unparcel with this app's class loader.
    bundle.setClassLoader(KycFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ref")) {
      String ref;
      ref = bundle.getString("ref");
      __result.arguments.put("ref", ref);
    } else {
      // A missing key is stored as null rather than left out, so equals treats it like an explicit
      // null ref.
      __result.arguments.put("ref", null);
    }
    return __result;
  }

  @NonNull
  public static KycFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    KycFragmentArgs __result = new KycFragmentArgs();
    if (savedStateHandle.contains("ref")) {
      String ref;
      // The value is cast to String on assignment, so a non-string entry under this key throws
      // ClassCastException.
      ref = savedStateHandle.get("ref");
      __result.arguments.put("ref", ref);
    } else {
      __result.arguments.put("ref", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRef() {
    return (String) arguments.get("ref");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    KycFragmentArgs that = (KycFragmentArgs) object;
    // Example: new Builder().build() has no ref key and fromBundle(new Bundle()) has ref mapped to
    // null; both return null from getRef, yet this check makes them unequal.
    if (arguments.containsKey("ref") != that.arguments.containsKey("ref")) {
      return false;
    }
    if (getRef() != null ? !getRef().equals(that.getRef()) : that.getRef() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null ref hashes to 31; equal objects still share a hash, since the key-presence check only
    // narrows equality.
    result = 31 * result + ((getRef() != null ? getRef().hashCode() : 0));
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both branches write the key, so the result holds ref in every case, with null when it is
    // unset.
    if (arguments.containsKey("ref")) {
      String ref = (String) arguments.get("ref");
      __result.putString("ref", ref);
    } else {
      __result.putString("ref", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ref")) {
      String ref = (String) arguments.get("ref");
      __result.set("ref", ref);
    } else {
      __result.set("ref", null);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "KycFragmentArgs{"
        + "ref=" + getRef()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull KycFragmentArgs original) {
      // Copies the source map, so later setters leave the original instance untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public KycFragmentArgs build() {
      KycFragmentArgs result = new KycFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRef(@Nullable String ref) {
      this.arguments.put("ref", ref);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRef() {
      return (String) arguments.get("ref");
    }
  }

  private KycFragmentArgs() {
  }

  private KycFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
