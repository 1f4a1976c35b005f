/*
 * Builds the two navigation actions CheckoutFragment can take, each a NavDirections carrying an
 * action id and a Bundle of arguments. A static factory returns an action with no arguments set,
 * and chained setters put values into its private map. The navigation controller reads getActionId
 * and getArguments. getArguments copies each known argument into the Bundle and writes its default
 * where no setter ran.
 */
package com.dradadex.projectx.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.R;

import java.util.HashMap;

/**
 * The navigation actions of CheckoutFragment (Navigation Safe-Args style).
 */
public class CheckoutFragmentDirections {
  /**
   * Only the static factories below create instances.
   */
  private CheckoutFragmentDirections() {
  }

  @NonNull
  public static ActionCheckoutFragmentToUserAddressListFragment actionCheckoutFragmentToUserAddressListFragment() {
    return new ActionCheckoutFragmentToUserAddressListFragment();
  }

  @NonNull
  public static ActionCheckoutFragmentToCheckoutReceiverInfoFragment actionCheckoutFragmentToCheckoutReceiverInfoFragment() {
    return new ActionCheckoutFragmentToCheckoutReceiverInfoFragment();
  }

  public static class ActionCheckoutFragmentToUserAddressListFragment implements NavDirections {
    /**
     * A raw map keyed by argument name, holding boxed Booleans or a String. Only the setters fill
     * it.
     */
    private final HashMap arguments = new HashMap();

    private ActionCheckoutFragmentToUserAddressListFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToUserAddressListFragment setIsStraightToAdd(boolean isStraightToAdd) {
      this.arguments.put("isStraightToAdd", isStraightToAdd);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToUserAddressListFragment setIsAlcohol(boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToUserAddressListFragment setIsOversea(boolean isOversea) {
      this.arguments.put("isOversea", isOversea);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToUserAddressListFragment setIsSelectFromBuyer(boolean isSelectFromBuyer) {
      this.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToUserAddressListFragment setHashKey(@Nullable String hashKey) {
      // Putting null still marks hashKey as set, because containsKey then returns true.
      // getArguments writes the same null either way.
      this.arguments.put("hashKey", hashKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Defaults for arguments that no setter filled: isStraightToAdd, isAlcohol and isOversea are
      // false, isSelectFromBuyer is true and hashKey is null. For example, with only
      // setIsAlcohol(true) the Bundle holds false, true, false, true and null in that order.
      if (arguments.containsKey("isStraightToAdd")) {
        // The cast unboxes the Boolean that the matching setter stored.
        boolean isStraightToAdd = (boolean) arguments.get("isStraightToAdd");
        __result.putBoolean("isStraightToAdd", isStraightToAdd);
      } else {
        __result.putBoolean("isStraightToAdd", false);
      }
      if (arguments.containsKey("isAlcohol")) {
        boolean isAlcohol = (boolean) arguments.get("isAlcohol");
        __result.putBoolean("isAlcohol", isAlcohol);
      } else {
        __result.putBoolean("isAlcohol", false);
      }
      if (arguments.containsKey("isOversea")) {
        boolean isOversea = (boolean) arguments.get("isOversea");
        __result.putBoolean("isOversea", isOversea);
      } else {
        __result.putBoolean("isOversea", false);
      }
      if (arguments.containsKey("isSelectFromBuyer")) {
        boolean isSelectFromBuyer = (boolean) arguments.get("isSelectFromBuyer");
        __result.putBoolean("isSelectFromBuyer", isSelectFromBuyer);
      } else {
        __result.putBoolean("isSelectFromBuyer", true);
      }
      if (arguments.containsKey("hashKey")) {
        String hashKey = (String) arguments.get("hashKey");
        __result.putString("hashKey", hashKey);
      } else {
        __result.putString("hashKey", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id of the action in the navigation graph. The controller uses it to find the
      // destination it leads to.
      return R.id.action_checkoutFragment_to_userAddressListFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsStraightToAdd() {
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
    public String getHashKey() {
      // Returns null both when hashKey was never set and when it was set to null.
      return (String) arguments.get("hashKey");
    }
  }

  /**
   * The receiver-info action carries only isAlcohol, defaulting to false, and hashKey, defaulting
   * to null, and has no getters.
   */
  public static class ActionCheckoutFragmentToCheckoutReceiverInfoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCheckoutFragmentToCheckoutReceiverInfoFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToCheckoutReceiverInfoFragment setIsAlcohol(boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToCheckoutReceiverInfoFragment setHashKey(@Nullable String hashKey) {
      this.arguments.put("hashKey", hashKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isAlcohol")) {
        boolean isAlcohol = (boolean) arguments.get("isAlcohol");
        __result.putBoolean("isAlcohol", isAlcohol);
      } else {
        __result.putBoolean("isAlcohol", false);
      }
      if (arguments.containsKey("hashKey")) {
        String hashKey = (String) arguments.get("hashKey");
        __result.putString("hashKey", hashKey);
      } else {
        __result.putString("hashKey", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_checkoutFragment_to_checkoutReceiverInfoFragment;
    }
  }
}
