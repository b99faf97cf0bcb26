/*
 * Base for bottom sheet dialogs built from a ViewBinding: onCreateView returns the lazily created
 * binding's root, and onViewCreated optionally registers with the default EventBus before calling
 * initObserver, initConfig, initListener and initTask. onDestroyView unregisters when hasEventBus
 * is set and calls release. show is guarded so no second sheet with the same tag is added while
 * one is found in the manager.
 */
package com.norderel.addmusictovideo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    open val binding: T by lazy {
        bindingView()
    }

    /**
     * Must keep the same value between onViewCreated and onDestroyView, or registration and
     * unregistration will not pair up.
     */
    open var hasEventBus: Boolean = false

    abstract fun bindingView(): T

    open fun initObserver() {}

    open fun initConfig() {}

    open fun initListener() {}

    open fun initTask() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingView()
        return binding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) {
            show(manager.beginTransaction(), tag)
        }
    }

    open fun release() {}

    override fun onDestroyView() {
        if (hasEventBus) {
            EventBus.getDefault().unregister(this)
        }
        release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasEventBus) {
            EventBus.getDefault().register(this)
        }
        initObserver()
        initConfig()
        initListener()
        initTask()
    }

}
