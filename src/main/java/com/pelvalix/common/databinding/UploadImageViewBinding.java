/*
 * Binds the upload_image_view layout, whose ConstraintLayout root holds two image views and two
 * text views. inflate builds the tree and hands its root to bind, which resolves the four ids in a
 * fixed order. The first id not found stops the lookup, and its resource name goes into a
 * NullPointerException, so a partly bound object never exists.
 */
package com.pelvalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.common.R;

public final class UploadImageViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView uploadAddIv;

    @NonNull
    public final ImageView uploadImageIv;

    @NonNull
    public final TextView uploadTextTv;

    @NonNull
    public final TextView uploadTitleTv;

    /**
     * Private so every instance comes from bind with all four views already resolved.
     */
    private UploadImageViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView uploadAddIv, @NonNull ImageView uploadImageIv,
            @NonNull TextView uploadTextTv, @NonNull TextView uploadTitleTv) {
        this.rootView = rootView;
        this.uploadAddIv = uploadAddIv;
        this.uploadImageIv = uploadImageIv;
        this.uploadTextTv = uploadTextTv;
        this.uploadTitleTv = uploadTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToParent false skips attaching, and
        // true adds the root by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.upload_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadImageViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.upload_add_iv;
            ImageView uploadAddIv = rootView.findViewById(id);
            if (uploadAddIv == null) {
                break missingId;
            }

            id = R.id.upload_image_iv;
            ImageView uploadImageIv = rootView.findViewById(id);
            if (uploadImageIv == null) {
                break missingId;
            }

            id = R.id.upload_text_tv;
            TextView uploadTextTv = rootView.findViewById(id);
            if (uploadTextTv == null) {
                break missingId;
            }

            id = R.id.upload_title_tv;
            TextView uploadTitleTv = rootView.findViewById(id);
            if (uploadTitleTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is given a view that is not a
            // ConstraintLayout, even if all four ids are present.
            return new UploadImageViewBinding((ConstraintLayout) rootView, uploadAddIv,
                    uploadImageIv, uploadTextTv, uploadTitleTv);
        }
        // getResourceName turns the int id back into its full resource name, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
