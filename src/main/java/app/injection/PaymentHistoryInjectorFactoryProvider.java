/*
 * Supplies a new PaymentHistoryFragmentInjectorFactory on each get(), passing the wrapped
 * component's appComponent and mainActivitySubcomponentImpl fields so the factory can reach both
 * of them.
 */
package app.injection;

public final class PaymentHistoryInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent.MainActivitySubcomponentImpl component;

   @Override
   public final Object get() {
      return new AppComponent.PaymentHistoryFragmentInjectorFactory(this.component.appComponent, this.component.mainActivitySubcomponentImpl);
   }

   public PaymentHistoryInjectorFactoryProvider(AppComponent.MainActivitySubcomponentImpl component) {
      this.component = component;
   }
}
