package app.injection;

public final class CacheProvider implements l9.a_2<Object> {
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
