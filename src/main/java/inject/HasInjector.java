package inject;

import android.app.Application;

/**
 * An application that holds the class-keyed injector map of its component.
 */
public abstract class HasInjector extends Application {
    public InjectorMap<Object> injector;
}
