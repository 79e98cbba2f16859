/*
 * Wraps the ad item layout, whose only bound view is its own FrameLayout root, exposed both
 * through getRoot and as itemAdLayout. inflate builds item_ad_layout and passes the root to bind,
 * which needs no child lookups.
 */
package com.pelvalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.common.R;

/**
 * Binds item_ad_layout, whose FrameLayout root is the ad container itself.
 */
public final class ItemAdLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout itemAdLayout;

    private ItemAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemAdLayout) {
        this.rootView = rootView;
        this.itemAdLayout = itemAdLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the three-argument inflate exists here, so callers always say whether to attach;
        // parent must be non-null when they do.
        View root = inflater.inflate(R.layout.item_ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Root and field are the same object; a root that is not a FrameLayout fails this cast
        // with ClassCastException.
        FrameLayout itemAdLayout = (FrameLayout) rootView;
        return new ItemAdLayoutBinding(itemAdLayout, itemAdLayout);
    }
}
