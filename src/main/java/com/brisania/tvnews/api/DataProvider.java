/*
 * Wraps AppService with caching and with the grouping of channels into home-screen sections. get()
 * combines the cached or fetched filter lists with the on-demand channels, then sorts every
 * channel into named sections. videos() keeps each channel's sorted video list for ten minutes.
 * filters() keeps the first successful filter response for the life of this singleton, and get()
 * reuses it through that method.
 */
package com.brisania.tvnews.api;

import android.util.Pair;

import com.brisania.tvnews.api.domain.Country;
import com.brisania.tvnews.api.domain.Language;
import com.brisania.tvnews.api.domain.Type;
import com.brisania.tvnews.api.rest.Channel;
import com.brisania.tvnews.api.rest.DataCount;
import com.brisania.tvnews.api.rest.FilterResponse;
import com.brisania.tvnews.api.rest.HomeData;
import com.brisania.tvnews.api.rest.Video;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections4.map.PassiveExpiringMap;

@Singleton
public class DataProvider {

  private final AppService appService;
  /**
   * Maps channel id to its sorted video list. Entries expire ten minutes after being put, and the
   * synchronized wrapper serializes access from the io threads.
   */
  private final Map<String, List<Video>> cache;
  /**
   * Entries expire 100 minutes after being put.
   */
  private final PassiveExpiringMap<String, Video> liveVideoCache;
  /**
   * Set after the first successful filters() request and never cleared.
   */
  private FilterResponse filters;

  @Inject
  DataProvider(AppService appService) {
    this.appService = appService;
    cache = Collections.synchronizedMap(new PassiveExpiringMap<>(TimeUnit.MINUTES.toMillis(10)));
    liveVideoCache = new PassiveExpiringMap<>(TimeUnit.MINUTES.toMillis(100));
  }

