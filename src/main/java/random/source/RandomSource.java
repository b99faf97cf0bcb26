package random.source;

import java.io.Serializable;

import platform.RandomFactory;

/**
 * Supplies ints from one shared source built at class load by RandomFactory; Default forwards each
 * nextInt to it at call time, so DEFAULT, created before shared, still reaches it.
 */
public abstract class RandomSource {

    public abstract int nextInt();

    /**
     * Delegates every call to the shared instance.
     */
    public static final class Default extends RandomSource implements Serializable {
        /**
         * The argument is ignored.
         */
        public Default(int i) {}

        @Override
        public final int nextInt() {
            return RandomSource.shared.nextInt();
        }
    }

    public static final Default DEFAULT = new Default(0);

    public static final RandomSource shared = RandomFactory.INSTANCE.defaultRandom();

}
