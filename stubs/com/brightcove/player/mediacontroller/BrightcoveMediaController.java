// Stand-in for the Brightcove player SDK's media controller (the SDK is not served): only whether it may hide itself.
package com.brightcove.player.mediacontroller;

public class BrightcoveMediaController {
    public boolean hideControllerEnabled = true;

    public void setHideControllerEnable(Boolean enabled) {
        hideControllerEnabled = enabled;
    }
}
