package app.videoedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A tool panel of the editor: its binding is made in onCreateView, then the list, the clicks and
 * the observers are set up, in that order.
 */
abstract class BaseFragment : Fragment() {
    lateinit var binding: ViewBinding

    abstract fun createViewBinding(): ViewBinding
    abstract fun setupSubtitleList()
    abstract fun setupClickListeners()
    abstract fun observeStickers()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSubtitleList()
        setupClickListeners()
        observeStickers()
    }
}
