/*
 * Records heartbeats and supplies them as an encoded payload, both backed by HeartBeatStorage.
 * Every access builds a new HeartBeatStorage from the context and persistence key. Work runs as
 * tasks on one background executor, and each task synchronizes on this controller. A heartbeat is
 * recorded only when listeners are registered and the user has unlocked the device. A fetch
 * returns an empty string while the device is still locked.
 */
package heartbeat;

import android.content.Context;
import android.os.Build;

import tasks.AsyncResult;
import tasks.AsyncResults;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import libversion.DescriptionProvider;

import compat.ContextHelper;

import inject.Provider;

public final class HeartBeatController
    implements HeartBeatProvider, HeartBeatRecorder {

    public static final HeartBeatThreadFactory THREAD_FACTORY = new HeartBeatThreadFactory();
    public final Context context;
    /**
     * Each get() returns a new HeartBeatStorage for the same context and key.
     */
    public final Provider<HeartBeatStorage> storage;
    public final Set<HeartBeatListener> listeners;
    public final Executor executor;
    public final Provider<DescriptionProvider> infoProvider;

    public HeartBeatController() {
        throw null;
    }

    public HeartBeatController(final Context context1, final String persistenceKey,
                               Set<HeartBeatListener> set, Provider<DescriptionProvider> provider) {
        storage = new Provider<HeartBeatStorage>() {
            public final HeartBeatStorage get() {
                return new HeartBeatStorage(context1, persistenceKey);
            }
        };
        // With no core threads and an unbounded queue, the pool never grows past one thread, so
        // tasks run one at a time in submission order. The thread exits after 30 idle seconds.
        executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), THREAD_FACTORY);
        listeners = set;
        infoProvider = provider;
        context = context1;
    }

    @Override
    public final AsyncResult fetchHeartBeatInfo() {
        boolean canStoreHeartbeat = true;
		// Below Android N there is no locked state, so storing stays allowed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            canStoreHeartbeat = ContextHelper.isUserUnlocked(context);
        }
        if (!canStoreHeartbeat) {
            // Before the user unlocks the device, the result is an empty payload and no task is
            // queued.
            return AsyncResults.forResult("");
        }
        return AsyncResults.call(new FlushHeartBeatsTask(this), executor);
    }

    public final void recordHeartBeat() {
        // With no listeners registered, nothing is recorded.
        if (listeners.size() <= 0) {
            AsyncResults.forResult(null);
            return;
        }
        boolean canStoreHeartbeat = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            canStoreHeartbeat = ContextHelper.isUserUnlocked(context);
        }
        if (!canStoreHeartbeat) {
            AsyncResults.forResult(null);
            return;
        } else {
            AsyncResults.call(new RecordHeartBeatTask(this), executor);
            return;
        }
    }

}
