/*
 * Gives typed access to the corp name row from row_item_corp_name: its root ConstraintLayout, a
 * bottom line, a title icon and two text views. inflate always delegates to bind, which resolves
 * the four children in a fixed order and throws on the first one that is absent. The private
 * constructor runs only after all four are found, so no field is null.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowItemCorpNameBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View bottomLine;
    /**
     * Held as a plain View, so a view of any type with this id passes the lookup.
     */
    public final View corpNameAndUniqueIdTitleIcon;
    public final TextView tvCorpNameAndUniqueId;
    public final TextView tvCorpNameAndUniqueIdTitle;

    private RowItemCorpNameBinding(ConstraintLayout rootView, View bottomLine,
            View corpNameAndUniqueIdTitleIcon, TextView tvCorpNameAndUniqueId,
            TextView tvCorpNameAndUniqueIdTitle) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.corpNameAndUniqueIdTitleIcon = corpNameAndUniqueIdTitleIcon;
        this.tvCorpNameAndUniqueId = tvCorpNameAndUniqueId;
        this.tvCorpNameAndUniqueIdTitle = tvCorpNameAndUniqueIdTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RowItemCorpNameBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static RowItemCorpNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_item_corp_name, parent, false);
        // The view is added after inflation so that the returned root is the row itself. A null
        // parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowItemCorpNameBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one names the error below.
        int id;
        missingId: {
            // Checked first. For example, if both bottom_line and tvCorpNameAndUniqueId were
            // missing, the error would name bottom_line.
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.corpNameAndUniqueIdTitleIcon;
            View corpNameAndUniqueIdTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (corpNameAndUniqueIdTitleIcon == null) {
                break missingId;
            }

            id = R.id.tvCorpNameAndUniqueId;
            TextView tvCorpNameAndUniqueId = ViewBindings.findChildViewById(rootView, id);
            if (tvCorpNameAndUniqueId == null) {
                break missingId;
            }

            id = R.id.tvCorpNameAndUniqueIdTitle;
            TextView tvCorpNameAndUniqueIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCorpNameAndUniqueIdTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new RowItemCorpNameBinding((ConstraintLayout) rootView, bottomLine,
                    corpNameAndUniqueIdTitleIcon, tvCorpNameAndUniqueId, tvCorpNameAndUniqueIdTitle);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name, and
        // that exception surfaces instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
