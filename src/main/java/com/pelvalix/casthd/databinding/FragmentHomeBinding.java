/*
 * Binds the home layout's child views to typed public fields so callers need not look them up
 * again. The two inflate methods build the view tree from the fragment_home resource and hand its
 * root to bind. bind finds each required child by id in a fixed order and either returns an
 * instance with every field set or throws on the first id it cannot find. Once built, an instance
 * only holds final references and never searches the tree again.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.casthd.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView googleBtn;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final TextView imdbBtn;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final TextView musicBtn;

  @NonNull
  public final TextView photoBtn;

  @NonNull
  public final View statusBarHeightView;

  @NonNull
  public final TextView videoBtn;

  @NonNull
  public final TextView youtubeBtn;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull TextView googleBtn, @NonNull ImageView iconLogo, @NonNull ImageView iconSetting,
      @NonNull TextView imdbBtn, @NonNull LinearLayout llConnect, @NonNull TextView musicBtn,
      @NonNull TextView photoBtn, @NonNull View statusBarHeightView, @NonNull TextView videoBtn,
      @NonNull TextView youtubeBtn) {
    this.rootView = rootView;
    this.bg = bg;
    this.googleBtn = googleBtn;
    this.iconLogo = iconLogo;
    this.iconSetting = iconSetting;
    this.imdbBtn = imdbBtn;
    this.llConnect = llConnect;
    this.musicBtn = musicBtn;
    this.photoBtn = photoBtn;
    this.statusBarHeightView = statusBarHeightView;
    this.videoBtn = videoBtn;
    this.youtubeBtn = youtubeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build the root's layout parameters
    // from, so layout attributes on the root element are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than parent and
    // uses parent only to build layout parameters; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error below; checks run in the order written, so only the first missing id is
    // reported. Example: if google_btn and imdb_btn are both absent, bg resolves, google_btn
    // breaks out, and the message names only google_btn.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.google_btn;
      TextView googleBtn = rootView.findViewById(id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      ImageView iconLogo = rootView.findViewById(id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.icon_setting;
      ImageView iconSetting = rootView.findViewById(id);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.imdb_btn;
      TextView imdbBtn = rootView.findViewById(id);
      if (imdbBtn == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayout llConnect = rootView.findViewById(id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.music_btn;
      TextView musicBtn = rootView.findViewById(id);
      if (musicBtn == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      TextView photoBtn = rootView.findViewById(id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.status_bar_height_view;
      View statusBarHeightView = rootView.findViewById(id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      id = R.id.video_btn;
      TextView videoBtn = rootView.findViewById(id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.youtube_btn;
      TextView youtubeBtn = rootView.findViewById(id);
      if (youtubeBtn == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the layout's RelativeLayout root; any other
      // view type throws ClassCastException here, after every lookup has succeeded.
      return new FragmentHomeBinding((RelativeLayout) rootView, bg, googleBtn, iconLogo, iconSetting,
          imdbBtn, llConnect, musicBtn, photoBtn, statusBarHeightView, videoBtn, youtubeBtn);
    }
    // Converts the numeric id into its full resource name for the message, using the resources of
    // the view that was searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
