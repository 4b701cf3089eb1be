/*
 * Dagger module that supplies networking objects. One OkHttpClient with one-minute timeouts is
 * shared by two Retrofit instances: an unqualified one for the channel backend, which AppService
 * is created from, and one named ipInfoRetrofit for ip-api.com. Both use Gson for bodies and
 * RxJava 2 adapters, so service methods can return Single.
 */
package com.brisania.tvnews.api;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RetrofitModule {

  @Provides
  @Singleton
  Retrofit retrofit(OkHttpClient client) {
    // The base URL comes from the tvnews.api.url system property when it is set, otherwise from
    // the built-in default. Retrofit requires a trailing slash, and relative paths such as
    // get/{type} are appended after app/.
    return new Retrofit.Builder()
        .client(client)
        .baseUrl(System.getProperty("tvnews.api.url", "http://203.0.113.10:8080/api/channels/new/app/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

  @Provides
  @Named("ipInfoRetrofit")
  @Singleton
  Retrofit retrofitIpInfo(OkHttpClient client) {
    return new Retrofit.Builder()
        .client(client)
        .baseUrl("http://ip-api.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

  @Provides
  @Singleton
  OkHttpClient okHttpClient() {
    // callTimeout limits the entire call, including retries and redirects, to one minute. So the
    // connect, read and write limits cannot stretch a call past that.
    return new OkHttpClient.Builder()
        .callTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .build();
  }
}
