// Stand-in for ExoPlayer's cast extension SessionAvailabilityListener (extension-cast is not served).
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
