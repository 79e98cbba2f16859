package com.pelvalix.common.click;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Resolves a media Uri to the file path behind it.
 */
public final class CastFileUtils {

    /**
     * A file Uri gives its path; a content Uri gives the path its provider stores in the data
     * column, or null when the provider has none.
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri carries the path itself, so no provider is queried.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // The cursor is closed on every path, the early return included. A provider without the
        // data column makes getColumnIndexOrThrow throw IllegalArgumentException.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
