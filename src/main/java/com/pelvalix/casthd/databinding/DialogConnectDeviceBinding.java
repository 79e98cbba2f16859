/*
 * Holds the connect-device dialog's device RecyclerView and not-found text in final fields.
 * inflate builds dialog_connect_device and passes the root to bind. bind requires both children
 * and returns a binding only once both are found.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.casthd.R;

/**
 * Binds dialog_connect_device, whose LinearLayout root holds the device list and the not-found
 * text.
 */
public final class DialogConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvNotfound;

  private DialogConnectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevices, @NonNull TextView tvNotfound) {
    this.rootView = rootView;
    this.rvDevices = rvDevices;
    this.tvNotfound = tvNotfound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // while the returned view stays the dialog's own root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // If rv_devices is missing, tv_notfound is never checked, so the exception names only
    // rv_devices, and adding one missing ID back can reveal the next.
    missingId: {
      id = R.id.rv_devices;
      RecyclerView rvDevices = rootView.findViewById(id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_notfound;
      TextView tvNotfound = rootView.findViewById(id);
      if (tvNotfound == null) {
        break missingId;
      }

      // Both children are non-null here, matching the NonNull contract on the fields.
      return new DialogConnectDeviceBinding((LinearLayout) rootView, rvDevices, tvNotfound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
