// Stand-in for firebase-crashlytics's native (NDK) component, which this app does not ship.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
