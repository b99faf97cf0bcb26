/*
 * MutableLiveData of ResultOf with helpers that wrap a payload or exception before emitting. The
 * post* methods use postValue, which may be called from any thread, while set* assign value, which
 * LiveData requires on the main thread.
 */
package com.norderel.addmusictovideo.common

import androidx.lifecycle.MutableLiveData

class StateMutableLiveEvent<T> : MutableLiveData<ResultOf<T>>() {

    /**
     * Cache of the last successful payload read by get(); loading and error calls leave it
     * untouched, so it keeps the previous result.
     */
    var data: T? = null

    fun postLoading() {
        this.postValue(Loading())
    }

    fun postSuccess(data: T) {
        this.data = data
        this.postValue(Success(data))
    }

    fun postError(ex: Throwable) {
        this.postValue(Error(ex))
    }

    fun setLoading() {
        this.value = Loading()
    }

    fun setSuccess(data: T) {
        this.data = data
        this.value = Success(data)
    }

    fun setError(ex: Throwable) {
        this.value = Error(ex)
    }

    fun get(): T? = this.data
}
