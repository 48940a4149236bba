/*
 * Supplies a new SubscriptionActivityInjectorFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached between calls.
 */
package app.injection;

public final class SubscriptionInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.SubscriptionActivityInjectorFactory(this.module.appComponent);
   }

   public SubscriptionInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
