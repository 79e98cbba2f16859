/*
 * Gives the start screen typed access to its seven child views through final fields. Callers
 * either inflate activity_start, which then runs bind on the new root, or call bind on a root they
 * already have. bind looks each child up by ID in field order and stops at the first one that is
 * absent. It builds the binding only after all seven are found, so no field is ever null.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvalix.casthd.R;

/**
 * Binds activity_start, whose root must be a RelativeLayout. All seven child views are required,
 * so bind throws if the layout loses one of them.
 */
public final class ActivityStartBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts its argument to RelativeLayout, so a root of another
   * type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final LottieAnimationView tvLoading;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout permissionLayout, @NonNull TextView tvAgree, @NonNull TextView tvCancel,
      @NonNull LottieAnimationView tvLoading, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ll = ll;
    this.permissionLayout = permissionLayout;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvLoading = tvLoading;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned view as the layout root that bind needs,
    // while a given parent still shapes its layout params; the addView below does any attaching,
    // so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID, so
    // the message after it names exactly that child.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = rootView.findViewById(id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      LottieAnimationView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityStartBinding((RelativeLayout) rootView, ll, permissionLayout, tvAgree,
          tvCancel, tvLoading, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
