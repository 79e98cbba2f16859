/*
 * Wraps the loading dialog's message text view and its LinearLayout root. Callers either inflate
 * loading_dialog, optionally into a parent, or bind an existing root. bind finds tv_msg by ID and
 * either builds the binding or throws a NullPointerException naming tv_msg.
 */
package com.pelvalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.common.R;

/**
 * Binds loading_dialog, with a LinearLayout root and the message view, which is required.
 */
public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMsg;

    private LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the result is the dialog's root, not the parent; attaching is
        // done by addView only when asked and then needs a parent.
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        int id;
        // With one required child, the block has a single exit: a null tv_msg breaks out, and id
        // is R.id.tv_msg when its name is resolved.
        missingId: {
            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a root of the wrong type fails here with
            // ClassCastException.
            return new LoadingDialogBinding((LinearLayout) rootView, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
