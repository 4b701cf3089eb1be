/*
 * Checks DataProvider.videos against a hand-written AppService that records each playlist id it is
 * asked for. Videos are expected newest first by publishedAt. A channel's non-empty list must be
 * cached and returned as the same object, while an empty result must be fetched again on each
 * call.
 */
package com.brisania.tvnews.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.brisania.tvnews.api.domain.Type;
import com.brisania.tvnews.api.rest.Channel;
import com.brisania.tvnews.api.rest.DataCount;
import com.brisania.tvnews.api.rest.FilterResponse;
import com.brisania.tvnews.api.rest.Video;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataProviderVideosTest {

    /**
     * Records, in order, the ids passed to videos, so the final assert shows which calls reached
     * the service and which were served from the cache.
     */
    private final List<String> asked = new ArrayList<>();

    /**
     * Only videos is implemented; every other method throws, so any unexpected call fails the
     * test.
     */
    private final AppService service = new AppService() {
        @Override
        public Single<List<Channel>> getChannels(Type type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<List<Video>> videos(String playlistId) {
            asked.add(playlistId);
            List<Video> videos = new ArrayList<>();
            // "none" gives an empty list, which is used to check that empty results are not
            // cached.
            if (!playlistId.equals("none")) {
                // The days are out of order, so sorting is needed: newest first gives 17, 16, 15,
                // as asserted.
                for (String day : new String[]{"15", "17", "16"}) {
                    Video video = new Video();
                    video.setVideoId(playlistId + "-" + day);
                    video.setPublishedAt("2026-12-" + day + "T08:00:00Z");
                    videos.add(video);
                }
            }
            return Single.just(videos);
        }

        @Override
        public Single<Video> liveVideo(String channelId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<DataCount> dataCount() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<FilterResponse> filters() {
            throw new UnsupportedOperationException();
        }
    };

    private static Channel channel(String id) {
        // Only the id is set; the recorded ids show that the provider passes the channel id as the
        // playlist id.
        return Channel.builder().id(id).build();
    }

    @Test
    public void sortsNewestFirstAndCachesEachChannelButNoEmptyList() {
        DataProvider provider = DataProvider_Factory.newInstance(service);
        List<Video> videos = provider.videos(channel("c1")).blockingGet();
        assertEquals(Arrays.asList("c1-17", "c1-16", "c1-15"),
                Arrays.asList(videos.get(0).getVideoId(), videos.get(1).getVideoId(),
                        videos.get(2).getVideoId()));
        // The second call returns the same list object, and c1 appears only once in the log.
        assertSame(videos, provider.videos(channel("c1")).blockingGet());

        provider.videos(channel("c2")).blockingGet();
        provider.videos(channel("none")).blockingGet();
        provider.videos(channel("none")).blockingGet();
        // c1 and c2 reach the service once each, while the empty "none" list reaches it on both
        // calls.
        assertEquals(Arrays.asList("c1", "c2", "none", "none"), asked);
    }
}
