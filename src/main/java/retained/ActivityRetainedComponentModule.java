package retained;

/**
 * Module of the retained scope: its bindings are built by app.di.ActivityRetainedComponentImpl.
 */
public final class ActivityRetainedComponentModule {
}
