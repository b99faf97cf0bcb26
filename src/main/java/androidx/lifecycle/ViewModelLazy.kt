/*
 * Resolves the ViewModel on the first read of value by calling the factory, store and extras
 * producers and fetching the instance through ViewModelProvider, then caches it so later reads
 * return it directly.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A [ViewModel] instance with lazy creation logic.
 */
class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras
) : Lazy<VM> {
    /**
     * Stays null until the first read of value completes, and is never reset afterwards.
     */
    private var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            return if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelProvider(
                    store,
                    factory,
                    extrasProducer()
                ).get(viewModelClass.java)
                    .also {
                        cached = it
                    }
            } else {
                viewModel
            }
        }

    /**
     * True only after value has been read once.
     */
    override fun isInitialized(): Boolean = cached != null
}
