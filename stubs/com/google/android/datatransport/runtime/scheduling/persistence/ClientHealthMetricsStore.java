// Stand-in for transport-runtime's ClientHealthMetricsStore (transport-runtime 3.1+; the 3.0.0 that
// firebase-messaging 22 brings has none): the store of client health metrics, loaded in one critical section.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
