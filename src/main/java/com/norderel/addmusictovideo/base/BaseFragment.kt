/*
 * Base for ViewBinding fragments: onCreateView returns the lazily created binding's root,
 * optionally painted with the dialog background color, and onViewCreated registers with the
 * default EventBus when hasEventBus is set, then calls extractData, initConfig, initObserver,
 * initListener and initTask in that order. onDestroyView unregisters and calls release before
 * super.onDestroyView.
 */
package com.norderel.addmusictovideo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.norderel.addmusictovideo.R
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Created once per fragment instance, so every onCreateView returns the same root view.
     */
    open val binding: T by lazy {
        bindingView()
    }

    open val setBackgroundToDialogBackground: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingView()
        val view = binding.root
        if (setBackgroundToDialogBackground) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dialog_background))
        }
        return view
    }

    abstract fun bindingView(): T

    open fun initListener() {}

    open fun initTask() {}

    open fun initObserver() {}

    open val hasEventBus: Boolean = false

    open fun release() {}

    open fun extractData(savedInstanceState: Bundle?) {}

    open fun initConfig() {}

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
        // Receives savedInstanceState from onViewCreated, so restored state is available before
        // initConfig runs.
        extractData(savedInstanceState)
        initConfig()
        initObserver()
        initListener()
        initTask()
    }
}
