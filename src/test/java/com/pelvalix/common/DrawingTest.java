/*
 * Draws views into bitmaps and reads pixels back: a rounded text view must fill with its normal
 * colour, then its selected colour, and a tap on it inside a scroll view must reach its click
 * listener once; the image loader must put a PNG written to the cache folder into an ImageView.
 */
package com.pelvalix.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.pelvalix.casthd.CastTestBase;
import com.pelvalix.casthd.R;
import com.pelvalix.casthd.weight.RadiusTextView;
import com.pelvalix.common.utils.glide.CastImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE mode runs real Canvas drawing, so getPixel returns the colours that were actually
 * painted.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest extends CastTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The 100 by 40 bitmap matches the layout below, and the centre pixel (50, 20) lies far from
     * the 4px rounded corners, so it shows the plain fill.
     */
    private static int centre(RadiusTextView view) {
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(50, 20);
    }

    @Test
    public void radiusTextViewFillsWithItsColoursByState() {
        RadiusTextView view = new RadiusTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rtv_fill_color, "#FF0000")
                .addAttribute(R.attr.rtv_fill_select_color, "#00FF00")
                .addAttribute(R.attr.rtv_radius, "4px")
                .build());
        view.layout(0, 0, 100, 40);
        assertEquals(Color.RED, centre(view));
        view.setSelected(true);
        assertEquals(Color.GREEN, centre(view));

        int[] clicks = {0};
        Activity activity = Robolectric.setupActivity(Activity.class);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(view);
        activity.setContentView(scroll);
        view.setSelectStatus(true);
        view.setOnClickListener(v -> clicks[0]++);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, 20, 0));
        // On ACTION_UP the view posts its click to the main looper instead of calling the
        // listener, so the count is read only after waiting.
        idle(100);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void imageLoaderShowsTheImage() throws Exception {
        File file = new File(context.getCacheDir(), "blue.png");
        Bitmap blue = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so every decoded pixel stays
            // exactly Color.BLUE.
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView image = new ImageView(context);
        new CastImageLoader().loadImage(0, file, image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1));
    }
}
