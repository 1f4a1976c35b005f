/*
 * Reads UserAddressListFragment's navigation arguments from a Bundle into a map once, in
 * fromBundle, and serves each through a typed getter. A key absent from the bundle gets its
 * default: false for isStraightToAdd, isAlcohol and isOversea, true for isSelectFromBuyer, and
 * null for hashKey.
 */
package com.dradadex.projectx.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of UserAddressListFragment (Navigation Safe-Args style); an argument absent from the bundle takes its default.
 */
public class UserAddressListFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle, which stores every key, so the boolean getters always find a value
   * to unbox.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle.
   */
  private UserAddressListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UserAddressListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserAddressListFragmentArgs __result = new UserAddressListFragmentArgs();
    bundle.setClassLoader(UserAddressListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isStraightToAdd")) {
      __result.arguments.put("isStraightToAdd", bundle.getBoolean("isStraightToAdd"));
    } else {
      __result.arguments.put("isStraightToAdd", false);
    }
    if (bundle.containsKey("isAlcohol")) {
      __result.arguments.put("isAlcohol", bundle.getBoolean("isAlcohol"));
    } else {
      __result.arguments.put("isAlcohol", false);
    }
    if (bundle.containsKey("isOversea")) {
      __result.arguments.put("isOversea", bundle.getBoolean("isOversea"));
    } else {
      __result.arguments.put("isOversea", false);
    }
    if (bundle.containsKey("isSelectFromBuyer")) {
      __result.arguments.put("isSelectFromBuyer", bundle.getBoolean("isSelectFromBuyer"));
    } else {
      // isSelectFromBuyer is the one flag that defaults to true, so a bundle without it reads as a
      // selection for the buyer.
      __result.arguments.put("isSelectFromBuyer", true);
    }
    if (bundle.containsKey("hashKey")) {
      __result.arguments.put("hashKey", bundle.getString("hashKey"));
    } else {
      // hashKey is null both when the key is absent and when it was stored as null.
      __result.arguments.put("hashKey", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsStraightToAdd() {
    // The cast unboxes the Boolean that fromBundle stored from bundle.getBoolean or from the
    // default.
    return (boolean) arguments.get("isStraightToAdd");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsAlcohol() {
    return (boolean) arguments.get("isAlcohol");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsOversea() {
    return (boolean) arguments.get("isOversea");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSelectFromBuyer() {
    return (boolean) arguments.get("isSelectFromBuyer");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getHashKey() {
    return (String) arguments.get("hashKey");
  }
}
