/*
 * Builds the navigation action from the user address list to the add-address screen. The static
 * factory returns a fresh action object, and the chained setters record three boolean arguments in
 * its map. The navigation component then reads getActionId and getArguments when the action is
 * passed to navigate. getArguments writes every key, so an unset flag becomes false for isAlcohol
 * and isOversea and true for isSelectFromBuyer.
 */
package com.dradadex.projectx.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.R;

import java.util.HashMap;

/**
 * The navigation actions of UserAddressListFragment (Navigation Safe-Args style).
 */
public class UserAddressListFragmentDirections {
  /**
   * The private constructor stops anyone creating this class, so it only holds the static factory.
   */
  private UserAddressListFragmentDirections() {
  }

  @NonNull
  public static ActionUserAddressListFragmentToCheckoutAddAddressFragment actionUserAddressListFragmentToCheckoutAddAddressFragment() {
    // Each call returns a new action with an empty argument map, so flags set on one action never
    // carry over to the next one.
    return new ActionUserAddressListFragmentToCheckoutAddAddressFragment();
  }

  public static class ActionUserAddressListFragmentToCheckoutAddAddressFragment implements NavDirections {
    /**
     * A key missing from this raw map means "use the default" in getArguments; the stored values
     * are boxed Booleans from the setters.
     */
    private final HashMap arguments = new HashMap();

    private ActionUserAddressListFragmentToCheckoutAddAddressFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionUserAddressListFragmentToCheckoutAddAddressFragment setIsAlcohol(boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionUserAddressListFragmentToCheckoutAddAddressFragment setIsOversea(boolean isOversea) {
      this.arguments.put("isOversea", isOversea);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionUserAddressListFragmentToCheckoutAddAddressFragment setIsSelectFromBuyer(boolean isSelectFromBuyer) {
      this.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: after only setIsOversea(true), the bundle holds isAlcohol false, isOversea true
      // and isSelectFromBuyer true.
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
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_userAddressListFragment_to_checkoutAddAddressFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlcohol() {
      // The getters do not apply the defaults: before the matching setter runs, get returns null
      // and the unboxing cast throws NullPointerException.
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
  }
}
