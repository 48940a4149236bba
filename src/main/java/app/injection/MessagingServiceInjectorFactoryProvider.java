/*
 * Supplies a new FirebaseMessagingServiceInjectorFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached between calls.
 */
package app.injection;

public final class MessagingServiceInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.FirebaseMessagingServiceInjectorFactory(this.module.appComponent);
   }

   public MessagingServiceInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
