package logging;

import timber.log.Timber;

/**
 * The app's logger: a thin wrapper over Timber. Every static field names the same logger, so
 * AppLogger.logger, .tree, .logTree, .instance and .INSTANCE all write through one Timber forest.
 */
public final class AppLogger {
    public static final LogTree logger = new LogTree();
    public static final LogTree tree = logger;
    public static final LogTree logTree = logger;
    public static final LogTree instance = logger;
    public static final LogTree INSTANCE = logger;

    private AppLogger() {
    }

    public static LogTree get() {
        return logger;
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public static void i(String message) {
        Timber.i(message);
    }

    public static class Logger {
        public void log(String message, Object... args) {
            Timber.d(message, args);
        }

        public void debug(String message, Object... args) {
            Timber.d(message, args);
        }

        public void d(String message) {
            Timber.d(message);
        }

        public void ln(String message) {
            Timber.d(message);
        }

        public void error(Throwable t) {
            Timber.e(t);
        }

        public void error(String message) {
            Timber.e(message);
        }

        public void errorMessage(String message) {
            Timber.e(message);
        }

        public void errorWithMessage(Throwable t, String message) {
            Timber.e(t, message);
        }

        public void logError(Throwable t) {
            Timber.e(t);
        }
    }

    public static final class LogTree extends Logger {
    }
}
