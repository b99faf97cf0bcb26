/*
 * Holds one mutable Timer reference, which is null until a caller assigns it.
 */
package timer;

import java.util.Timer;

public final class TimerHolder {

	public Timer timer;

}
