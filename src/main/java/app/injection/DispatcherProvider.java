package app.injection;

public final class DispatcherProvider implements l9.a_2<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      // A new factory is built on every call, bound to this module's appComponent.
      return new AppComponent.EnterMobileActivityInjectorFactory(this.module.appComponent);
   }

   public DispatcherProvider(AppComponent module) {
      this.module = module;
   }
}
