package app.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import dagger.internal.Preconditions;

import common.ContextHolder;

import data.ApiService;
import data.BillingGateway;
import data.UserHeaderInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One class serves several bindings. The wrapped provider must yield the type each case casts to:
 * 0 a Retrofit, 1 a BillingGateway, 4 an OkHttpClient, anything else a Context.
 */
public final class AppModuleFactory implements dagger.internal.Factory {
   public final javax.inject.Provider provider;
   public final int kind;

   @Override
   public final Object get() {
      // kind selects which dependency this provider builds
      switch (this.kind) {
         case 0: {
            // validates the API interface and creates its proxy
            Retrofit retrofit = (Retrofit)this.provider.get();
            // Proxy creation accepts only interfaces, so a class here fails early with a clear
            // message.
            if (!ApiService.class.isInterface()) {
               throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Breadth-first walk over ApiService and every interface it extends; a type parameter
            // anywhere in that tree is rejected.
            ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
            pending.add(ApiService.class);
            while (!pending.isEmpty()) {
               Class<?> candidate = pending.removeFirst();
               if (candidate.getTypeParameters().length != 0) {
                  StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                  message.append(candidate.getName());
                  if (candidate != ApiService.class) {
                     message.append(" which is an interface of ");
                     message.append(ApiService.class.getName());
                  }
                  throw new IllegalArgumentException(message.toString());
               }
               Collections.addAll(pending, candidate.getInterfaces());
            }
            // Retrofit.create makes the proxy; it loads each non-static method up front only when
            // the builder asked for eager validation (not set here), otherwise on first call.
            ApiService service = retrofit.create(ApiService.class);
            Preconditions.checkNotNull(service);
            return service;
         }
         case 1: {
            BillingGateway billingGateway = (BillingGateway)this.provider.get();
            return new UserHeaderInterceptor(billingGateway);
         }
         case 2: {
            Context context = (Context)this.provider.get();
            return new ContextHolder(context);
         }
         case 3: {
            Context context = (Context)this.provider.get();
            // The cache sits in the app's cache directory, which Android may clear when storage
            // runs low.
            return new okhttp3.Cache(context.getCacheDir(), 250000000L);
         }
         case 4: {
            OkHttpClient httpClient = (OkHttpClient)this.provider.get();
            List converters = new ArrayList();
            // The system property istream.base_url points the app at another server (e.g. a local one).
            HttpUrl baseUrl = HttpUrl.get(System.getProperty("istream.base_url", "https://backend.example/api/"));

            List pathSegments = baseUrl.pathSegments();
            // A base URL ending in / has an empty last path segment; any other ending is rejected
            // before the client is built.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
               throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            } else {
               Gson gson = new Gson();
               converters.add(GsonConverterFactory.create(gson));

               Objects.requireNonNull(httpClient, "client == null");

               // Callbacks run on the Android main thread, as Retrofit's Android platform does; set
               // here so it holds wherever the code runs (Retrofit picks that platform only on Dalvik).
               Handler mainHandler = new Handler(Looper.getMainLooper());
               Executor defaultCallbackExecutor = mainHandler::post;

               // The builder puts the default call adapter (on Java 8 platforms after the
               // CompletableFuture one) after these, and fixes the converter order: built-in
               // first, then Gson, then the Optional one.
               Retrofit.Builder builder = new Retrofit.Builder()
                       .client(httpClient)
                       .baseUrl(baseUrl)
                       .callbackExecutor(defaultCallbackExecutor);
               for (Object converter : converters) {
                  builder.addConverterFactory((retrofit2.Converter.Factory)converter);
               }
               return builder.build();
            }
         }
         default: {
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            SharedPreferences sharedPreferences = ((Context)this.provider.get()).getSharedPreferences("iStream", 0);
            Preconditions.checkNotNull(sharedPreferences);
            return sharedPreferences;
         }
      }
   }

   public AppModuleFactory(javax.inject.Provider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }
}
