/*
 * Three singleton states, Loading, Success and Failure, that carry no data, so a state is told
 * apart by its type or by comparing it with INSTANCE.
 */
package videoedit.state;

public abstract class ViewState {

    public static final class Loading extends ViewState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends ViewState {
        public static final Success INSTANCE = new Success();
    }

    public static final class Failure extends ViewState {
        public static final Failure INSTANCE = new Failure();
    }
}
