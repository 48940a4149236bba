package platform;

import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.Random;

/** A random source over the calling thread's ThreadLocalRandom. */
public final class PlatformThreadLocalRandom extends Random {

    @Override
    public int nextBits(int bitCount) {
        return (ThreadLocalRandom.current().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
