// Stand-in for the Brightcove player SDK's @Emits annotation (the SDK is not served): the events a component emits.
package com.brightcove.player.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Emits {
    String[] events();
}
