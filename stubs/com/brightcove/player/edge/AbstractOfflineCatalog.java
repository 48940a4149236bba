// Stand-in for the Brightcove player SDK's offline catalog (the SDK is not served): only the two Optional
// mappings its lambdas apply.
package com.brightcove.player.edge;

import com.brightcove.player.data.Optional;

public abstract class AbstractOfflineCatalog {

    /** The optional's value, or null when it is empty. */
    public static Object valueOrNull(Optional optional) {
        return optional.isPresent() ? optional.get() : null;
    }

    /** Whether the optional holds a value. */
    public static Object isPresent(Optional optional) {
        return optional.isPresent();
    }
}
