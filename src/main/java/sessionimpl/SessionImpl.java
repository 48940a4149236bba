package sessionimpl;

import java.util.concurrent.ThreadLocalRandom;

import sessions.Session2;

/** A random source over the calling thread's ThreadLocalRandom. */
public final class SessionImpl extends Session2 {

    @Override
    public int nextBits(int bitCount) {
        return (ThreadLocalRandom.current().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
