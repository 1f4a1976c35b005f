/*
 * View binding for R.layout.row_aibot_chat_text, a ConstraintLayout root with one required
 * TextView. inflate builds the view and hands it to bind. bind looks the text view up by id and
 * either returns a binding that holds the root and the text view, or throws when the view is
 * absent.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding
implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    private SingleTextBinding( @NonNull ConstraintLayout root,  @NonNull TextView textView) {
        this.rootView = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent,
         boolean attachToParent) {
        // Inflates with attach set to false so that parent only supplies layout parameters, then
        // attaches by hand. attachToParent true requires a non-null parent, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.row_aibot_chat_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind( @NonNull View rootView) {
        int id;
        // The labelled block is left early when the view is missing, so the lines after it run
        // only on the error path and can still read id for the message.
        missingId: {
            id = ResourceIds.resourceId2131361948;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new SingleTextBinding((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package, type and entry name of the id, so the message
        // identifies which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
