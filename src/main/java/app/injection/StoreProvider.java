package app.injection;

public final class StoreProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      // A new factory is built on every call, bound to this module's appComponent.
      return new AppComponent.LoginActivityInjectorFactory(this.module.appComponent);
   }

   public StoreProvider(AppComponent module) {
      this.module = module;
   }
}
