// Stand-in for the Brightcove player SDK's control bar view (the SDK is not served): a plain layout of buttons.
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.widget.LinearLayout;

public class BrightcoveControlBar extends LinearLayout {

    public BrightcoveControlBar(Context context) {
        super(context);
    }
}
