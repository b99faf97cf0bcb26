/*
 * Holds loading, message and error LiveData for screens to observe, plus a keyed store where
 * saveStateData updates the LiveData that getDataSave returns for that key.
 */
package com.norderel.addmusictovideo.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

open class BaseViewModel() : ViewModel() {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData()
    /**
     * Posts the value, so this can be called off the main thread; observers see the change later.
     */
    fun showLoading() {
        isLoading.postValue(true)
    }

    fun dismissLoading() {
        isLoading.postValue(false)
    }

    /**
     * Sets the value directly, so call this only on the main thread.
     */
    fun showMessage(message: String) {
        this.message.value = message
    }

    fun showError(message: String) {
        this.error.value = message
    }

    private val saved = SavedStateHandle()
    fun <T> saveStateData(key: String, data: T) {
        saved[key] = data
    }

    fun <T> getDataSave(key: String): MutableLiveData<T> = saved.getLiveData(key)

}
