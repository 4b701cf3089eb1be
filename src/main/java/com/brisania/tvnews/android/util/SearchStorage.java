/*
 * Records search queries as a string set in a private preferences file. saved reads the set lazily
 * on subscription, and save adds one query on the io scheduler.
 */
package com.brisania.tvnews.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SearchStorage {
	private final SharedPreferences storage;

	@Inject
	public SearchStorage(Context context) {
		storage = context.getSharedPreferences("tv.app.news.search", Context.MODE_PRIVATE);
	}

	public Single<Set<String>> saved() {
		// defer postpones the read until subscription, so each subscriber sees the set as it is
		// then. A missing key yields a fresh empty set.
		return Single.defer(() -> Single.just(storage.getStringSet("saved", new HashSet<>())));
	}

	public void save(String query) {
		saved()
				.subscribeOn(Schedulers.io())
				.subscribe(saved -> {
					// Copying is needed because the set returned by getStringSet must not be
					// modified. Being a set, it drops duplicate queries and keeps no order.
					Set<String> savedSet = new HashSet<>(saved);
					savedSet.add(query);
					storage.edit().putStringSet("saved", savedSet).apply();
				}, error -> {});
	}
}
