package app.fragment3;

/**
 * Implemented by the object that generatedComponent() returns. HiltBaseFragment calls
 * injectFragment at most once per instance.
 */
public interface Injectable {
    void injectFragment();
}
