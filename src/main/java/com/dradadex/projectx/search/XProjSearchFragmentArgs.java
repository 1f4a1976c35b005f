/*
 * Holds the three navigation arguments in a map from key to String, filled from a Bundle or a
 * SavedStateHandle and turned back into a Bundle. Both factories put all three keys, storing null
 * for any key the source lacks, so toBundle writes all three. Equality compares presence and then
 * value for each key, and hashCode uses the same three values. Two instances built from sources
 * with equal strings are therefore equal and hash alike.
 */
package com.dradadex.projectx.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of XProjSearchFragment, in the form the Safe-Args plugin generates: three
 * optional, nullable Strings, popup and number (the incentive popup to ask for) and deeplink (a
 * search link whose query holds filters).
 */
public class XProjSearchFragmentArgs implements NavArgs {
  /**
   * This is a raw map, and the factories store only Strings or null in it, which is what the
   * getters' casts rely on.
   */
  private final HashMap arguments = new HashMap();

  private XProjSearchFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static XProjSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    XProjSearchFragmentArgs __result = new XProjSearchFragmentArgs();
    // The class loader is set before any read so that the bundle unparcels its contents with this
    // class's loader.
    bundle.setClassLoader(XProjSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("popup")) {
      String popup;
      // Bundle.getString reads a value of another type under this key as null.
      popup = bundle.getString("popup");
      __result.arguments.put("popup", popup);
    } else {
      // A missing key is stored as null rather than left out, so toBundle later writes it as an
      // explicit null entry.
      __result.arguments.put("popup", null);
    }
    if (bundle.containsKey("number")) {
      String number;
      number = bundle.getString("number");
      __result.arguments.put("number", number);
    } else {
      __result.arguments.put("number", null);
    }
    if (bundle.containsKey("deeplink")) {
      String deeplink;
      deeplink = bundle.getString("deeplink");
      __result.arguments.put("deeplink", deeplink);
    } else {
      __result.arguments.put("deeplink", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static XProjSearchFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    XProjSearchFragmentArgs __result = new XProjSearchFragmentArgs();
    // A stored null and a missing key end the same way here: a null entry in the map.
    if (savedStateHandle.contains("popup")) {
      String popup;
      popup = savedStateHandle.get("popup");
      __result.arguments.put("popup", popup);
    } else {
      __result.arguments.put("popup", null);
    }
    if (savedStateHandle.contains("number")) {
      String number;
      number = savedStateHandle.get("number");
      __result.arguments.put("number", number);
    } else {
      __result.arguments.put("number", null);
    }
    if (savedStateHandle.contains("deeplink")) {
      String deeplink;
      deeplink = savedStateHandle.get("deeplink");
      __result.arguments.put("deeplink", deeplink);
    } else {
      __result.arguments.put("deeplink", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPopup() {
    // Returns null both when the argument was absent and when it was passed as null.
    return (String) arguments.get("popup");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getNumber() {
    return (String) arguments.get("number");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDeeplink() {
    return (String) arguments.get("deeplink");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every key is written even when its value is null, so running fromBundle on the result
    // rebuilds an equal instance.
    if (arguments.containsKey("popup")) {
      String popup = (String) arguments.get("popup");
      __result.putString("popup", popup);
    } else {
      __result.putString("popup", null);
    }
    if (arguments.containsKey("number")) {
      String number = (String) arguments.get("number");
      __result.putString("number", number);
    } else {
      __result.putString("number", null);
    }
    if (arguments.containsKey("deeplink")) {
      String deeplink = (String) arguments.get("deeplink");
      __result.putString("deeplink", deeplink);
    } else {
      __result.putString("deeplink", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    XProjSearchFragmentArgs that = (XProjSearchFragmentArgs) object;
    // Presence is compared before value, so a key that is absent on one side and null on the other
    // would differ. After either factory every key is present, and only the values decide.
    if (arguments.containsKey("popup") != that.arguments.containsKey("popup")) {
      return false;
    }
    // The comparison is null-aware: two nulls match, and null against a string does not.
    if (getPopup() != null ? !getPopup().equals(that.getPopup()) : that.getPopup() != null) {
      return false;
    }
    if (arguments.containsKey("number") != that.arguments.containsKey("number")) {
      return false;
    }
    if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) {
      return false;
    }
    if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
      return false;
    }
    if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starting at 1 and multiplying by 31 per field makes position matter. Popup 'a' with a null
    // number hashes differently from a null popup with number 'a'.
    int result = 1;
    result = 31 * result + (getPopup() != null ? getPopup().hashCode() : 0);
    result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
    result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nulls print as the word null, for example XProjSearchFragmentArgs{popup=null, number=3,
    // deeplink=null}.
    return "XProjSearchFragmentArgs{"
        + "popup=" + getPopup() + ", "
        + "number=" + getNumber() + ", "
        + "deeplink=" + getDeeplink()
        + "}";
  }
}
