/*
 * Builds a new OkHttpClient on each get() by resolving three providers: the user-header
 * interceptor, the ContextHolder interceptor and the cache.
 */
package app.injection;

import common.ContextHolder;

import data.UserHeaderInterceptor;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds the app's HTTP client: the user header, the offline-cache rule and the 250 MB cache.
 */
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
   public final Provider<UserHeaderInterceptor> userHeaderProvider;
   public final Provider<ContextHolder> contextHolderProvider;
   public final Provider<Cache> cacheProvider;

   public OkHttpClientFactory(Provider<UserHeaderInterceptor> userHeaderProvider,
                                     Provider<ContextHolder> contextHolderProvider, Provider<Cache> cacheProvider) {
      this.userHeaderProvider = userHeaderProvider;
      this.contextHolderProvider = contextHolderProvider;
      this.cacheProvider = cacheProvider;
   }

   @Override
   public OkHttpClient get() {
      // Application interceptors run in the order they were added. The user-header interceptor
      // therefore handles each request before ContextHolder does, and ContextHolder sees its
      // result.
      return new OkHttpClient.Builder()
              .addInterceptor(userHeaderProvider.get())
              .addInterceptor(contextHolderProvider.get())
              .cache(cacheProvider.get())
              .build();
   }
}
