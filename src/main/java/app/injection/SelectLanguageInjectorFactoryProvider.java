/*
 * Supplies a new SelectLanguageActivityInjectorFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached between calls.
 */
package app.injection;

public final class SelectLanguageInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.SelectLanguageActivityInjectorFactory(this.module.appComponent);
   }

   public SelectLanguageInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
