/*
 * Carries five optional string arguments for a flash-sale destination (ref, tab_type,
 * tab_display_id, display_id and sneakpeek) and converts them between a Bundle, a SavedStateHandle
 * and an internal map keyed by those names. The static from-methods always store all five keys,
 * using null for any that are absent, while the Builder stores only the keys whose setters were
 * called. Getters, equals, hashCode and the to-methods all read that map, so both a key's presence
 * and its value shape their results.
 */
package com.dradadex.projectx.limited_campaign;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FlashSaleFragmentArgs implements NavArgs {
  /**
   * Raw map of argument name to String or null; key presence is part of the object's identity in
   * equals.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Each of the five keys is read on its own; a Bundle holding only display_id yields that value
   * and null for the other four.
   */
  @NonNull
  public static FlashSaleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FlashSaleFragmentArgs __result = new FlashSaleFragmentArgs();
    // The class loader is assigned before the first lookup so that the bundle unparcels its
    // contents with this app's loader.
    bundle.setClassLoader(FlashSaleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ref")) {
      String ref;
      ref = bundle.getString("ref");
      __result.arguments.put("ref", ref);
    } else {
      // Absent keys are still stored, as null, so every instance from this method holds all five
      // keys.
      __result.arguments.put("ref", null);
    }
    if (bundle.containsKey("tab_type")) {
      String tabType;
      tabType = bundle.getString("tab_type");
      __result.arguments.put("tab_type", tabType);
    } else {
      __result.arguments.put("tab_type", null);
    }
    if (bundle.containsKey("tab_display_id")) {
      String tabDisplayId;
      tabDisplayId = bundle.getString("tab_display_id");
      __result.arguments.put("tab_display_id", tabDisplayId);
    } else {
      __result.arguments.put("tab_display_id", null);
    }
    if (bundle.containsKey("display_id")) {
      String displayId;
      displayId = bundle.getString("display_id");
      __result.arguments.put("display_id", displayId);
    } else {
      __result.arguments.put("display_id", null);
    }
    // Same pattern as above; the order of these blocks does not affect the result, since each
    // writes only its own key.
    if (bundle.containsKey("sneakpeek")) {
      String sneakpeek;
      sneakpeek = bundle.getString("sneakpeek");
      __result.arguments.put("sneakpeek", sneakpeek);
    } else {
      __result.arguments.put("sneakpeek", null);
    }
    return __result;
  }

  /**
   * Mirrors fromBundle for a SavedStateHandle, again storing null for every key the handle lacks.
   */
  @NonNull
  public static FlashSaleFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    FlashSaleFragmentArgs __result = new FlashSaleFragmentArgs();
    if (savedStateHandle.contains("ref")) {
      String ref;
      // Assignment to String casts the stored value, so a non-string entry under a key throws
      // ClassCastException.
      ref = savedStateHandle.get("ref");
      __result.arguments.put("ref", ref);
    } else {
      __result.arguments.put("ref", null);
    }
    if (savedStateHandle.contains("tab_type")) {
      String tabType;
      tabType = savedStateHandle.get("tab_type");
      __result.arguments.put("tab_type", tabType);
    } else {
      __result.arguments.put("tab_type", null);
    }
    if (savedStateHandle.contains("tab_display_id")) {
      String tabDisplayId;
      tabDisplayId = savedStateHandle.get("tab_display_id");
      __result.arguments.put("tab_display_id", tabDisplayId);
    } else {
      __result.arguments.put("tab_display_id", null);
    }
    if (savedStateHandle.contains("display_id")) {
      String displayId;
      displayId = savedStateHandle.get("display_id");
      __result.arguments.put("display_id", displayId);
    } else {
      __result.arguments.put("display_id", null);
    }
    if (savedStateHandle.contains("sneakpeek")) {
      String sneakpeek;
      sneakpeek = savedStateHandle.get("sneakpeek");
      __result.arguments.put("sneakpeek", sneakpeek);
    } else {
      __result.arguments.put("sneakpeek", null);
    }
    return __result;
  }

  /**
   * Getters cannot tell a missing key from one mapped to null; both return null.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getRef() {
    return (String) arguments.get("ref");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTabType() {
    return (String) arguments.get("tab_type");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTabDisplayId() {
    return (String) arguments.get("tab_display_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDisplayId() {
    return (String) arguments.get("display_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSneakpeek() {
    return (String) arguments.get("sneakpeek");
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
    // Example: new Builder().build() holds no keys while fromBundle(new Bundle()) holds five keys
    // mapped to null; every getter returns null for both, yet equals fails at the first presence
    // check.
    FlashSaleFragmentArgs that = (FlashSaleFragmentArgs) object;
    // For each key, presence must match first and then the values, compared with String.equals and
    // treating two nulls as equal.
    if (arguments.containsKey("ref") != that.arguments.containsKey("ref")) {
      return false;
    }
    if (getRef() != null ? !getRef().equals(that.getRef()) : that.getRef() != null) {
      return false;
    }
    if (arguments.containsKey("tab_type") != that.arguments.containsKey("tab_type")) {
      return false;
    }
    if (getTabType() != null ? !getTabType().equals(that.getTabType()) : that.getTabType() != null) {
      return false;
    }
    if (arguments.containsKey("tab_display_id") != that.arguments.containsKey("tab_display_id")) {
      return false;
    }
    if (getTabDisplayId() != null ? !getTabDisplayId().equals(that.getTabDisplayId()) : that.getTabDisplayId() != null) {
      return false;
    }
    if (arguments.containsKey("display_id") != that.arguments.containsKey("display_id")) {
      return false;
    }
    if (getDisplayId() != null ? !getDisplayId().equals(that.getDisplayId()) : that.getDisplayId() != null) {
      return false;
    }
    if (arguments.containsKey("sneakpeek") != that.arguments.containsKey("sneakpeek")) {
      return false;
    }
    if (getSneakpeek() != null ? !getSneakpeek().equals(that.getSneakpeek()) : that.getSneakpeek() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five values in fixed order with multiplier 31, with nulls counting as 0; when all
    // five are null the result goes 1, 31, 961, 29791, 923521, 28629151.
    int result = 1;
    result = 31 * result + ((getRef() != null ? getRef().hashCode() : 0));
    result = 31 * result + ((getTabType() != null ? getTabType().hashCode() : 0));
    result = 31 * result + ((getTabDisplayId() != null ? getTabDisplayId().hashCode() : 0));
    result = 31 * result + ((getDisplayId() != null ? getDisplayId().hashCode() : 0));
    // Int arithmetic wraps silently on overflow; objects equal under equals still share a hash,
    // because hashCode ignores only key presence, which equals checks as well.
    result = 31 * result + ((getSneakpeek() != null ? getSneakpeek().hashCode() : 0));
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes all five keys whatever the map holds, so an instance built from a Builder with
    // missing keys gains null entries here.
    Bundle __result = new Bundle();
    if (arguments.containsKey("ref")) {
      String ref = (String) arguments.get("ref");
      __result.putString("ref", ref);
    } else {
      __result.putString("ref", null);
    }
    if (arguments.containsKey("tab_type")) {
      String tabType = (String) arguments.get("tab_type");
      __result.putString("tab_type", tabType);
    } else {
      __result.putString("tab_type", null);
    }
    if (arguments.containsKey("tab_display_id")) {
      String tabDisplayId = (String) arguments.get("tab_display_id");
      __result.putString("tab_display_id", tabDisplayId);
    } else {
      __result.putString("tab_display_id", null);
    }
    if (arguments.containsKey("display_id")) {
      String displayId = (String) arguments.get("display_id");
      __result.putString("display_id", displayId);
    } else {
      __result.putString("display_id", null);
    }
    if (arguments.containsKey("sneakpeek")) {
      String sneakpeek = (String) arguments.get("sneakpeek");
      __result.putString("sneakpeek", sneakpeek);
    } else {
      __result.putString("sneakpeek", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Like toBundle, every key is set, with null where the map has no entry, so
    // fromSavedStateHandle on the result gives an instance with all five keys.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ref")) {
      String ref = (String) arguments.get("ref");
      __result.set("ref", ref);
    } else {
      __result.set("ref", null);
    }
    if (arguments.containsKey("tab_type")) {
      String tabType = (String) arguments.get("tab_type");
      __result.set("tab_type", tabType);
    } else {
      __result.set("tab_type", null);
    }
    if (arguments.containsKey("tab_display_id")) {
      String tabDisplayId = (String) arguments.get("tab_display_id");
      __result.set("tab_display_id", tabDisplayId);
    } else {
      __result.set("tab_display_id", null);
    }
    if (arguments.containsKey("display_id")) {
      String displayId = (String) arguments.get("display_id");
      __result.set("display_id", displayId);
    } else {
      __result.set("display_id", null);
    }
    if (arguments.containsKey("sneakpeek")) {
      String sneakpeek = (String) arguments.get("sneakpeek");
      __result.set("sneakpeek", sneakpeek);
    } else {
      __result.set("sneakpeek", null);
    }
    return __result;
  }

  @Override
  public String toString() {
    // Missing and null arguments both print as null.
    return "FlashSaleFragmentArgs{"
        + "ref=" + getRef()
        + ", tabType=" + getTabType()
        + ", tabDisplayId=" + getTabDisplayId()
        + ", displayId=" + getDisplayId()
        + ", sneakpeek=" + getSneakpeek()
        + "}";
  }

  /**
   * Mutable builder whose map starts empty, or as a copy of another instance's map; build copies
   * it again into the new args.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FlashSaleFragmentArgs original) {
      // putAll copies the mapping, so setters here leave the source instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FlashSaleFragmentArgs build() {
      // The result copies the builder's map, so later setter calls do not change instances already
      // built.
      FlashSaleFragmentArgs result = new FlashSaleFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRef(@Nullable String ref) {
      // Passing null stores the key with a null value, which equals treats differently from never
      // calling this setter.
      this.arguments.put("ref", ref);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTabType(@Nullable String tabType) {
      this.arguments.put("tab_type", tabType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTabDisplayId(@Nullable String tabDisplayId) {
      this.arguments.put("tab_display_id", tabDisplayId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setDisplayId(@Nullable String displayId) {
      this.arguments.put("display_id", displayId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSneakpeek(@Nullable String sneakpeek) {
      this.arguments.put("sneakpeek", sneakpeek);
      return this;
    }

    /**
     * Builder getters read the builder's current map, returning null for keys not yet set or set
     * to null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getRef() {
      return (String) arguments.get("ref");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTabType() {
      return (String) arguments.get("tab_type");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTabDisplayId() {
      return (String) arguments.get("tab_display_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDisplayId() {
      return (String) arguments.get("display_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSneakpeek() {
      return (String) arguments.get("sneakpeek");
    }
  }

  /**
   * Private: instances come only from fromBundle, fromSavedStateHandle or Builder.build.
   */
  private FlashSaleFragmentArgs() {
  }

  /**
   * Copies the given map, so the instance does not share storage with the Builder.
   */
  private FlashSaleFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
