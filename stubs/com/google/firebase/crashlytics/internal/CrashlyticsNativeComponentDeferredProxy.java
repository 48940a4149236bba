// Stand-in for firebase-crashlytics's deferred native-component proxy (Crashlytics is not shipped; the
// callback a is not in the published AAR): once the component is provided, the proxy holds it.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public volatile CrashlyticsNativeComponent availableNativeComponent;

    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider<CrashlyticsNativeComponent> provider) {
        proxy.availableNativeComponent = provider.get();
    }
}
