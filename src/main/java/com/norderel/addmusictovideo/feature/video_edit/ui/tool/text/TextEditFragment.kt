/*
 * Shows the video's text stickers in a list and lets the user add, edit, remove or accept them.
 * The adapter passes remove and edit actions to the hosting EditVideoActivity. Adding opens a
 * bottom-sheet pager dialog seeded from the shared EditVideoViewModel with the video's duration
 * and its audio value. Each time the stickers LiveData emits, the list is refilled from
 * textStickers. Done sets saveChangedStickers before going back, while Close goes back without
 * touching it.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.tool.text

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.norderel.addmusictovideo.databinding.FragmentTextEditBinding
import com.norderel.addmusictovideo.extension.onAvoidDoubleClick
import com.norderel.addmusictovideo.feature.image_to_video.adapter.SubTitleAdapter
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.PagerTextBottomDialogFragment
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TextEditFragment : Hilt_TextEditFragment() {

    companion object {
        fun newInstance() = TextEditFragment()
    }

    private lateinit var  subTitleAdapter: SubTitleAdapter
    private val activityViewModel: EditVideoViewModel by activityViewModels()
    /**
     * Cast on first use, so it throws ClassCastException if this fragment is hosted by any other
     * activity.
     */
    private val parentActivity: EditVideoActivity by lazy { lifecycleActivity as EditVideoActivity }
    override fun bindingView(): FragmentTextEditBinding {
        return FragmentTextEditBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        subTitleAdapter = SubTitleAdapter(
            remove = {
                parentActivity.removeFloatItem(it)
            },
            editItem = {
                parentActivity.editTextFloating(it)
            },
        )
        binding.rvText.layoutManager = LinearLayoutManager(requireContext())
        binding.rvText.adapter = subTitleAdapter

        // With no text stickers yet, the add dialog opens at once instead of leaving an empty
        // list.
        if(activityViewModel.textStickers.isEmpty()){
            showAdd()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnAdd.onAvoidDoubleClick {
            showAdd()
        }
        binding.frClose.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.frDone.setOnClickListener {
            // Set before onBackPressed so the flag is already true when the back press is handled.
            activityViewModel.saveChangedStickers = true
            requireActivity().onBackPressed()
        }
    }

    override fun initObserver() {
        super.initObserver()

        // The fragment is the lifecycle owner here, and subTitleAdapter is lateinit, so initConfig
        // must have run before the first emission.
        activityViewModel.stickers.observe(this){
            // An empty textStickers list is pushed too, so the last text removed leaves the list.
            subTitleAdapter.set(activityViewModel.textStickers)
        }
    }

    private fun showAdd(){
        // Both values are read once when the dialog is built, and duration is null while the video
        // LiveData holds no value.
        val pagerDialog = PagerTextBottomDialogFragment.newInstance(
            duration = activityViewModel.video.value?.duration,
            videoWithAudio = activityViewModel.videoWithAudioLiveData.value
        )
        pagerDialog.show(
            parentActivity.supportFragmentManager,
            "PagerTextBottomDialogFragment"
        )
    }
}
