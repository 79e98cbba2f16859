/*
 * Binds the item_file layout's five children, three text views and two image views, to public
 * final fields. inflate builds the tree from the layout and calls bind. bind looks up each id
 * beneath the given root in the order the fields are declared. It either constructs the binding or
 * throws, naming the first id it could not find. getRoot returns the ConstraintLayout root that
 * holds the whole item.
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
import androidx.viewbinding.ViewBinding;

import com.pelvalix.casthd.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView iconDian;

  @NonNull
  public final ImageView iconItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration,
      @NonNull ImageView iconDian, @NonNull ImageView iconItem, @NonNull TextView name,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.duration = duration;
    this.iconDian = iconDian;
    this.iconItem = iconItem;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the value returned is the new root and not
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on a break, it names the view that failed.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon_dian;
      ImageView iconDian = rootView.findViewById(id);
      if (iconDian == null) {
        break missingId;
      }

      id = R.id.icon_item;
      ImageView iconItem = rootView.findViewById(id);
      if (iconItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a view of another type passes all five lookups and
      // then throws ClassCastException here.
      return new ItemFileBinding((ConstraintLayout) rootView, duration, iconDian, iconItem, name,
          size);
    }
    // If the id has no entry in these resources, getResourceName throws its own exception before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
