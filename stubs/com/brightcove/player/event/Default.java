// Stand-in for the Brightcove player SDK's @Default annotation (the SDK is not served): marks a default listener.
package com.brightcove.player.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Default {
}
