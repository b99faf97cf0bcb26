package random.source;

import java.util.Random;

/**
 * Hands out the Random held by storage; if get() yields anything else, the cast throws
 * ClassCastException.
 */
public final class RandomProvider extends PlatformRandom {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Object obj = storage.get();
        return (Random) obj;
    }
}
