/*
 * Exposes the about screen's back icon and its three text views as final fields. Both inflate
 * overloads end in bind. bind resolves the four IDs in the order declared and fails fast with a
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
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

import com.pelvalix.casthd.R;

/**
 * Binds activity_us_about, with a LinearLayout root and four required child views.
 */
public final class ActivityUsAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvVersion;

  private ActivityUsAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBack,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTerms, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view stays unattached during inflate so that inflate returns the layout root rather than
    // the parent; with attachToParent true, addView attaches it afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_us_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsAboutBinding bind(@NonNull View rootView) {
    int id;
    // Example: with icon_back and tv_privacy present but tv_terms absent, the tv_terms check
    // breaks out and the message names tv_terms; tv_version is never looked up.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityUsAboutBinding((LinearLayout) rootView, iconBack, tvPrivacy, tvTerms,
          tvVersion);
    }
    // getResourceName gives the package:type/entry form, so the message names the view by its XML
    // ID rather than by the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
