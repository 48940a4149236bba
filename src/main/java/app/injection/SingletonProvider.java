package app.injection;

import eventbus.Bus;

/**
 * Each get() returns a new Bus; only the provider itself is shared through Holder.
 */
public final class SingletonProvider implements dagger.internal.Factory {
   @Override
   public final Object get() {
      return new Bus(0);
   }

   public static final class Holder {
      public static final SingletonProvider INSTANCE = new SingletonProvider();
   }
}
