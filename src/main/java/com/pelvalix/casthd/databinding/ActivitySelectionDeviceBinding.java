/*
 * Wraps the activity_selection_device layout, holding only its LinearLayout root because no child
 * view is bound. inflate inflates the layout and passes the root to bind, which only checks that
 * the root is non-null and casts it.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.casthd.R;

public final class ActivitySelectionDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelectionDeviceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectionDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_selection_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionDeviceBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would pass the cast unchanged. This check makes it fail
    // at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivitySelectionDeviceBinding((LinearLayout) rootView);
  }
}
