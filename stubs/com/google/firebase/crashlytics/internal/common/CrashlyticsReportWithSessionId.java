// Stand-in for firebase-crashlytics's report-with-session type (Crashlytics is not shipped).
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsReportWithSessionId {
}
