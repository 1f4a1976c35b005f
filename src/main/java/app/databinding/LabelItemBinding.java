/*
 * View binding for a RelativeLayout row. bind looks up title, subtitle and action beneath the
 * given root by id, and the root itself is reused as container. The first lookup that returns null
 * ends the search and throws an exception naming that id's resource, so a returned binding holds
 * four non-null views.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;

public final class LabelItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final RelativeLayout action;

    private LabelItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull TextView title, @NonNull TextView subtitle, @NonNull RelativeLayout action) {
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
    public static LabelItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that after a break it still holds the id that
        // failed; if title is found but subtitle is not, the message names the resource of
        // resourceId2131365437 and action is never searched.
        missingId: {
            // Throws ClassCastException if rootView is not a RelativeLayout, before any child is
            // looked up.
            RelativeLayout container = (RelativeLayout) rootView;

            id = ResourceIds.resourceId2131365153;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131365437;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds.resourceId2131365438;
            RelativeLayout action = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            return new LabelItemBinding((RelativeLayout) rootView, container, title, subtitle,
                    action);
        }
        // Reached only through a break; getResourceName throws Resources.NotFoundException if the
        // id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
