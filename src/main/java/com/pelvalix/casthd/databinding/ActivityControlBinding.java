/*
 * Wraps the activity_control layout with typed references to its ConstraintLayout root and twelve
 * children: seven image views, a seek bar, a plain view and three text views. Both inflate
 * overloads inflate the layout and hand its root to bind, and bind may also be called directly on
 * a view inflated elsewhere. bind resolves the children in a fixed order and throws a
 * NullPointerException naming the first missing ID, so a returned binding never holds a null
 * field. The binding keeps no state beyond these final references.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.casthd.R;

public final class ActivityControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods on it.
   */
  @NonNull
  public final View statusBarHeightView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMaxTime;

  @NonNull
  public final TextView tvProgressTime;

  /**
   * Private; bind is the only path to an instance, and it calls this only after every lookup has
   * succeeded.
   */
  private ActivityControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivDeviceStatus,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivReduce,
      @NonNull SeekBar seekBar, @NonNull View statusBarHeightView, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMaxTime, @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivReduce = ivReduce;
    this.seekBar = seekBar;
    this.statusBarHeightView = statusBarHeightView;
    this.tvDeviceName = tvDeviceName;
    this.tvMaxTime = tvMaxTime;
    this.tvProgressTime = tvProgressTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent serves only to build
    // layout params, and the addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps to the error path below, with id left at the lookup
    // that returned null. For example, if iv_add and iv_back exist but iv_close does not, the
    // message names iv_close and none of the nine later lookups run.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = rootView.findViewById(id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // findViewById is generic, so if the view with this ID is not a SeekBar, the assignment
      // throws ClassCastException instead of returning null.
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.status_bar_height_view;
      View statusBarHeightView = rootView.findViewById(id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_max_time;
      TextView tvMaxTime = rootView.findViewById(id);
      if (tvMaxTime == null) {
        break missingId;
      }

      // This is the last of the twelve lookups, so reaching the return below means every child was
      // found.
      id = R.id.tv_progress_time;
      TextView tvProgressTime = rootView.findViewById(id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all
      // twelve children were found.
      return new ActivityControlBinding((ConstraintLayout) rootView, ivAdd, ivBack, ivClose,
          ivDeviceStatus, ivNext, ivPlay, ivReduce, seekBar, statusBarHeightView, tvDeviceName,
          tvMaxTime, tvProgressTime);
    }
    // getResourceName converts the failing ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
