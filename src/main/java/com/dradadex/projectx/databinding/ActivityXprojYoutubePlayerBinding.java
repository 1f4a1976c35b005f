/*
 * Holds direct references to the YouTube player screen's views. inflate builds the layout, and
 * bind looks up its one required child, the YouTubePlayerView, by id. A missing child fails at
 * bind time rather than on later use.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityXprojYoutubePlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final YouTubePlayerView xProjThirdPartyYouTubePlayerView;

  private ActivityXprojYoutubePlayerBinding(ConstraintLayout rootView,
      YouTubePlayerView xProjThirdPartyYouTubePlayerView) {
    this.rootView = rootView;
    this.xProjThirdPartyYouTubePlayerView = xProjThirdPartyYouTubePlayerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityXprojYoutubePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added to parent, so parent must be non-null
   * whenever attachToParent is true.
   */
  public static ActivityXprojYoutubePlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xproj_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityXprojYoutubePlayerBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block is the failure path. id still holds the id that was not
    // found, so the exception can name its resource.
    missingId: {
      id = R.id.xProjThirdPartyYouTubePlayerView;
      YouTubePlayerView xProjThirdPartyYouTubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (xProjThirdPartyYouTubePlayerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityXprojYoutubePlayerBinding((ConstraintLayout) rootView,
          xProjThirdPartyYouTubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
