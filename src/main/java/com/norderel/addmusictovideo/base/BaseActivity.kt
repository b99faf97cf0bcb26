/*
 * Gives ViewBinding activities one fixed startup order: after super.onCreate it optionally
 * registers with the default EventBus, sets the binding's root as content, then calls initConfig,
 * initObserver, initListener and initTask. onDestroy unregisters from EventBus when hasEventBus is
 * set and calls release before super.onDestroy.
 */
package com.norderel.addmusictovideo.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Created on first read, which onCreate triggers at setContentView.
     */
    open val binding: T by lazy {
        bindingView()
    }

    open val hasEventBus: Boolean = false

    abstract fun bindingView(): T

    open fun initListener() {}
    open fun initTask() {}
    open fun initObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingView()
        if (hasEventBus) {
            EventBus.getDefault().register(this)
        }
        setContentView(binding.root)
        initConfig(savedInstanceState)
        initObserver()
        initListener()
        initTask()
    }

    open fun initConfig(savedInstanceState: Bundle?) {}

    open fun release() {}

    override fun onDestroy() {
        if (hasEventBus) {
            EventBus.getDefault().unregister(this)
        }
        release()
        super.onDestroy()
    }
}
