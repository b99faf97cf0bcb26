/*
 * Wraps a provider that may still be the shared uninitialized marker; get() always delegates to
 * whatever provider is current. Method a either passes the current provider to a listener straight
 * away or, while the marker is in place, links the listener into the waiters chain. Because
 * provider is volatile, the unlocked first check sees a value written by another thread.
 */
package di;

import h4.k_2;
import m4.e_2;
import ta.a_2;
import ta.b_2;

public final class DoubleCheck<T> implements b_2<T>, a_2<T> {
  public static final k_2 initFactory = new k_2(9);
  public static final Uninitialized uninitialized = new Uninitialized();

  public a_2.a_3<T> waiters;
  public volatile b_2<T> provider;

  public DoubleCheck(k_2 initFactory, b_2<T> initializedProvider) {
    this.waiters = initFactory;
    this.provider = initializedProvider;
  }

  @Override
  public final T get() {
    return provider.get();
  }

  // Hands the provider to the listener now, or queues the listener until one is set
  @Override
  public final void a(a_2.a_3<T> listener) {
    b_2<T> providerDuringInit = provider;
    if (providerDuringInit != uninitialized) {
      listener.e(providerDuringInit);
      return;
    }

    b_2<T> providerPostInit = null;
    // The check is repeated under the lock, since provider may change after the unlocked read. The
    // listener is then called outside the lock.
    synchronized (this) {
      providerDuringInit = provider;
      if (providerDuringInit != uninitialized) {
        providerPostInit = providerDuringInit;
      } else {
        waiters = new e_2(waiters, listener);
      }
    }
    if (providerPostInit != null) {
      listener.e(providerDuringInit);
    }
  }
}
