package app.injection;

public final class ServiceProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      // A new factory is built on every call, bound to this module's appComponent.
      return new AppComponent.FirebaseMessagingServiceInjectorFactory(this.module.appComponent);
   }

   public ServiceProvider(AppComponent module) {
      this.module = module;
   }
}
