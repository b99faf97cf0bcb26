package app.ads2;

/**
 * What AdManager runs once its interstitial is done (shown and closed, or not shown at all).
 * AdManager calls onComplete; some actions implement it under the name execute or onAction.
 */
public interface ActionCallback {
    default void onComplete() {
        execute();
    }

    default void execute() {
        onAction();
    }

    default void onAction() {
    }
}
