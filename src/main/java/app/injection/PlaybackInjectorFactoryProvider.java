/*
 * Supplies a new PlaybackActivityInjectorFactory on each get(), built from the wrapped
 * AppComponent's appComponent field; nothing is cached between calls.
 */
package app.injection;

public final class PlaybackInjectorFactoryProvider implements javax.inject.Provider<Object> {
   public final AppComponent module;

   @Override
   public final Object get() {
      return new AppComponent.PlaybackActivityInjectorFactory(this.module.appComponent);
   }

   public PlaybackInjectorFactoryProvider(AppComponent module) {
      this.module = module;
   }
}
