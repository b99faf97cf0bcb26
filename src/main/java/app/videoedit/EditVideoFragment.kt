/*
 * Shows a video's text items as a list and opens a dialog for adding text. It shares
 * EditVideoViewModel with its host activity, so the list reads activity-scoped state. Remove and
 * edit actions are forwarded to the host EditVideoActivity.
 */
package app.videoedit

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.TextEditBinding
import app.click.ViewClickDispatcher
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel
import app.sheet.AddTextDialog
import com.norderel.addmusictovideo.feature.image_to_video.adapter.SubTitleAdapter as SubtitleAdapter
import app.ui.ClickHandler
import app.util.setOnThrottleClick as setClick

class EditVideoFragment : BaseFragment() {

    val viewModel: EditVideoViewModel by activityViewModels()
    /**
     * The cast runs on first use and throws ClassCastException if the host is not an
     * EditVideoActivity.
     */
    private val activityLazy by lazy { requireActivity() as EditVideoActivity }
    /**
     * This is lateinit, so setupSubtitleList must run before the observer in observeStickers
     * fires.
     */
    lateinit var subTitleAdapter: SubtitleAdapter

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun createViewBinding(): ViewBinding {
        return TextEditBinding.inflate(layoutInflater)
    }

    override fun setupSubtitleList() {
        subTitleAdapter = SubtitleAdapter(
            removeListener = { activityLazy.removeTextItem(it) },
            editListener = { activityLazy.showTextEditDialog(it) }
        )
        (binding as TextEditBinding).rvText.layoutManager = LinearLayoutManager(requireContext())
        (binding as TextEditBinding).rvText.adapter = subTitleAdapter
        // When the view model holds no text items yet, the add dialog opens straight away.
        if (viewModel.getTrackItems().isEmpty()) {
            showTextBottomDialog()
        }
    }

    override fun setupClickListeners() {
        (binding as TextEditBinding).btnAdd.setClick { showTextBottomDialog() }
        (binding as TextEditBinding).frClose.setOnClickListener(ViewClickDispatcher(12, this))
        (binding as TextEditBinding).frDone.setOnClickListener(ClickHandler(12, this))
    }

    override fun observeStickers() {
        // Each change to items refills the adapter from getTrackItems rather than from the emitted
        // value, with the fragment as lifecycle owner.
        viewModel.items.observe(this) {
            subTitleAdapter.set(viewModel.getTrackItems())
        }
    }

    fun showTextBottomDialog() {
        // The dialog gets the video duration as timeMax and the current exportState value, and is
        // shown on the host activity's fragment manager.
        AddTextDialog.newInstance(
            fromExisting = false,
            timeMax = viewModel.getVideo().duration,
            media = viewModel.exportState.value
        ).show(activityLazy.supportFragmentManager, "PagerTextBottomDialogFragment")
    }
}
