/*
 * Binds the fragment_cvsselect_webview layout, whose root is a RelativeLayout holding a WebView
 * with id content. The inflate methods build the view tree and hand it to bind. bind looks up the
 * WebView and wraps the root, and if the WebView is absent it fails with a NullPointerException
 * naming the missing resource.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

 public final class FragmentCvsselectWebviewBinding implements ViewBinding {

    // The root View object
    @NonNull
    private final RelativeLayout rootView;

    // No binding expressions in the Layout for class FragmentCvsselectWebviewBinding
    @NonNull
    public final WebView content;
    /**
     * Same object as rootView, exposed under a second name.
     */
    @NonNull
    public final RelativeLayout swipeContainer;

    private FragmentCvsselectWebviewBinding(@NonNull RelativeLayout rootView, @NonNull WebView content, @NonNull RelativeLayout swipeContainer) {
        this.rootView = rootView;
        this.content = content;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCvsselectWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCvsselectWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters, and attaching is done
        // separately. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_cvsselect_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCvsselectWebviewBinding bind(@NonNull View rootView) {
        int id;
// Breaking out of this labeled block jumps to the error path, with id still holding the id that
// was not found.
missing_id:
        {
            id = R.id.content;
            WebView content = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missing_id;
            }

            // the root view itself is the swipe container
            RelativeLayout swipeContainer = (RelativeLayout) rootView;
            return new FragmentCvsselectWebviewBinding((RelativeLayout) rootView, content, swipeContainer);
        }
        // Resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
