/*
 * Binds the image-viewer row, whose ConstraintLayout root is itself exposed as clImageViewer and
 * which has one required XImageViewer child. With a single lookup, bind tests it directly instead
 * of using a labeled exit block.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.XImageViewer;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RowItemImageViewerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clImageViewer;

    @NonNull
    public final XImageViewer imageViewerView;

    private RowItemImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clImageViewer, @NonNull XImageViewer imageViewerView) {
        this.rootView = rootView;
        this.clImageViewer = clImageViewer;
        this.imageViewerView = imageViewerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowItemImageViewerBinding bind(@NonNull View rootView) {
        // The root doubles as clImageViewer, so clImageViewer and getRoot() return the same
        // object. This cast runs before the lookup, so a root of the wrong type fails with a
        // ClassCastException before any missing-view check.
        ConstraintLayout clImageViewer = (ConstraintLayout) rootView;

        int id = R.id.imageViewerView;
        XImageViewer imageViewerView = ViewBindings.findChildViewById(rootView, id);
        // A missing imageViewerView throws at once with its resource name, and no holder is
        // created.
        if (imageViewerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RowItemImageViewerBinding((ConstraintLayout) rootView, clImageViewer,
                imageViewerView);
    }

    @NonNull
    public static RowItemImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemImageViewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is off here so that the row root is what gets bound. attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.row_item_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
