/*
 * Supplies a new EnterMobileActivityInjectorFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached between calls.
 */
package app.injection;

public final class EnterMobileInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.EnterMobileActivityInjectorFactory(this.module.appComponent);
   }

   public EnterMobileInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
