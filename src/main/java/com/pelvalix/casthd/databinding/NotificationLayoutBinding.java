/*
 * Binds the notification_layout views, three image views, a LinearLayout and a text view, to
 * public final fields. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind finds each child by id in a set order and throws on the first one that is missing.
 * Otherwise it wraps the root and all five children in one instance whose fields are all final.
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

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView stateTv;

  private NotificationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconTop,
      @NonNull ImageView ivStatus, @NonNull ImageView ivType, @NonNull LinearLayout ll,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.iconTop = iconTop;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.ll = ll;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the new root; parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the failure branch below can report it.
    int id;
    // Order decides the message: if both iv_type and state_tv are absent, icon_top and iv_status
    // resolve, iv_type breaks out, and only iv_type is named.
    missingId: {
      id = R.id.icon_top;
      ImageView iconTop = rootView.findViewById(id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's RelativeLayout root; passing a child
      // view instead fails here with ClassCastException.
      return new NotificationLayoutBinding((RelativeLayout) rootView, iconTop, ivStatus, ivType, ll,
          stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of yielding null, so callers get either a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
