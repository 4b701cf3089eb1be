/*
 * Checks the ordered home sections that DataProvider builds for a language, country and region. A
 * proxy AppService serves fixed filters and channels, and the result is flattened into "name[ids]"
 * entries joined by spaces, so a whole layout can be compared as one string.
 */
package com.brisania.tvnews.api;

import static org.junit.Assert.assertEquals;

import com.brisania.tvnews.api.domain.Country;
import com.brisania.tvnews.api.domain.Language;
import com.brisania.tvnews.api.domain.Type;
import com.brisania.tvnews.api.rest.Channel;
import com.brisania.tvnews.api.rest.FilterResponse;
import com.google.gson.Gson;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    @Test
    public void sectionsInOrderWithoutEmptyOnesButWorldEnglish() {
        // All channels are built live, but only a has a live video id, so LIVE_NOW and LIVE hold
        // only a. DEMAND holds every channel by subscriber count, highest first (e 40, a 30, b 20,
        // c 10, w 5, p 1, n 0). The language-country, country and region sections keep the same
        // order among their matches (a, b, n and a, b, c, n). worldEnglish holds w.
        String home = sections("hi", "IN", "South Asia",
                channel("a", "Hindi", "India", "South Asia", "aLive", 30, Type.LIVE_NOW),
                channel("b", "Hindi", "India", "South Asia", null, 20, Type.TOP),
                channel("c", "English", "India", "South Asia", null, 10, Type.ENGLISH),
                channel("w", "Hindi", "UK", "World Service", null, 5, Type.DEMAND),
                channel("e", "English", "USA", "North America", null, 40, Type.TOP),
                channel("p", "Spanish", "Spain", "Europe", null, 1, Type.POPULAR),
                channel("n", "Hindi", "India", "South Asia", null, 0, Type.LIVE));
        assertEquals("LIVE_NOW[a] LIVE[a] TOP[b] lc:IN:hi[a, b, n] worldEnglish[w] country:IN[a, b, c, n] "
                + "region:South Asia[a, b, c, n] ENGLISH[c, e] DEMAND[e, a, b, c, w, p, n] POPULAR[p]", home);
        // US is not in the filters
        assertEquals("worldEnglish[] DEMAND[p] POPULAR[p]", sections("ENGLISH", "US", null,
                channel("p", "Spanish", "Spain", "Europe", null, 1, Type.POPULAR)));
    }

    // all flagged live; only a live video id makes one live
    private static Channel channel(String id, String language, String country, String region,
            String liveVideoId, long subscribers, Type type) {
        return Channel.builder().id(id).title(id).language(language).country(country).region(region)
                .live(true).liveVideoId(liveVideoId).subscriberCount(subscribers).type(type).build();
    }

    private static String sections(String language, String country, String region, Channel... channels) {
        Gson gson = new Gson();
        // The filters list Hindi and English as languages and only India as a country, which
        // decides which country and language sections can appear.
        FilterResponse filters = FilterResponse.builder()
                .languages(Arrays.asList(gson.fromJson("{name:'Hindi',code:'hi'}", Language.class),
                        gson.fromJson("{name:'English',code:'en'}", Language.class)))
                .countries(Arrays.asList(gson.fromJson("{name:'India',code:'in'}", Country.class))).build();
        // The dynamic proxy answers every AppService method: "filters" gets the filter response
        // and any other method gets a new mutable copy of the channels, each wrapped in
        // Single.just.
        AppService service = (AppService) Proxy.newProxyInstance(AppService.class.getClassLoader(),
                new Class<?>[]{AppService.class}, (proxy, method, args) -> Single.just(
                        method.getName().equals("filters") ? filters : new ArrayList<>(Arrays.asList(channels))));
        // Each section is a pair of section name and channel list, printed as the name followed by
        // the channel ids.
        return DataProvider_Factory.newInstance(service).get(language, country, region).blockingGet()
                .getChannels().stream().map(section -> section.first + section.second.stream()
                        .map(Channel::getId).collect(Collectors.toList())).collect(Collectors.joining(" "));
    }
}
