// Stand-in for the Brightcove player SDK's PlaybackLocation (the SDK is not served).
package com.brightcove.player.model;

public enum PlaybackLocation {
    LOCAL,
    REMOTE
}
