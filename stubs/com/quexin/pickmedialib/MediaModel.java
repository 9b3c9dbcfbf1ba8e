// Stand-in for the pick-media library's com.quexin.pickmedialib.MediaModel: one picked item.
package com.quexin.pickmedialib;

import java.util.Locale;

public class MediaModel {
    private final String name;
    private final String path;
    private final long size;
    private final long duration;

    MediaModel(String name, String path, long size, long duration) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** Bytes. */
    public long getSize() {
        return size;
    }

    /** Milliseconds; 0 for an image. */
    public long getDuration() {
        return duration;
    }

    /** The duration as mm:ss, or h:mm:ss from an hour on. */
    public String getFormattedDuration() {
        long seconds = duration / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
