/*
 * Declares a single-method interface for injecting dependencies into an App.
 */
package com.norderel.addmusictovideo;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
