/*
 * Single-method contract that InjectionListener calls, on the object returned by the activity's
 * generated component, to inject the activity.
 */
package editor.effect;

public interface ActivityInjector {
	void inject();
}
