// Stand-in for firebase-crashlytics's crash report model (Crashlytics is not shipped): a report as JSON text.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
    public final String json;

    public CrashlyticsReport(String json) {
        this.json = json;
    }
}
