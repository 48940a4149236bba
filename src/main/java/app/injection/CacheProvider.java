package app.injection;

public final class CacheProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      // A new factory is built on every call, bound to this module's appComponent.
      return new AppComponent.RegisterActivityInjectorFactory(this.module.appComponent);
   }

   public CacheProvider(AppComponent module) {
      this.module = module;
   }
}
