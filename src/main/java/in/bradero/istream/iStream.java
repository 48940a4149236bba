/*
 * Application subclass that builds the app's injection component and, at process start, sets up
 * the Stripe payment configuration, the Facebook SDK and its app-event logging.
 */
package in.bradero.istream;

import base.BaseApplication;

import app.injection.AppComponent;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.stripe.android.PaymentConfiguration;

public class iStream extends BaseApplication {
    @Override
    public final AppComponent createAppComponent() {
        AppComponent appComponent = new AppComponent(this);
        // injector is assigned here as a side effect, before the component is returned.
        injector = appComponent.buildInjectorFactory();

        return appComponent;
    }

    @Override
    public final void onCreate() {
        // super.onCreate runs before the SDK setup below, so the base application's own startup
        // work comes first.
        super.onCreate();

        PaymentConfiguration.init(
            getApplicationContext(),
            "STRIPE_PUBLISHABLE_KEY_PLACEHOLDER"
        );

        // The Facebook SDK is initialised before AppEventsLogger.activateApp, which records an app
        // activation event.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }
}
