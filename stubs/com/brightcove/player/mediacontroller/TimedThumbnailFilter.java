// Stand-in for the Brightcove player SDK's TimedThumbnailFilter (the SDK is not served).
package com.brightcove.player.mediacontroller;

import java.util.List;

public interface TimedThumbnailFilter {
    List filter(List thumbnails);
}
