package app.creation;

import ah.i_2;
import androidx.lifecycle.d0;
import zg.l_2;

/**
 * Turns a function into a LiveData observer.
 */
public final class LiveDataObserver implements d0, ah.f_2 {
  public final l_2 function;

  public LiveDataObserver(VideoListObserver function) {
    this.function = function;
  }

  @Override
  public final l_2 a() {
    return this.function;
  }

  @Override
  public final void b(Object value) {
    this.function.b(value);
  }

  /**
   * Two wrappers count as equal when they wrap an equal function. hashCode follows the same rule.
   */
  @Override
  public final boolean equals(Object other) {
    boolean same;
    if (other instanceof d0 && other instanceof ah.f_2) {
      l_2 otherFunction = ((ah.f_2) other).a();
      same = i_2.a(this.function, otherFunction);
    } else {
      same = false;
    }

    return same;
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }
}
