// Stand-in for firebase-crashlytics's Utils (Crashlytics is not shipped; the continuation c is not
// in the published AAR): when the awaited task completes it releases the waiting latch.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {

    public static Object c(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
