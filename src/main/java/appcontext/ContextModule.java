package appcontext;

import android.content.Context;

/**
 * Hands the application context to the bindings of app.di.ApplicationComponent.
 */
public final class ContextModule {
  public final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }
}
