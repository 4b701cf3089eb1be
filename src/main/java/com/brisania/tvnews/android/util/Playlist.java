/*
 * A process-wide single instance holds an ordered list of video ids and a cursor into it. update
 * replaces both, and next and previous move the cursor only when a neighbouring item exists. All
 * reads go through getAt, which turns an out-of-range cursor into an empty Optional. No method is
 * synchronized.
 */
package com.brisania.tvnews.android.util;

import com.brisania.tvnews.api.rest.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;

/**
 * Holds the list of items being played and the position of the current one.
 */
@SuppressWarnings("UnusedReturnValue")
public final class Playlist {
	private static final Playlist instance = new Playlist();
	private final List<String> items = new ArrayList<>();
	/**
	 * Index of the current item; -1 or any other out-of-range value means nothing is current.
	 */
	private int current;

	private Playlist() {
	}

	public static Playlist getInstance() {
		return instance;
	}

	public void update(List<String> videos, int start) {
		items.clear();
		items.addAll(videos);
		// start is not checked; an out-of-range value leaves current() empty until updatePlaying
		// or a valid move.
		current = start;
	}

	public Optional<String> current() {
		return getAt(current);
	}

	public void updatePlaying(String videoId) {
		// An id not in the list sets -1, after which next() returns item 0 and moves there. With
		// duplicate ids, the first occurrence wins.
		current = items.indexOf(videoId);
	}

	private Optional<String> getAt(int pos) {
		if (pos < 0 || pos > items.size() - 1) {
			return Optional.empty();
		}
		return Optional.ofNullable(items.get(pos));
	}

	public Optional<String> next() {
		// The cursor moves only inside map, so at the last item next() returns empty and current
		// stays put; previous works the same way at index 0.
		return getAt(current + 1).map(video -> {
			current++;
			return video;
		});
	}

	public Optional<String> previous() {
		return getAt(current - 1).map(item -> {
			current--;
			return item;
		});
	}

	public List<String> getItems() {
		return Collections.unmodifiableList(items);
	}

	public void clear() {
		// -1 keeps current() empty, and a following next() returns empty because the list is empty
		// too.
		current = -1;
		items.clear();
	}

	public int size() {
		return items.size();
	}

	public boolean isPlaying(Video video) {
		return current().map(videoId -> videoId.equals(video.getVideoId())).orElse(false);
	}
}
