/*
 * Holds fourteen view references for a layout and creates instances of its generated subclass by
 * inflation. A subclass constructor passes the resolved views and a local field count up to
 * ViewDataBinding. The static inflate methods go through inflateInternal with
 * R.layout.row_couponshare_play and cast the result to this type, the no-argument form using the
 * default component from DataBindingUtil.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;


import com.airbnb.lottie.LottieAnimationView;

/**
 * The daily lottery's play row (row_couponshare_play): the draw's animations and the coupon drawn. Fields are final and set once in the constructor, in
 * parameter order.
 */
public abstract class CartEmptyViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivResultBackground;

    @NonNull
    public final AppCompatImageView ivCouponResultIcon;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView emptyAnimation;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout couponResultLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView shakeImg;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView actionText;

    protected CartEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView ivResultBackground
        , AppCompatImageView ivCouponResultIcon
        , LottieAnimationView loadingAnimation
        , LottieAnimationView emptyAnimation
        , RelativeLayout headerLayout
        , RelativeLayout couponResultLayout
        , ImageView leftIcon
        , ImageView rightIcon
        , ImageView shakeImg
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView messageText
        , AppCompatTextView actionText
) {
        // The base must be constructed before the final fields can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivResultBackground = ivResultBackground;
        this.ivCouponResultIcon = ivCouponResultIcon;
        this.loadingAnimation = loadingAnimation;
        this.emptyAnimation = emptyAnimation;
        this.headerLayout = headerLayout;
        this.couponResultLayout = couponResultLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.shakeImg = shakeImg;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @NonNull
    public static CartEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up and inflation uses it
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.row_couponshare_play with no parent and without attaching it, so no parent
     * layout params apply. The cast holds only if that layout's binding is this class.
     */
    public static CartEmptyViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CartEmptyViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.row_couponshare_play, null, false, component);
    }
}
