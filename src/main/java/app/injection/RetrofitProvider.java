package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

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

import app.tracking.NullChecks;

import common.ContextHolder;

import data.ApiService;
import data.BillingGateway;
import data.OrderGateway;

import ye.c0_2;

/**
 * One class serves several bindings. The wrapped provider must yield the type each case casts to:
 * 0 a c0_2, 1 a BillingGateway, 4 a va.w_2, anything else a Context.
 */
public final class RetrofitProvider implements c7.d_2 {
   public final l9.a_2 provider;
   public final int kind;

   @Override
   public final Object get() {
      // kind selects which dependency this provider builds
      switch (this.kind) {
         case 0: {
            // validates the API interface and creates its proxy
            c0_2 retrofit = (c0_2)this.provider.get();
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
            // When retrofit.g is set, each non-static method goes through retrofit.b here; default
            // methods are skipped only while platform.a is true.
            if (retrofit.g) {
               ye.x_2 platform = ye.x_2.c;
               for (Method method : ApiService.class.getDeclaredMethods()) {
                  if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                     retrofit.b(method);
                  }
               }
            }
            ApiService service = (ApiService)Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new ye.b0_2(retrofit));
            NullChecks.checkNotNull(service);
            return service;
         }
         case 1: {
            BillingGateway billingGateway = (BillingGateway)this.provider.get();
            return new OrderGateway(billingGateway);
         }
         case 2: {
            Context context = (Context)this.provider.get();
            return new ContextHolder(context);
         }
         case 3: {
            Context context = (Context)this.provider.get();
            // The cache sits in the app's cache directory, which Android may clear when storage
            // runs low.
            return new va.c_2(context.getCacheDir(), 250000000L);
         }
         case 4: {
            va.w_2 httpClient = (va.w_2)this.provider.get();
            ye.x_2 platform = ye.x_2.c;
            List converters = new ArrayList();
            List callAdapter = new ArrayList();
            va.s_2 baseUrl = va.s_2.b_2.c("https://backend.example/api/");

            List pathSegments = baseUrl.g;
            // A base URL ending in / has an empty last path segment; any other ending is rejected
            // before the client is built.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
               throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            } else {
               Gson gson = new Gson();
               converters.add(new ze.a_2(gson));

               Objects.requireNonNull(httpClient, "client == null");

               Executor defaultCallbackExecutor = platform.a();

               List adapterFactories = new ArrayList<>(callAdapter);
               ye.h_2 defaultCallAdapterFactory = new ye.h_2(defaultCallbackExecutor);
               // size is 1 when platform.a is true. One extra adapter factory then goes before the
               // default one and one extra converter goes last: 2 adapters and 3 converters
               // instead of 1 and 2.
               int size = platform.a ? 1 : 0;
               adapterFactories.addAll(size != 0
                       ? Arrays.asList(ye.e_2.a, defaultCallAdapterFactory)
                       : Collections.singletonList(defaultCallAdapterFactory));

               List converterFactories = new ArrayList<>(1 + converters.size() + size);
               // Converter order is fixed: ye.a_2 first, then Gson, then the optional one.
               converterFactories.add(new ye.a_2());
               converterFactories.addAll(converters);
               converterFactories.addAll(size != 0
                       ? Collections.singletonList(ye.t_2.a)
                       : Collections.emptyList());

               return new c0_2(
                       httpClient,
                       baseUrl,
                       Collections.unmodifiableList(converterFactories),
                       Collections.unmodifiableList(adapterFactories),
                       defaultCallbackExecutor
               );
            }
         }
         default: {
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            SharedPreferences sharedPreferences = ((Context)this.provider.get()).getSharedPreferences("iStream", 0);
            NullChecks.checkNotNull(sharedPreferences);
            return sharedPreferences;
         }
      }
   }

   public RetrofitProvider(l9.a_2 provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }
}
