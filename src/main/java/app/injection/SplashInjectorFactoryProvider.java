/*
 * Supplies a new SplashActivityInjectorFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached between calls.
 */
package app.injection;

public final class SplashInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.SplashActivityInjectorFactory(this.module.appComponent);
   }

   public SplashInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
