/*
 * Converts between hh:mm:ss text and seconds and reads a media file's duration.
 * parseDurationSeconds turns colon-separated text into seconds, and formatDuration builds
 * zero-padded text from seconds. extractDuration asks MediaMetadataRetriever for the duration in
 * milliseconds and returns 0 when that fails. sneakyThrow lets extractDuration rethrow a checked
 * exception from release without declaring it.
 */
package com.pelvalix.casthd.util;

import android.media.MediaMetadataRetriever;

public class TimeUtils {

    public static int parseDurationSeconds(String durationStr) {
        int firstColon = durationStr.indexOf(":");
        int secondColon = durationStr.indexOf(":", firstColon + 1);
        // Splits on the first two colons, e.g. 01:02:03 gives 1*3600 + 2*60 + 3 = 3723.
        int seconds = Integer.parseInt(durationStr.substring(0, firstColon))
                * 60 * 60 + Integer.parseInt(durationStr.substring(firstColon + 1, secondColon)) * 60
                + Integer.parseInt(durationStr.substring(secondColon + 1));
        return seconds;
    }

    // 获取视频时长的代码
    public static long extractDuration(String filePath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // With a null path no data source is set, and any exception from the extract or
                // parse below becomes 0.
                if (filePath != null) {
                    retriever.setDataSource(filePath);
                }
                // METADATA_KEY_DURATION获取的就是视频时长，单位为毫秒
                return Long.parseLong(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                return 0;
            } finally {
                // Runs on both the parsed-value path and the 0 path, so the retriever is released
                // each time.
                retriever.release();
            }
        } catch (Throwable thrown) {
            // release() 在较新的 SDK 中声明了 IOException，这里原样抛出
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }

    public static String formatDuration(int totalSeconds) {
        // Each field is padded to two digits by hand, e.g. 7 s gives 00:00:07 and 45296 s gives
        // 12:34:56.
        if (totalSeconds < 10) {
            return "00:00:" + "0" + totalSeconds;
        } else if (totalSeconds < 60) {
            return "00:00:" + totalSeconds;
        } else if (totalSeconds < 3600) {
            int min = totalSeconds / 60;
            int sec = totalSeconds - min * 60;
            if (min < 10) {
                if (sec < 10) {
                    return "00:0" + min + ":0" + sec;
                }
                return "00:0" + min + ":" + sec;
            } else {
                if (sec < 10) {
                    return "00:" + min + ":0" + sec;
                }
                return "00:" + min + ":" + sec;
            }
        } else {
            // Hours are not capped or padded beyond two digits, e.g. 360000 s gives 100:00:00.
            int hours = totalSeconds / 3600;
            int minSecs = totalSeconds - hours * 3600;
            int min = minSecs / 60;
            int sec = minSecs - min * 60;
            if (hours < 10) {
                if (min < 10) {
                    if (sec < 10) {
                        return "0" + hours + ":0" + min + ":0" + sec;
                    }
                    return "0" + hours + ":0" + min + ":" + sec;
                } else {
                    if (sec < 10) {
                        return "0" + hours + ":" + min + ":0" + sec;
                    }
                    return "0" + hours + ":" + min + ":" + sec;
                }
            } else {
                if (min < 10) {
                    if (sec < 10) {
                        return hours + ":0" + min + ":0" + sec;
                    }
                    return hours + ":0" + min + ":" + sec;
                } else {
                    if (sec < 10) {
                        return hours + ":" + min + ":0" + sec;
                    }
                    return hours + ":" + min + ":" + sec;
                }
            }
        }
    }
}
