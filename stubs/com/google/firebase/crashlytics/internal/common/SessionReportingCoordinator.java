// Stand-in for firebase-crashlytics's session reporting coordinator (Crashlytics is not shipped; the
// send-complete callback a is not in the published AAR): it tells whether a report was sent.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {

    public static boolean a(SessionReportingCoordinator coordinator, Task<CrashlyticsReportWithSessionId> task) {
        return task.isSuccessful();
    }
}
