/*
 * Serializable base holding an id plus two long timestamps, with identity defined by id alone so
 * that subclass instances work as keys in sets and maps.
 */
package com.brisania.tvnews.api.domain;

import java.io.Serializable;
import java.util.Objects;

public class BaseDomain implements Serializable {
    private String id;
    private long time;
    private long updateTime;

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Any BaseDomain subtype matches on id; a null id on either side yields false.
        if (obj instanceof BaseDomain) {
            String id = ((BaseDomain) obj).id;
            return id != null && id.equals(this.id);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
