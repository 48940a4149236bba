/*
 * Overrides create so each call returns a new PlatformThreadLocalRandom as a Kotlin Random.
 */
package app.session;

import platform.PlatformThreadLocalRandom;
import app.throwables.ThrowableSuppressor;
import kotlin.random.Random;

public class SessionFactory extends ThrowableSuppressor {

    @Override
    public final Random create(){
        return new PlatformThreadLocalRandom();
    }
    
}
