/*
 * Video entry that is compared and hashed by videoId, with Lombok accessors and a watch link built
 * from that id.
 */
package com.brisania.tvnews.api.rest;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class Video implements Serializable {
    private String videoId;
    private String videoTitle;
    private String videoDescript;
    private String videoThumb;
    private String channelTitle;
    private String duration;
    private long viewCount;
    private String type;
    private int stt;
    private boolean live;
    private String channelId;
    private String country;
    private String publishedAt;

    /**
     * Overrides Lombok's getter: when live is true it returns an HTML red LIVE marker instead of
     * the stored date.
     */
    public String getPublishedAt() {
        return live ? "<font color = 'RED'>\u2022 LIVE</font>" : publishedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison keeps subclasses unequal, and Objects.equals makes two null
        // videoIds count as equal.
        if (o == null || getClass() != o.getClass()) return false;
        Video video = (Video) o;
        return Objects.equals(videoId, video.videoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoId);
    }

    public String getUrl() {
        return "https://youtube.com/watch?v=" + videoId;
    }
}
