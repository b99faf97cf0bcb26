package app.music.adapter

import androidx.viewbinding.ViewBinding
import app.player.BindingFragment

/**
 * Base of the featured-music page: BindingFragment's hooks under the names this page uses.
 */
abstract class BaseFragment<T : ViewBinding> : BindingFragment<T>() {
    open fun setupAdapters() {}

    open fun observeViewModel() {}

    override fun setupViews() = setupAdapters()

    override fun setupObservers() = observeViewModel()
}
