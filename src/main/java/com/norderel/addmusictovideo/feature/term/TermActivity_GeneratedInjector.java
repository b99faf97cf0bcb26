/*
 * Declares the call the activity component uses to inject TermActivity.
 */
package com.norderel.addmusictovideo.feature.term;

public interface TermActivity_GeneratedInjector {
  void injectTermActivity(TermActivity termActivity);
}
