/*
 * Grouped channel lists; each Android Pair joins a String key with its channels.
 */
package com.brisania.tvnews.api.rest;

import android.util.Pair;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public final class HomeData {
    private final List<Pair<String, List<Channel>>> channels;
}
