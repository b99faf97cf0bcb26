/*
 * Extends the library's MainActivity with the same ViewBinding startup pattern: onCreate
 * optionally registers with the default EventBus, sets the binding root as content, then calls
 * extractData, initConfig, observer, initListener and initTask. onDestroy clears
 * isActivityVisible, unregisters and calls releaseActivity. animateVolume passes effect values
 * straight to ChangeState.
 */
package com.norderel.addmusictovideo.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ninexgen.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

abstract class BaseLibActivity<T : ViewBinding> : MainActivity() {

    // Applies the given effect values with the seventh value replaced by the volume
    fun animateVolume(effect: FloatArray, volume: Float, currentState: String) {
        Timber.d("animateVolume: $volume")
        Timber.d("animateVolume: $currentState")
        // effect needs at least nine entries, or indexing throws ArrayIndexOutOfBoundsException.
        ChangeState(
            effect[0], effect[1], effect[2], effect[3], effect[4], effect[5],
            volume, effect[7], effect[8], currentState
        )
    }

    open val binding: T by lazy {
        bindingView()
    }

    open val isEventBus: Boolean = false

    var isSaveInstanceState = false

    /**
     * In this class only onDestroy writes it, setting it to false; setting it to true is left to
     * subclasses.
     */
    var isActivityVisible = false

    abstract fun bindingView(): T

    open fun initConfig(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun observer() {}

    open fun initTask() {}

    open fun extractData(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isEventBus) {
            EventBus.getDefault().register(this)
        }
        setContentView(binding.root)
        extractData(savedInstanceState)
        initConfig(savedInstanceState)
        observer()
        initListener()
        initTask()
    }

    open fun releaseActivity() {}

    override fun onDestroy() {
        isActivityVisible = false
        if (isEventBus) {
            EventBus.getDefault().unregister(this)
        }
        releaseActivity()
        super.onDestroy()
    }
}
