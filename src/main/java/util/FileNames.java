package util;

/**
 * File-name pieces. The extension keeps its dot (".mp3"); a name without one gives "".
 */
public final class FileNames {
    private FileNames() {
    }

    public static String getExtension(String path) {
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot) : "";
    }

    public static String extensionOf(String path) {
        return getExtension(path);
    }

    /** The callers append and compare what this returns as the file's extension. */
    public static String getFileName(String path) {
        return getExtension(path);
    }
}
