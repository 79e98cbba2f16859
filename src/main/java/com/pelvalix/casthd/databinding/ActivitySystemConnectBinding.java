/*
 * Gives the connect screen typed access to its three child views through final fields. inflate
 * builds activity_system_connect and hands the root to bind. bind checks the three IDs in
 * declaration order and either returns a binding holding all of them or throws, naming the first
 * ID that is absent.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvalix.casthd.R;

/**
 * Binds activity_system_connect, with a LinearLayout root and three required child views.
 */
public final class ActivitySystemConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivSys;

  @NonNull
  public final LottieAnimationView lavConnect;

  private ActivitySystemConnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivSys, @NonNull LottieAnimationView lavConnect) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSys = ivSys;
    this.lavConnect = lavConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used only so the root's layout params are built for it; attaching
    // happens separately below, so the same root view reaches bind either way.
    View root = inflater.inflate(R.layout.activity_system_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemConnectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup jumps past the return, and id then holds the resource ID that
    // getResourceName turns into the exception text.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sys;
      TextView ivSys = rootView.findViewById(id);
      if (ivSys == null) {
        break missingId;
      }

      id = R.id.lav_connect;
      LottieAnimationView lavConnect = rootView.findViewById(id);
      if (lavConnect == null) {
        break missingId;
      }

      return new ActivitySystemConnectBinding((LinearLayout) rootView, ivBack, ivSys, lavConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
