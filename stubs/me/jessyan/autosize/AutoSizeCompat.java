package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's density adaptation (not served here): the screen's width in pixels
 * divided by the design width in dp becomes the density of the given resources.
 */
public final class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
        autoConvertDensityBaseOnWidth(resources, AutoSizeConfig.getInstance().designWidthInDp);
    }

    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = system.widthPixels / designWidthInDp;
        float fontScale = AutoSizeConfig.getInstance().excludeFontScale
                ? 1f : system.scaledDensity / system.density;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
