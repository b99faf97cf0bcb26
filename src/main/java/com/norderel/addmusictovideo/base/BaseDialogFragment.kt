package com.norderel.addmusictovideo.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    open val binding: T by lazy {
        bindingView()
    }

    abstract fun bindingView(): T

    /**
     * True fills the screen; otherwise the dialog is as wide as the screen and as tall as its
     * content. The window itself is transparent, so the layout draws the background.
     */
    open fun isFullScreen(): Boolean = false

    open fun initConfig() {}

    open fun initListener() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initConfig()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val height = if (isFullScreen()) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
        }
    }

    /**
     * Skips showing when a fragment with this tag is already in the manager.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) {
            show(manager.beginTransaction(), tag)
        }
    }
}
