/*
 * Reads audio, image and video rows from the MediaStore external content URIs and turns each row
 * into a FileBean. Each bean gets an id, name, path and readable size, and audio and video beans
 * also get an hh:mm:ss time from TimeUtils.formatDuration. A row is kept only if its path starts
 * with the external storage root and hasWhitespaceInParentPath finds no whitespace in its parent
 * directory. The loops read columns by projection index, so each projection array and its reads
 * must change together. The FileBean types set here are 1 for video, 2 for audio and 3 for image.
 */
package com.pelvalix.casthd.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.pelvalix.casthd.bean.FileBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaQuery {
    /**
     * getVideoFiles relies on this order: index 3 is the size in bytes and index 4 is the duration
     * in milliseconds.
     */
    private static final String[] VIDEO_PROJECTION = new String[]{
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION
    };

    /**
     * Images have no duration column, so only four columns are read and no time is set on the
     * bean.
     */
    private static final String[] IMAGE_PROJECTION = new String[]{
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE
    };

    /**
     * Same layout as VIDEO_PROJECTION; getAudioFiles reads index 4 as milliseconds and divides it
     * by 1000.
     */
    private static final String[] AUDIO_PROJECTION = new String[]{
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION
    };

    /**
     * 检查指定路径的上一级目录是否包含空白字符
     *
     * @param path 文件路径
     * @return 如果上一级目录包含空白字符，返回true；否则，返回false
     */
    public static boolean hasWhitespaceInParentPath(String path) {
        // 获取上一级目录路径
        String parentPath = path.substring(0, path.lastIndexOf("/"));

        // 检查上一级目录路径是否包含空白字符
        Pattern pattern = Pattern.compile("\\s+");
        // One whitespace character is enough for find to return true. For /storage/emulated/0/My
        // Music/a.mp3 the parent /storage/emulated/0/My Music matches. Whitespace only in the file
        // name is ignored, because the text after the last slash was cut off above.
        Matcher matcher = pattern.matcher(parentPath);

        return matcher.find();
    }

    /**
     * getColumnIndex can return -1 for an unknown column, which this lint check flags; every
     * column read below is in the projection passed to the query.
     */
    @SuppressLint("Range")
    public static List<FileBean> getAudioFiles(Context context) {
        // No selection or sort order is given, so every row comes back and the filtering happens
        // in Java below.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_PROJECTION, null, null,
                null);

        String id, name, path;
        Long size, duration;
        List<FileBean> audioFiles = new ArrayList<>();
        // A null cursor or no rows yields an empty list.
        if (cursor != null) {
            // moveToFirst is false for an empty result, which skips the do-while so nothing is
            // read from a cursor with no rows.
            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getString(cursor.getColumnIndex(AUDIO_PROJECTION[0]));

                    name = cursor.getString(cursor.getColumnIndex(AUDIO_PROJECTION[1]));

                    path = cursor.getString(cursor.getColumnIndex(AUDIO_PROJECTION[2]));

                    size = cursor.getLong(cursor.getColumnIndex(AUDIO_PROJECTION[3]));

                    duration = cursor.getLong(cursor.getColumnIndex(AUDIO_PROJECTION[4]));

                    FileBean fileBean = new FileBean();
                    fileBean.setId(id);
                    fileBean.setName(name);
                    fileBean.setPath(path);
                    fileBean.setSize(formatFileSize(size));
                    // Duration is truncated to whole seconds before formatting, e.g. 125700 ms
                    // becomes 125 s and formats as 00:02:05.
                    fileBean.setTime(TimeUtils.formatDuration((int) (duration / 1000)));
                    fileBean.setType(2);
                    // 检查路径是否以根目录开头
                    if (path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        // 排除上级目录含有空白字符的文件
                        if (!hasWhitespaceInParentPath(path)) {
                            audioFiles.add(fileBean);
                        }
                    }
                } while (cursor.moveToNext());
            }
            // A bean is built for every row, but only those passing both path checks were added;
            // the cursor is closed once the loop ends.
            cursor.close();
        }
        return audioFiles;
    }

    @SuppressLint("Range")
    public static List<FileBean> getImageFiles(Context context) {

        Cursor cursor = context.getContentResolver().query(
               MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION, null, null, null);

        List<FileBean> files = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[0]));
                    String name = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[1]));
                    String path = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[2]));
                    // Size is read with getLong into a boxed Long, so formatFileSize never
                    // receives null from these queries.
                    Long size = cursor.getLong(cursor.getColumnIndex(IMAGE_PROJECTION[3]));

                    FileBean fileBean = new FileBean();
                    fileBean.setId(id);
                    fileBean.setName(name);
                    fileBean.setPath(path);
                    fileBean.setSize(formatFileSize(size));
                    fileBean.setType(3);
                    // 检查路径是否以根目录开头
                    if (path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        // 排除上级目录含有空白字符的文件
                        if (!hasWhitespaceInParentPath(path)) {
                            files.add(fileBean);
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return files;
    }

    @SuppressLint("Range")
    public static List<FileBean> getVideoFiles(Context context) {

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        VIDEO_PROJECTION, null, null, null);

        String id, name, path;
        Long size, duration;
        List<FileBean> files = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getString(cursor.getColumnIndex(VIDEO_PROJECTION[0]));

                    name = cursor.getString(cursor.getColumnIndex(VIDEO_PROJECTION[1]));

                    path = cursor.getString(cursor.getColumnIndex(VIDEO_PROJECTION[2]));

                    size = cursor.getLong(cursor.getColumnIndex(VIDEO_PROJECTION[3]));

                    duration = cursor.getLong(cursor.getColumnIndex(VIDEO_PROJECTION[4]));
                    FileBean fileBean = new FileBean();
                    fileBean.setId(id);
                    fileBean.setName(name);
                    fileBean.setPath(path);
                    fileBean.setSize(formatFileSize(size));
                    fileBean.setTime(TimeUtils.formatDuration((int) (duration / 1000)));
                    fileBean.setType(1);
                    // 检查路径是否以根目录开头
                    if (path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        // 排除上级目录含有空白字符的文件
                        if (!hasWhitespaceInParentPath(path)) {
                            files.add(fileBean);
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return files;
    }

    /**
     * Picks the largest unit with at least one whole unit. GB and MB keep up to two decimals, KB
     * is truncated by integer division, bytes are shown as is, and a null size returns null.
     */
    public static String formatFileSize(Long size) {
        if (size != null) {
            if (size / (1024 * 1024 * 1024) > 0) {
                Float tmpSize = (float) size / (float) (1024 * 1024 * 1024);
                DecimalFormat df = new DecimalFormat("#.##");
                return df.format(tmpSize) + "GB";
            } else if (size / (1024 * 1024) > 0) {
                // For 5,767,168 bytes this gives 5.5 and prints 5.5MB; the #.## pattern drops
                // trailing zeros, so 2,097,152 bytes prints 2MB.
                Float tmpSize = (float) size / (float) (1024 * 1024);
                DecimalFormat df = new DecimalFormat("#.##");
                return df.format(tmpSize) + "MB";
            } else if (size / 1024 > 0) {
                // For 1536 bytes the MB test gives 0 and this one gives 1, so the result is 1KB,
                // with the remainder dropped.
                return (size / 1024) + "KB";
            } else {
                return size.toString() + "B";
            }
        } else {
            return null;
        }
    }
}
