package flow;

/**
 * Whether the app is still in its first-start (language) screens, where AppOpenManager may show
 * the app-open ad. No screen in the tree runs such a flow, so nothing sets it.
 */
public final class StartFlow {
    public static boolean inStartLangFlow;

    private StartFlow() {
    }

    public static boolean isInStartLangFlow() {
        return inStartLangFlow;
    }
}
