/*
 * Supplies a new LiveDetailFragmentInjectorFactory on each get(), passing the wrapped component's
 * appComponent and mainActivitySubcomponentImpl fields so the factory can reach both of them.
 */
package app.injection;

public final class LiveDetailInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent.MainActivitySubcomponentImpl component;

   @Override
   public final Object get() {
      return new AppComponent.LiveDetailFragmentInjectorFactory(this.component.appComponent, this.component.mainActivitySubcomponentImpl);
   }

   public LiveDetailInjectorFactoryProvider(AppComponent.MainActivitySubcomponentImpl component) {
      this.component = component;
   }
}
