/*
 * Looks up this app's resources through the context from CastBaseApp.getContext(). The
 * getIdentifier-based helpers turn a resource name into its id for one resource type within the
 * app's own package. getDrawable resolves a drawable id through ContextCompat. The two array
 * helpers copy a typed array resource into a plain int or String array. Every method needs
 * CastBaseApp's context to be available before the first call.
 */
package com.pelvalix.casthd.util;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.pelvalix.common.CastBaseApp;

public final class ResourceUtils {

    private ResourceUtils() {
        // Throws even when reached by reflection, keeping the class static-only.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getAnimId(String resId) {
        // getIdentifier returns 0 when no resource of that name and type exists, so callers should
        // treat 0 as not found; the same holds for every name-based helper below.
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "anim", CastBaseApp.getContext().getPackageName());
    }

    public static int getColorId(String resId) {
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "color", CastBaseApp.getContext().getPackageName());
    }

    public static int getDimenId(String resId) {
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "dimen", CastBaseApp.getContext().getPackageName());
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(CastBaseApp.getContext(), resId);
    }

    public static int getDrawableId(String resId) {
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "drawable", CastBaseApp.getContext().getPackageName());
    }

    public static int getViewId(String resId) {
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "id", CastBaseApp.getContext().getPackageName());
    }

    public static int[] getIntArray(int resId) {
        TypedArray ta = CastBaseApp.getContext().getResources().obtainTypedArray(resId);
        int[] intArray = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            // Reads each entry as a resource id, with 0 as the fallback, e.g. an array of three
            // drawable references yields their three drawable ids in order.
            intArray[i] = ta.getResourceId(i, 0);
        }
        // Recycled only after every entry is copied, because the TypedArray must not be read once
        // it is recycled; the copy is returned instead.
        ta.recycle();
        return intArray;
    }

    public static int getLayoutId(String resId) {
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "layout", CastBaseApp.getContext().getPackageName());
    }

    public static int getMenuId(String resId) {
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "menu",CastBaseApp.getContext().getPackageName());
    }

    public static int getMipmapId(String resId) {
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "mipmap", CastBaseApp.getContext().getPackageName());
    }

    public static String[] getStringArray(int resId) {
        TypedArray ta = CastBaseApp.getContext().getResources().obtainTypedArray(resId);
        String[] stringArray = new String[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            stringArray[i] = ta.getString(i);
        }
        // Recycled after the loop, just as in getIntArray, so the returned array outlives the
        // TypedArray.
        ta.recycle();
        return stringArray;
    }

    public static int getStringId(String resId) {
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "string", CastBaseApp.getContext().getPackageName());
    }

    public static int getStyleId(String resId) {
        return CastBaseApp.getContext().getResources().getIdentifier(resId, "style", CastBaseApp.getContext().getPackageName());
    }

}
