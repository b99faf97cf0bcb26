package provision;

import javax.inject.Provider;

/**
 * A binding's provider in the hand-made graph of app.di.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
