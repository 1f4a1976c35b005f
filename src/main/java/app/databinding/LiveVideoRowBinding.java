/*
 * View binding for a live video row rooted at a RelativeLayout. bind searches beneath the root for
 * eleven required children in a fixed order and builds the binding only if every one is found,
 * with the root serving as container. The first missing child stops the search and the thrown
 * exception names that child's resource, so a returned binding never holds a null view.
 * LiveVideoListBindingImpl calls bind on a view taken from its own mapped array.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import com.dradadex.projectx.widget.PointCustomView;

import kuo.android.app.view.AutoResizeTextView;

public final class LiveVideoRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView detail;

    @NonNull
    public final LinearLayoutCompat actions;

    @NonNull
    public final TextView status;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout infoBar;

    @NonNull
    public final PointCustomView pointView;

    @NonNull
    public final TextView label;

    @NonNull
    public final AutoResizeTextView description;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView image;

    private LiveVideoRowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull TextView name, @NonNull TextView detail,
            @NonNull LinearLayoutCompat actions, @NonNull TextView status,
            @NonNull AppCompatImageView icon, @NonNull ConstraintLayout infoBar,
            @NonNull PointCustomView pointView, @NonNull TextView label,
            @NonNull AutoResizeTextView description, @NonNull TextView count,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.container = container;
        this.name = name;
        this.detail = detail;
        this.actions = actions;
        this.status = status;
        this.icon = icon;
        this.infoBar = infoBar;
        this.pointView = pointView;
        this.label = label;
        this.description = description;
        this.count = count;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveVideoRowBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a check breaks out the error message is
        // built from the id that failed.
        int id;
        missingId: {
            // A root that is not a RelativeLayout fails here with ClassCastException before any
            // child is searched.
            RelativeLayout container = (RelativeLayout) rootView;

            id = ResourceIds.resourceId2131362607;
            // Each found view is cast without a check, so a child with the right id but another
            // class throws ClassCastException instead of the missing-view exception.
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131362608;
            TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            // Lookups run in a fixed order; if actions is absent, name and detail were already
            // found and status through image are never searched.
            id = ResourceIds.resourceId2131362908;
            LinearLayoutCompat actions = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131362909;
            TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131363405;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131364138;
            ConstraintLayout infoBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoBar == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131364139;
            PointCustomView pointView = (PointCustomView) ViewBindings.findChildViewById(rootView, id);
            if (pointView == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131364795;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131365153;
            // This child must be an AutoResizeTextView, so a plain TextView carrying this id fails
            // the cast.
            AutoResizeTextView description = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131365437;
            TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131365455;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new LiveVideoRowBinding((RelativeLayout) rootView, container, name, detail,
                    actions, status, icon, infoBar, pointView, label, description, count, image);
        }
        // Reached only through a break, so id is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name that getResourceName
        // returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
