/*
 * Same helpers as StateMutableLiveEvent, built on the imported MutableEvent type. The post*
 * methods call postValue and set* assign value, each wrapping data or exceptions in a ResultOf
 * subtype.
 */
package com.norderel.addmusictovideo.common

import event.MutableEvent as SingleLiveEvent

class StateSingleLiveEvent<T> : SingleLiveEvent<ResultOf<T>>() {

    /**
     * Only the two success methods write this cache, so after a later loading or error get() still
     * returns the earlier payload.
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
