// Stand-in for the Brightcove player SDK's default thumbnail filter body (R8 class j_2; the SDK is not
// served): keeps every thumbnail that is there, in order, in a new list.
package com.brightcove.player.mediacontroller;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {

    public static List a(List thumbnails) {
        List result = new ArrayList();
        for (Object thumbnail : thumbnails) {
            if (thumbnail != null) {
                result.add(thumbnail);
            }
        }
        return result;
    }
}
