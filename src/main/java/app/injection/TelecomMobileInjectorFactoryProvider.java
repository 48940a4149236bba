/*
 * Supplies a new TelecomMobileActivityInjectorFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached between calls.
 */
package app.injection;

public final class TelecomMobileInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.TelecomMobileActivityInjectorFactory(this.module.appComponent);
   }

   public TelecomMobileInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
