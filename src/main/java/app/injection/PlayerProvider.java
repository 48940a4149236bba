package app.injection;

public final class PlayerProvider implements l9.a_2<Object> {
   public final AppComponent.MainActivitySubcomponent component;

   @Override
   public final Object get() {
      // Pairs the root component with this MainActivity subcomponent; a new factory per call.
      return new AppComponent.PlaylistFragmentInjectorFactory(this.component.appComponent, this.component.mainActivitySubcomponent);
   }

   public PlayerProvider(AppComponent.MainActivitySubcomponent component) {
      this.component = component;
   }
}
