/*
 * Wraps the activity_picture_preview layout with its RelativeLayout root and six children: two
 * image views, a nested RelativeLayout, a plain view, a text view and a ViewPager. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind finds each child by ID in order and throws a NullPointerException
 * naming the first ID it cannot find, so all fields of a returned binding are non-null.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvalix.casthd.R;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivDeviceStatus;

  /**
   * A RelativeLayout child found by ID, a separate view from the root.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View statusBarHeightView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager views;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ActivityPicturePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView ivDeviceStatus,
      @NonNull RelativeLayout rlTitle, @NonNull View statusBarHeightView, @NonNull TextView title,
      @NonNull ViewPager views) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.ivDeviceStatus = ivDeviceStatus;
    this.rlTitle = rlTitle;
    this.statusBarHeightView = statusBarHeightView;
    this.title = title;
    this.views = views;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent, so the parent only supplies layout params. The addView
    // below attaches the root if requested.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id still names the lookup that returned
    // null.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = rootView.findViewById(id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_height_view;
      View statusBarHeightView = rootView.findViewById(id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.views;
      // This is the androidx ViewPager imported above. A view with this ID of an unrelated class
      // makes the assignment throw ClassCastException.
      ViewPager views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ActivityPicturePreviewBinding((RelativeLayout) rootView, iconBack, ivDeviceStatus,
          rlTitle, statusBarHeightView, title, views);
    }
    // Looks up the resource name of the failing ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
