package app.injection;

import views.MainView;

/**
 * Each get() returns a new MainView; only the provider itself is shared through Holder.
 */
public final class SingletonProvider implements c7.d_2 {
   @Override
   public final Object get() {
      return new MainView(0);
   }

   public static final class Holder {
      public static final SingletonProvider INSTANCE = new SingletonProvider();
   }
}
