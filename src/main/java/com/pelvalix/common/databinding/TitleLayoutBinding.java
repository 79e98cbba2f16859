/*
 * Binds the title_layout views (back button, status bar height spacer and title text) into the
 * parent given to inflate. Unlike the other bindings, inflate always attaches, and the binding's
 * root is that parent. bind therefore searches the parent's whole subtree for the three ids and
 * fails with the resource name of the first one missing.
 */
package com.pelvalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.common.R;

public final class TitleLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final View statusBarHeightView;

    @NonNull
    public final TextView titleTv;

    private TitleLayoutBinding(@NonNull View rootView, @NonNull ImageView backIv,
            @NonNull View statusBarHeightView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.statusBarHeightView = statusBarHeightView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind can find them by
        // searching from parent itself.
        inflater.inflate(R.layout.title_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static TitleLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.status_bar_height_view;
            View statusBarHeightView = rootView.findViewById(id);
            if (statusBarHeightView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // No cast is needed because rootView is kept as a plain View, matching the parent
            // passed in by inflate.
            return new TitleLayoutBinding(rootView, backIv, statusBarHeightView, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
