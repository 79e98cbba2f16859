/*
 * Binds the views of the select_image_item layout: inflate builds the view tree, and bind looks up
 * the add and delete image views by id and wraps them with their RelativeLayout root. Every id is
 * checked before the object is built, so a binding either holds all its views or is never made.
 */
package com.pelvalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.common.R;

public final class SelectImageItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addIv;

    @NonNull
    public final ImageView ivDel;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private SelectImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
            @NonNull ImageView ivDel) {
        this.rootView = rootView;
        this.addIv = addIv;
        this.ivDel = ivDel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false sizes the root from the parent's layout params without
        // attaching it. Attaching is done by hand below, and only when asked.
        View root = inflater.inflate(R.layout.select_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectImageItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.add_iv;
            ImageView addIv = rootView.findViewById(id);
            if (addIv == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout.
            return new SelectImageItemBinding((RelativeLayout) rootView, addIv, ivDel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
