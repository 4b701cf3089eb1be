/*
 * Hilt hook through which a VideosActivity gets its fields injected.
 */
package com.brisania.tvnews.android.ui.video;

public interface VideosActivity_GeneratedInjector {
  void injectVideosActivity(VideosActivity videosActivity);
}
