/*
 * Describes one item to cast: its source URL and MIME type, title, artist, thumbnail and optional
 * subtitle URL. It also tracks playback progress and a player state taken from the STATE_ codes
 * below. It is a plain mutable bean, and its setters store values as given with no checks.
 */
package com.pelvalix.dlna.bean;

public class CastMediaInfo {
    // PLAYER STATE
    public static final int STATE_IDLE = 0; // player idle state
    public static final int STATE_PLAYING = 1; // player is playing
    public static final int STATE_PAUSED = 2; // player is paused
    public static final int STATE_STOPPED = 3; // player is stopped
    public static final int STATE_ERROR = 4; // player error

    private String url;
    private String title;
    private String artist;
    private String thumbnail;
    /**
     * No unit is fixed here for duration or position, and duration is a long while position is an
     * int.
     */
    private long duration;
    private int position;
    private String subtitleUrl;
    /**
     * A new instance starts idle, and setState accepts any int, not just the five codes above.
     */
    private int state = STATE_IDLE;
    private String mimeType;

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public long getDuration() {
        return duration;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getArtist() {
        return artist;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }
}
