/*
 * Wraps the title_bar layout, whose root is a CastTitleRelative; the binding exposes only that
 * root and looks up no child ids.
 */
package com.pelvalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.common.R;
import com.pelvalix.common.widegt.CastTitleRelative;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final CastTitleRelative rootView;

    private TitleBarBinding(@NonNull CastTitleRelative rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CastTitleRelative getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // the view is added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a CastTitleRelative.
        return new TitleBarBinding((CastTitleRelative) rootView);
    }
}
