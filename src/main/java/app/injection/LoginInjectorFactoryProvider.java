/*
 * Supplies a new LoginActivityInjectorFactory on each get(), built from the wrapped AppComponent's
 * appComponent field; nothing is cached.
 */
package app.injection;

public final class LoginInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.LoginActivityInjectorFactory(this.module.appComponent);
   }

   public LoginInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
