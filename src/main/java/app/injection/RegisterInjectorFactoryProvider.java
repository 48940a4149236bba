/*
 * Supplies a new RegisterActivityInjectorFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached between calls.
 */
package app.injection;

public final class RegisterInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.RegisterActivityInjectorFactory(this.module.appComponent);
   }

   public RegisterInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
