package app.injection;

public final class ModuleProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      // A new factory is built on every call, bound to this module's appComponent.
      return new AppComponent.TelecomMobileActivityInjectorFactory(this.module.appComponent);
   }

   public ModuleProvider(AppComponent module) {
      this.module = module;
   }
}
