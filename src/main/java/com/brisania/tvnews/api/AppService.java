/*
 * Retrofit interface for the channel backend, resolved against the base URL set in RetrofitModule.
 * Each method returns a Single that performs one GET when subscribed, with Gson parsing the JSON
 * body into the declared type.
 */
package com.brisania.tvnews.api;

import com.brisania.tvnews.api.domain.Type;
import com.brisania.tvnews.api.rest.Channel;
import com.brisania.tvnews.api.rest.DataCount;
import com.brisania.tvnews.api.rest.FilterResponse;
import com.brisania.tvnews.api.rest.Video;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AppService {

  /**
   * Retrofit fills the {type} segment with the enum value's string form, so Type.DEMAND requests
   * get/DEMAND unless Type overrides toString.
   */
  @GET("get/{type}")
  Single<List<Channel>> getChannels(@Path("type") Type type);

  @GET("get/videos/{playlistId}")
  Single<List<Video>> videos(@Path("playlistId") String playlistId);

  /**
   * Unlike the other endpoints, this one returns a single Video rather than a list.
   */
  @GET("liveVideo/{channelId}")
  Single<Video> liveVideo(@Path("channelId") String channelId);

  @GET("dataCount")
  Single<DataCount> dataCount();

  @GET("filters")
  Single<FilterResponse> filters();
}
