/*
 * Categories stored in a channel's type field, serialized under the JSON key tt.
 */
package com.brisania.tvnews.api.domain;

public enum Type {
    LIVE,
    LIVE_NOW,
    TOP,
    ENGLISH,
    DEMAND,
    POPULAR
}
