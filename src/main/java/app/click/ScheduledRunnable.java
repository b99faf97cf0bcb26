/*
 * Runs one of two jobs chosen by type. Type 0 starts a SlidingPanel's fade animator and schedules
 * its delayed action. Any other type drains a TimerQueue on the calling thread until process
 * returns -1.
 */
package app.click;

import java.util.concurrent.ThreadPoolExecutor;

import app.timer.TimerQueue;

public final class ScheduledRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ScheduledRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SlidingPanel slidingPanel = (SlidingPanel) this.target;
                slidingPanel.fadeAnimator.start();
                // The delayed action is posted on the container to run 2000 ms after the animator
                // starts.
                slidingPanel.container.postDelayed(slidingPanel.delayedAction, 2000);
                return;
            default:
                TimerQueue timerQueue = (TimerQueue) this.target;
                ThreadPoolExecutor threadPoolExecutor = TimerQueue.executor;
                timerQueue.getClass();
                while (true) {
                    // A result of -1 ends the loop and 0 loops again at once. A positive result is
                    // a wait in nanoseconds.
                    long delayNanos = timerQueue.process(System.nanoTime());
                    if (delayNanos != -1) {
                        if (delayNanos > 0) {
                            // Splits the wait for Object.wait(long, int). Example: 2,500,000 ns
                            // gives 2 ms plus 500,000 ns. The remainder is always under 1,000,000,
                            // so the int cast fits.
                            long waitMillis = delayNanos / 1000000;
                            long remainingNanos = delayNanos - (1000000 * waitMillis);
                            // wait needs the queue's monitor. A notify or an interrupt ends the
                            // wait early, and the loop then processes again.
                            synchronized (timerQueue) {
                                try {
                                    timerQueue.wait(waitMillis, (int) remainingNanos);
                                } catch (InterruptedException ignored) {
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }
        }
    }
}
