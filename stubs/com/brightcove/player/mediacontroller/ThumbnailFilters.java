// Stand-in for the Brightcove player SDK's default thumbnail filter body (the SDK is not served):
// keeps every thumbnail that is there, in order, in a new list.
package com.brightcove.player.mediacontroller;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailFilters {

    public static List keepPresent(List thumbnails) {
        List result = new ArrayList();
        for (Object thumbnail : thumbnails) {
            if (thumbnail != null) {
                result.add(thumbnail);
            }
        }
        return result;
    }
}
