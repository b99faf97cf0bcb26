package app.music.adapter

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.player.BindingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the group-songs page: BindingFragment's hooks under the names this page uses, and its
 * own view models built by the app's component (GroupViewModel takes constructor arguments).
 */
abstract class SolneLorBaseFragment<T : ViewBinding> : BindingFragment<T>(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun initConfig() {}

    open fun observeData() {}

    override fun setupViews() = initConfig()

    override fun setupObservers() = observeData()
}
