package app.network

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends, then resumes with this exception from a task dispatched on the default dispatcher.
internal suspend fun Exception.suspendAndThrow(): Nothing = suspendCoroutineUninterceptedOrReturn { continuation ->
    Dispatchers.Default.dispatch(continuation.context, Runnable {
        // Resuming through the intercepted continuation sends the throw back onto the caller's own
        // dispatcher.
        continuation.intercepted().resumeWithException(this@suspendAndThrow)
    })
    // Returning COROUTINE_SUSPENDED means the caller always suspends, so the exception is thrown
    // only after the dispatched task resumes it.
    COROUTINE_SUSPENDED
}
