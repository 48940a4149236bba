package app.injection;

public final class MapperProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      // A new factory is built on every call, bound to this module's appComponent.
      return new AppComponent.PlaybackActivityInjectorFactory(this.module.appComponent);
   }

   public MapperProvider(AppComponent module) {
      this.module = module;
   }
}
