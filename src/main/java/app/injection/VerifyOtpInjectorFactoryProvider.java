/*
 * Supplies a new VerifyOtpActivityInjectorFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached between calls.
 */
package app.injection;

public final class VerifyOtpInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.VerifyOtpActivityInjectorFactory(this.module.appComponent);
   }

   public VerifyOtpInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
