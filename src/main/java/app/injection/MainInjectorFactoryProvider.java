/*
 * Supplies a new MainActivitySubcomponentFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached.
 */
package app.injection;

public final class MainInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.MainActivitySubcomponentFactory(this.module.appComponent);
   }

   public MainInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
