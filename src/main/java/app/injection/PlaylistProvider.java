package app.injection;

public final class PlaylistProvider implements l9.a_2<Object> {
   public final AppComponent.MainActivitySubcomponent component;

   @Override
   public final Object get() {
      // Pairs the root component with this MainActivity subcomponent; a new factory is built on
      // each call.
      return new AppComponent.PaymentHistoryFragmentInjectorFactory(this.component.appComponent, this.component.mainActivitySubcomponent);
   }

   public PlaylistProvider(AppComponent.MainActivitySubcomponent component) {
      this.component = component;
   }
}
