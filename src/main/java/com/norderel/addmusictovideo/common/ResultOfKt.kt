/*
 * Extension helpers that run the callback only when the result is the matching subtype; any other
 * subtype is silently ignored, so callers can chain all three.
 */
package com.norderel.addmusictovideo.common

fun <T> ResultOf<T>.doIfInProgress(callback: (T?) -> Unit) {
    if (this is Loading) {
        callback.invoke(this.data)
    }
}

fun <T> ResultOf<T>.doOnSuccess(callback: (data: T) -> Unit) {
    if (this is Success) {
        callback.invoke(this.data)
    }
}

fun <T> ResultOf<T>.doOnFailed(callback: (ex: Throwable) -> Unit) {
    if (this is Error) {
        callback.invoke(this.ex)
    }
}
