package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

import data.BillingGateway;

/**
 * Builds a BillingGateway from the supplied preferences.
 */
public final class ClientProvider implements c7.d_2 {
   public final l9.a_2<Context> contextProvider;
   public final l9.a_2<SharedPreferences> preferencesProvider;

   @Override
   public final Object get() {
      // Both providers are resolved again on every get(), so a new gateway is built per call.
      Context context = this.contextProvider.get();
      SharedPreferences preferences = this.preferencesProvider.get();
      return new BillingGateway(preferences);
   }

   public ClientProvider(l9.a_2<Context> contextProvider, l9.a_2<SharedPreferences> preferencesProvider) {
      this.contextProvider = contextProvider;
      this.preferencesProvider = preferencesProvider;
   }
}