  /**
   * Both requests run when the result is subscribed, and the grouping runs on an io thread. Each
   * section is a pair of a key and its channel list. A null countryCode or regionName disables the
   * country-based or region-based sections.
   */
  public Single<HomeData> get(String languageCode, String countryCode, String
      regionName) {
    return Single.zip(filters(), appService.getChannels(Type.DEMAND), (filters, channels) -> {
      // Stays null when countryCode is null or no country matches, which leaves every channel out
      // of the country sections. The loop has no break, so if several countries match, the last
      // one wins.
      String countryName = null;
      if (countryCode != null) {
        for (Country country : filters.getCountries()) {
          if (country.matches(countryCode)) {
            countryName = country.getName().toLowerCase();
          }
        }
      }
      // Starts empty rather than null. If no language matches, contains("") later returns true, so
      // every channel with a non-null language counts as a language match.
      String languageName = "";
      for (Language language : filters.getLanguages()) {
        if (language.matches(languageCode)) {
          languageName = language.getName().toLowerCase();
        }
      }

      // Nested Pair carries the country name, language name and channels into the next map step.
      return new Pair<>(countryName, new Pair<>(languageName, channels));
    }).map(pair -> {
      String countryName = pair.first;
      String languageName = pair.second.first;
      List<Channel> channels = pair.second.second;
      // Most subscribed channels first
      Collections.sort(channels, Collections.reverseOrder((Channel c1, Channel c2) -> Long.compare(
          c1.getSubscriberCount(), c2.getSubscriberCount())));

      List<Channel> liveListForCountry = new ArrayList<>();
      List<Channel> popularList = new ArrayList<>();
      List<Channel> englishList = new ArrayList<>();
      List<Channel> worldServiceNewsList = new ArrayList<>();
      List<Channel> liveListForLanguage = new ArrayList<>();
      List<Channel> topList = new ArrayList<>();
      List<Channel> countryList = new ArrayList<>();
      List<Channel> languageCountryList = new ArrayList<>();
      List<Channel> regionList = new ArrayList<>();

      // Lowercased once here because each channel region is lowercased before the contains test.
      // For example, region "South Asia" matches regionName "asia".
      final String finalRegionName = (regionName != null) ? regionName.toLowerCase() : null;
      for (Channel channel : channels) {
        final String language = channel.getLanguage();
        final String region = channel.getRegion();
        final String country = channel.getCountry();
        boolean channelLanguageChannel = false;
        // Substring match on lowercased names, so a channel country "United Kingdom" matches the
        // filter name "united kingdom". It also matches a longer name containing it.
        boolean channelCountryChannel =
            (country != null && countryName != null) && country.toLowerCase().contains(countryName);
        if (channelCountryChannel) {
          countryList.add(channel);
        }
        if (language != null) {
          String channelLanguageLowerCase = language.toLowerCase();
          if (channelLanguageLowerCase.contains("english")) {
            englishList.add(channel);
          }

          // Any channel whose language contains "english" is listed under ENGLISH whether or not
          // it matches the requested language.
          channelLanguageChannel = channelLanguageLowerCase.contains(languageName);
          if (channelLanguageChannel && channelCountryChannel) {
            languageCountryList.add(channel);
          }

          // World-service channels must also match the requested language. Channels with a null
          // language never reach this test.
          if (region != null && region.equalsIgnoreCase("world service")) {
            if (channelLanguageChannel) {
              worldServiceNewsList.add(channel);
            }
          }
        }
        if (region != null && finalRegionName != null && region.toLowerCase().contains
            (finalRegionName)) {
          regionList.add(channel);
        }
        // A live channel goes only into the live sections. Only channels that are not live can
        // land in POPULAR or TOP, and TOP also needs a language match.
        if (channel.isLive()) {
          if (channelCountryChannel) {
            liveListForCountry.add(channel);
          }
          if (channelLanguageChannel) {
            liveListForLanguage.add(channel);
          }
        } else {
          if (channel.getType() == Type.POPULAR) {
            popularList.add(channel);
          } else if (channel.getType() == Type.TOP && channelLanguageChannel) {
            topList.add(channel);
          }
        }
      }

      // Sections in display order
      List<Pair<String, List<Channel>>> finalLists = new ArrayList<>();
      // Sections are added only when non-empty, except worldEnglish. Their order here is the order
      // HomeData receives them in.
      if (liveListForLanguage.size() > 0) {
        finalLists.add(new Pair<>(Type.LIVE_NOW.name(), liveListForLanguage));
      }

      if (liveListForCountry.size() > 0) {
        finalLists.add(new Pair<>(Type.LIVE.name(), liveListForCountry));
      }

      if (topList.size() > 0) {
        finalLists.add(new Pair<>(Type.TOP.name(), topList));
      }

      if (languageCountryList.size() > 0) {
        // The key embeds the raw codes, for example "lc:IN:hi" for countryCode "IN" and
        // languageCode "hi".
        finalLists.add(new Pair<>("lc:" + countryCode + ":" + languageCode, languageCountryList));
      }

      // Added even when the list is empty.
      finalLists.add(new Pair<>("worldEnglish", worldServiceNewsList));

      if (countryList.size() > 0) {
        finalLists.add(new Pair<>("country:" + countryCode, countryList));
      }

      if (regionList.size() > 0) {
        // Uses the original regionName, not the lowercased copy.
        finalLists.add(new Pair<>("region:" + regionName, regionList));
      }

      // English channels are re-sorted by title, so they lose the subscriber ordering of the main
      // list.
      Collections.sort(englishList, (channel1, channel2) -> channel1.getTitle().compareTo(channel2
          .getTitle()));
      if (englishList.size() > 0) {
        finalLists.add(new Pair<>(Type.ENGLISH.name(), englishList));
      }

      if (channels.size() > 0) {
        // The DEMAND section is the full response list itself, already sorted by subscriber count,
        // so it includes every channel placed in other sections too.
        finalLists.add(new Pair<>(Type.DEMAND.name(), channels));
      }
      if (popularList.size() > 0) {
        finalLists.add(new Pair<>(Type.POPULAR.name(), popularList));
      }
      return new HomeData(finalLists);
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Returns the cached list when one exists, otherwise fetches, sorts and caches it.
   */
  public Single<List<Video>> videos(Channel channel) {
    List<Video> cachedVideos = cache.get(channel.getId());
    // An empty cached list counts as a miss, so channels with no videos are fetched again on every
    // call.
    if (cachedVideos != null && cachedVideos.size() > 0) {
      // The cached list object itself is emitted, not a copy.
      return Single.defer(() -> Single.just(cachedVideos));
    }
    // subscribeOn comes before map, so both the request and the sort run on an io thread.
    return appService.videos(channel.getId()).subscribeOn(Schedulers.io()).map
        (videos -> {
          // Compares time2 with time1, so the publishedAt strings end up in descending string
          // order.
          Collections.sort(videos, (video1, video2) -> {
            String time1 = video1.getPublishedAt();
            String time2 = video2.getPublishedAt();
            return time2.compareTo(time1);
          });
          return videos;
        }).doOnSuccess(list -> cache.put(channel.getId(), list));
  }

  /**
   * Until one request succeeds, each call makes a new request. After that, the stored response is
   * returned without any network call.
   */
  public Single<FilterResponse> filters() {
    if (filters != null) {
      return Single.just(filters);
    }
    // The field is set only after the value has been delivered downstream, so a caller running in
    // the same chain does not yet see it cached.
    return appService.filters().subscribeOn(Schedulers.io()).doAfterSuccess(filters -> DataProvider
        .this.filters = filters);
  }

  /**
   * Not cached; each subscription makes a new request.
   */
  public Single<DataCount> dataCount() {
    return appService.dataCount().subscribeOn(Schedulers.io());
  }
}
