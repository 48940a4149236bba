/*
 * Builds a BillingGateway from the two injected providers each time get() runs, so every call
 * resolves both providers again and returns a new gateway.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

import data.BillingGateway;

public final class BillingGatewayFactory implements dagger.internal.Factory {
   public final javax.inject.Provider<Context> contextProvider;
   public final javax.inject.Provider<SharedPreferences> preferencesProvider;

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      SharedPreferences preferences = this.preferencesProvider.get();
      // Only the preferences reach the gateway's constructor, and nothing here caches the result
      // between calls.
      return new BillingGateway(preferences);
   }

   public BillingGatewayFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
      this.contextProvider = contextProvider;
      this.preferencesProvider = preferencesProvider;
   }
}
