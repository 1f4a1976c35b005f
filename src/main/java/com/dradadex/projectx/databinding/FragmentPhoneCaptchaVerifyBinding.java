/*
 * Wraps the fragment_phone_captcha_verify layout, exposing the message text, captcha input, verify
 * button and resend text as final fields assigned in the constructor. It also declares a
 * ProjectXInitializedManager slot whose setter the subclass supplies. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. When no binding component is passed, the overloads fall back to the default one.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Holds the views of the fragment_phone_captcha_verify layout.
 */
public abstract class FragmentPhoneCaptchaVerifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCaptchaMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etCaptcha;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnVerify;

  @NonNull
  public final android.widget.TextView tvResend;

  /**
   * Null until the subclass setter runs; the getter returns whatever was stored last, including
   * null.
   */
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  protected FragmentPhoneCaptchaVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCaptchaMessage,
      androidx.appcompat.widget.AppCompatEditText etCaptcha,
      androidx.appcompat.widget.AppCompatButton btnVerify,
      android.widget.TextView tvResend) {
    // After the base constructor runs, the four view references are fixed for the binding's
    // lifetime because the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCaptchaMessage = tvCaptchaMessage;
    this.etCaptcha = etCaptcha;
    this.btnVerify = btnVerify;
    this.tvResend = tvResend;
  }

  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static FragmentPhoneCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values pass through to the inflation unchanged. The type argument
    // has to match the binding class registered for this layout id.
    return ViewDataBinding.<FragmentPhoneCaptchaVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_captcha_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentPhoneCaptchaVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneCaptchaVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_phone_captcha_verify, so the view must come from that
    // layout.
    return (FragmentPhoneCaptchaVerifyBinding)bind(component, view, R.layout.fragment_phone_captcha_verify);
  }
}
