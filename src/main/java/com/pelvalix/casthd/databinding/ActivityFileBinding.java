/*
 * Wraps the activity_file layout with typed references to its ConstraintLayout root and six
 * children: two image views, two text views, a RecyclerView and a plain view. Either inflate
 * overload inflates the layout and passes the root into bind, and bind can also be used on a root
 * inflated elsewhere. bind looks up each child in order and throws a NullPointerException naming
 * the first ID it fails to find, so a returned binding has all six fields non-null.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.casthd.R;

public final class ActivityFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconNone;

  @NonNull
  public final TextView noneTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarHeightView;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, after every reference has been found.
   */
  private ActivityFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView iconNone, @NonNull TextView noneTv, @NonNull RecyclerView recyclerView,
      @NonNull View statusBarHeightView, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconNone = iconNone;
    this.noneTv = noneTv;
    this.recyclerView = recyclerView;
    this.statusBarHeightView = statusBarHeightView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater take layout params from it.
    // Attachment is left to the addView below.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here past the return, with id still set to the ID that was not
    // found, which the error path then reports.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_none;
      ImageView iconNone = rootView.findViewById(id);
      if (iconNone == null) {
        break missingId;
      }

      id = R.id.none_tv;
      TextView noneTv = rootView.findViewById(id);
      if (noneTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If the view with this ID is not a RecyclerView, the generic findViewById makes this
      // assignment throw ClassCastException.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFileBinding((ConstraintLayout) rootView, iconBack, iconNone, noneTv,
          recyclerView, statusBarHeightView, title);
    }
    // Resolves the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
