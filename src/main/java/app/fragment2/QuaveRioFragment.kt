/*
 * Shows the subtitle list for the preview screen and shares the activity-scoped QuaveRioViewModel
 * with its host activity. The adapter's edit and remove callbacks go straight to the host
 * activity. The add button first asks the view model for a new subtitle, then opens AddTextDialog
 * with the current selected index and initial data. Observers reload the adapter when subtitleList
 * emits and pass each selected index on to the adapter.
 */
package app.fragment2

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.albetia.ui.ActionClickListener2
import app.binding.TextEditBinding
import app.confirmdialog.ClickActionListener
import app.sheet.AddTextDialog
import com.norderel.addmusictovideo.feature.image_to_video.adapter.SubTitleAdapter as SubtitleAdapter
import app.util.setOnThrottleClick
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel

class QuaveRioFragment : BaseHiltFragment<TextEditBinding>() {

    /**
     * activityViewModels scopes this to the host activity, so the activity and any fragment scoped
     * the same way get one shared instance.
     */
    private val viewModel: QuaveRioViewModel by activityViewModels()

    val previewViewModel: QuaveRioViewModel
        get() = viewModel

    /**
     * Cast on first use; the host must be QuaveRioActivity or this throws ClassCastException.
     */
    private val activityLazy by lazy {
        activity as QuaveRioActivity
    }

    val quaveRioActivity: QuaveRioActivity
        get() = activityLazy

    override fun createBinding(): TextEditBinding {
        return TextEditBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // subTitleAdapter is lateinit and first assigned here, so the observers in setupObservers
        // must not run before this line.
        subTitleAdapter = SubtitleAdapter(
            editListener = { sticker ->
                quaveRioActivity.editSticker(sticker)
            },
            removeListener = { sticker ->
                quaveRioActivity.deleteSticker(sticker)
            }
        )

        (binding as TextEditBinding).rvText.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = subTitleAdapter
        }

        // With no subtitles yet, the add dialog opens at once.
        if (previewViewModel.subtitles().isEmpty()) {
            showTextBottomDialog()
        }
    }

    override fun setupListeners() = with(binding as TextEditBinding) {
        btnAdd.setOnThrottleClick {
            // The view model is updated before the dialog is built, and showTextBottomDialog reads
            // selectedIndex.value at that moment.
            previewViewModel.addSubtitle()
            showTextBottomDialog()
        }
        frClose.setOnClickListener(ClickActionListener(5, this@QuaveRioFragment))
        frDone.setOnClickListener(ActionClickListener2(10, this@QuaveRioFragment))
    }

    override fun setupObservers() {
        // The emitted value is ignored; the adapter is refilled from subtitles() on every change.
        previewViewModel.subtitleList.observe(this) {
            // An empty list is pushed too, so the last subtitle removed leaves the list.
            subTitleAdapter.set(previewViewModel.subtitles())
        }

        previewViewModel.selectedIndex.observe(this) { index ->
            subTitleAdapter.changeDurationText(index)
        }
    }

    fun showTextBottomDialog() {
        AddTextDialog
            .newInstance(
                false,
                previewViewModel.selectedIndex.value,
                previewViewModel.initialData
            ).show(quaveRioActivity.supportFragmentManager, TAG)
    }

    /**
     * Reading this before setupViews assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var subTitleAdapter: SubtitleAdapter

    companion object {
        const val TAG = "PagerTextBottomDialogFragment"
    }
}
