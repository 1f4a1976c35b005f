/*
 * View binding for a title row rooted at a RelativeLayout. bind looks up title, subtitle and
 * action beneath the root in that order, casting each to its expected type, and reuses the root as
 * container. A null lookup stops the search and the thrown exception names the missing id's
 * resource, so a returned binding has all four views non-null.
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

public final class TitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final AutoResizeTextView subtitle;

    @NonNull
    public final TextView action;

    private TitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull TextView title, @NonNull AutoResizeTextView subtitle,
            @NonNull TextView action) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that after a break it still holds the id that failed.
        int id;
        missingId: {
            // Throws ClassCastException if rootView is not a RelativeLayout, before any child
            // lookup.
            RelativeLayout container = (RelativeLayout) rootView;

            id = ResourceIds.resourceId2131364795;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131365153;
            // subtitle must be an AutoResizeTextView, so a plain TextView with this id fails the
            // cast.
            AutoResizeTextView subtitle = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131365437;
            // Example: with title and subtitle found but action absent, id stays
            // resourceId2131365437 and the message names its resource.
            TextView action = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            return new TitleBinding((RelativeLayout) rootView, container, title, subtitle, action);
        }
        // Reached only through a break; getResourceName throws Resources.NotFoundException if the
        // id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
