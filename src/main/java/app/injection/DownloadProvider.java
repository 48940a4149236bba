package app.injection;

public final class DownloadProvider implements l9.a_2<Object> {
   public final AppComponent.MainActivitySubcomponent component;

   @Override
   public final Object get() {
      // Pairs the root component with this MainActivity subcomponent; a new factory per call.
      return new AppComponent.SearchFragmentInjectorFactory(this.component.appComponent, this.component.mainActivitySubcomponent);
   }

   public DownloadProvider(AppComponent.MainActivitySubcomponent component) {
      this.component = component;
   }
}
