/*
 * Channel record whose fields Gson maps to short JSON keys, with Lombok generating accessors, both
 * constructors and a builder. Equality and hashCode depend only on id.
 */
package com.brisania.tvnews.api.rest;

import com.brisania.tvnews.api.domain.Type;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public final class Channel implements Serializable {
    //id
    @SerializedName("i")
    private String id;
    //title
    @SerializedName("t")
    private String title;
    //language
    @SerializedName("l")
    private String language;
    //country
    @SerializedName("c")
    private String country;
    //region
    @SerializedName("r")
    private String region;
    //thumb
    @SerializedName("m")
    private String thumb;
    //playlistId
    @SerializedName("p")
    private String playlistId;
    //live
    @SerializedName("e")
    private boolean live;
    //live video id
    @SerializedName("d")
    private String liveVideoId;
    //Subscriber
    @SerializedName("s")
    private long subscriberCount;
    //type
    @SerializedName("tt")
    private Type type;

    /**
     * Replaces Lombok's getter for live: a channel counts as live only when the flag is set and a
     * live video id exists, so live true with liveVideoId null gives false.
     */
    public boolean isLive() {
        return live && liveVideoId != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so subclasses never equal a Channel.
        if (o == null || getClass() != o.getClass()) return false;
        Channel channel = (Channel) o;
        return id.equals(channel.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
