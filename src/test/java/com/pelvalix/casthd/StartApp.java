/*
 * Runs one full start of the app and records what appears on screen. One image row is put in the
 * media store, the splash opens from a launcher intent, a renderer is added, and 3 s pass before
 * the window is read. printTexts then walks the visible view tree and prints each non-empty text,
 * and the decor view is drawn into an ARGB_8888 bitmap that is saved as a PNG.
 */
package com.pelvalix.casthd;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvalix.casthd.ui.activity.CastSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, run by the README's start command and not by the tests: the launcher intent
 * opens CastSplashActivity after CastApplication, the stand-ins join, the 3 s splash delay passes,
 * and the screen's texts are printed and its picture written to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends CastTestBase {

    @Test
    public void start() throws Exception {
        // The row only describes a 2048-byte image at DCIM/sample.png in the store; no file is
        // written at that path.
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media._ID, "1");
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "sample.png");
        photo.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), "DCIM/sample.png").getPath());
        photo.put(MediaStore.Images.Media.SIZE, 2048L);
        mediaStore().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);

        // The intent has the launcher's action and category, so the splash gets the same intent as
        // a start from the home screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.pelvalix.casthd", CastSplashActivity.class.getName());
        CastSplashActivity activity = Robolectric.buildActivity(CastSplashActivity.class, launcher).setup().get();
        // The renderer is added only after setup, within the 3 s wait before the screen is read.
        addRenderer("Living Room TV");
        idle(3000);

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; createBitmap throws if that width or
        // height is 0, and NATIVE graphics mode on the class is what gives the drawing real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order. A view that is not shown, because it or an
     * ancestor is hidden or it is not attached, is skipped along with its whole subtree. Every
     * shown TextView with non-empty text, including subclasses such as buttons, prints one line.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
