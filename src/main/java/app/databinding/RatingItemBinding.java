/*
 * View binding for a rating item laid out in a RelativeLayout. bind checks six required children
 * in order (badge, title, subtitle, content, counter, footer), casting each to its expected type.
 * It returns a binding only when all six are present, with the root itself serving as container. A
 * missing child stops the checks and the thrown exception names that child's resource, and the
 * remaining ids are never looked up.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;
import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.CircularTextView;

public final class RatingItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final CircularTextView badge;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AutoResizeTextView content;

    @NonNull
    public final CircularTextView counter;

    @NonNull
    public final RelativeLayout footer;

    private RatingItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull CircularTextView badge, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull AutoResizeTextView content, @NonNull CircularTextView counter,
            @NonNull RelativeLayout footer) {
        this.rootView = rootView;
        this.container = container;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.counter = counter;
        this.footer = footer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingItemBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it holds the id that was not found.
        int id;
        missingId: {
            // A root that is not a RelativeLayout throws ClassCastException here, before any child
            // lookup.
            RelativeLayout container = (RelativeLayout) rootView;

            id = ResourceIds.resourceId2131361897;
            // The badge must be a CircularTextView; a view with this id of another class fails the
            // cast with ClassCastException.
            CircularTextView badge = (CircularTextView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131362607;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131364795;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131365153;
            AutoResizeTextView content = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Example: if content was found but counter is missing, id stays resourceId2131365437,
            // the footer is never looked up, and the message names that id's resource.
            id = ResourceIds.resourceId2131365437;
            CircularTextView counter = (CircularTextView) ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131365438;
            RelativeLayout footer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new RatingItemBinding((RelativeLayout) rootView, container, badge, title,
                    subtitle, content, counter, footer);
        }
        // getResourceName throws Resources.NotFoundException if the failing id has no resource
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
