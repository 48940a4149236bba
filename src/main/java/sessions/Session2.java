package sessions;

import kotlin.random.Random;

/** The platform's random source: Kotlin's Random under the tree's name. */
public abstract class Session2 extends Random {
}
