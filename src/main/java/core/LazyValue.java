/*
 * Contract for a value computed on the first getValue call and returned by later calls; Lazy,
 * SafePublicationLazy and UnsafeLazy implement it.
 */
package core;

public interface LazyValue<T> {
    T getValue();
}
