/*
 * Shows the text stickers of the host activity's video in a list and lets the user add, edit or
 * remove them. The list and its duration labels are filled by observing the QuaveRioViewModel
 * shared with the activity. Edits, removals and saving go through the activity's methods. The add
 * dialog opens by itself when no text sticker exists yet.
 */
package com.norderel.addmusictovideo.feature.image_to_video.textedit

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norderel.addmusictovideo.databinding.FragmentTextEditBinding
import com.norderel.addmusictovideo.extension.onAvoidDoubleClick
import com.norderel.addmusictovideo.feature.image_to_video.adapter.SubTitleAdapter
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.PagerTextBottomDialogFragment
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TextEditFragment : BaseFragment<FragmentTextEditBinding>() {

    /**
     * Scoped to the activity, so the sticker lists and playing time are the same ones the activity
     * works with.
     */
    private val activityViewModel by activityViewModels<QuaveRioViewModel>()
    /**
     * The host must be QuaveRioActivity, or the cast throws on first access.
     */
    private val parentActivity by lazy { lifecycleActivity as QuaveRioActivity }
    /**
     * Must be assigned in initConfig before either observer below delivers a value.
     */
    private lateinit var subTitleAdapter: SubTitleAdapter

    companion object {
        fun newInstance() = TextEditFragment().apply {}
    }

    override fun bindingView(): FragmentTextEditBinding {
        return FragmentTextEditBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        // The named lambda handles removal and the trailing one handles editing, and both pass the
        // sticker to the activity.
        subTitleAdapter = SubTitleAdapter(onRemoveTextSticker = {
            parentActivity.removeSticker(it)
        }) {
            parentActivity.editTextFloating(it)
        }
        binding.rvText.layoutManager = LinearLayoutManager(requireContext())
        binding.rvText.adapter = subTitleAdapter
        // When no text sticker exists yet, the add dialog opens straight away instead of leaving
        // an empty list on screen.
        if (activityViewModel.textStickers.isEmpty()) {
            showAddDialog()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnAdd.onAvoidDoubleClick {
            activityViewModel.pause()
            showAddDialog()
        }
        binding.frClose.setOnClickListener {
            // Close leaves through the activity's back handling without calling
            // saveChangedStickers. Only Done saves.
            requireActivity().onBackPressed()
        }
        binding.frDone.setOnClickListener {
            parentActivity.saveChangedStickers()
        }
    }

    private fun showAddDialog() {
        // The maximum playing time is read once here, and it may be null if it has never been set.
        // Later changes do not reach a dialog that is already open.
        PagerTextBottomDialogFragment.newInstance(
            maximumPlayingTime = activityViewModel.maximumPlayingTime.value,
            audio = activityViewModel.audio
        )
            .show(parentActivity.supportFragmentManager, "PagerTextBottomDialogFragment")
    }

    override fun initObserver() {
        super.initObserver()
        // An empty textStickers list is sent to the adapter too, so the last text removed leaves
        // the list.
        activityViewModel.stickers.observe(this) {
            // The emitted value is ignored. The adapter always gets textStickers, so any change to
            // stickers refreshes the text list.
            subTitleAdapter.set(activityViewModel.textStickers)
        }

        activityViewModel.maximumPlayingTime.observe(this) {
            // Each new maximum playing time relabels the durations shown in the list.
            subTitleAdapter.changeDurationText(it)
        }
    }
}
