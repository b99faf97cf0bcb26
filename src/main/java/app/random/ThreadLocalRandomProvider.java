package app.random;

import ah.i_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Supplies the calling thread's ThreadLocalRandom, so each thread uses its own generator without
 * contention.
 */
public final class ThreadLocalRandomProvider extends ch.a_2 {
    @Override
    public final Random b() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        i_2.e(random, "current()");
        return (Random)random;
    }
}
