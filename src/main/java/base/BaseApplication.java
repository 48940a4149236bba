package base;

import inject.HasInjector;
import inject.MembersInjector;

/**
 * Builds the application's component once; creating it sets the class-keyed injector map.
 */
public abstract class BaseApplication extends HasInjector {
    public MembersInjector appComponent;

    public abstract MembersInjector createAppComponent();

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = createAppComponent();
    }
}
