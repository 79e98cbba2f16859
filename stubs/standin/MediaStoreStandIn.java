package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the phone's MediaStore: a provider, registered under the "media" authority by the
 * start or a test, that answers queries on a table Uri with the rows that were inserted into it,
 * and on the Uri that insert returned with that one row, in the projection's columns.
 */
public class MediaStoreStandIn extends ContentProvider {
    private final Map<Uri, List<ContentValues>> tables = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> rows = tables.computeIfAbsent(uri, key -> new ArrayList<>());
        rows.add(values);
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    /**
     * Selection, arguments and sort order are ignored here, whereas MediaStore filters and sorts
     * by them.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> rows = tables.get(uri);
        if (rows == null && uri.getLastPathSegment().matches("\\d+")) {
            List<ContentValues> table = tables.getOrDefault(Uri.parse(uri.toString().replaceFirst("/[^/]*$", "")), new ArrayList<>());
            int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
            rows = index >= 0 && index < table.size() ? table.subList(index, index + 1) : new ArrayList<>();
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows == null ? new ArrayList<ContentValues>() : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Removes nothing, unlike MediaStore.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
