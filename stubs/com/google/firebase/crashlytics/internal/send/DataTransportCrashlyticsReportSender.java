// Stand-in for firebase-crashlytics's data-transport report sender (Crashlytics is not shipped; its
// report transform is not in the published AAR): a report goes out as its UTF-8 JSON bytes.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {

    public static byte[] toBytes(CrashlyticsReport report) {
        return report.json.getBytes(StandardCharsets.UTF_8);
    }
}
