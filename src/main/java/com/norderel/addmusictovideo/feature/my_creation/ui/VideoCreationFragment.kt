/*
 * Shows the user's exported videos in a list and reloads them from the view model on every resume.
 * The observed list switches an empty-state layout and feeds the adapter. Tapping an item opens
 * the exported-video screen. Removing one first records it as the pending video in the view model.
 * On scoped storage it then launches a system delete request; otherwise it shows a confirmation
 * dialog and deletes the file directly. Either path shows a toast on success and refreshes the
 * list: the system path reloads everything, the direct path drops only that video.
 */
package com.norderel.addmusictovideo.feature.my_creation.ui

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.peekandpop.shalskar.peekandpop.PeekAndPop
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentVideoCreationBinding
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.common.ConfirmWarningDialog
import com.norderel.addmusictovideo.feature.my_creation.adapter.VideoCreationAdapter
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.util.ExternalFileUtils
import com.norderel.addmusictovideo.util.ShareUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class VideoCreationFragment : BaseFragment<FragmentVideoCreationBinding>() {

    @Inject
    lateinit var exoPlayer: ExoPlayerWrapper

    private val viewModel: VideoCreationViewModel by viewModels()
    private var videoAdapter: VideoCreationAdapter? = null

    /**
     * Handles the result of the system delete prompt; any result code other than RESULT_OK, such
     * as the user cancelling, leaves the list and message untouched.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(
                requireContext(),
                getString(R.string.msg_deleted_file),
                Toast.LENGTH_SHORT
            ).show()
            viewModel.loadData()  // After remove the video successfully, we need to load the list again
        }
    }

    override fun bindingView(): FragmentVideoCreationBinding {
        return FragmentVideoCreationBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        // The recycler view is given as the parent that stops receiving touch events while a
        // preview is held, using the peek_video_preview layout.
        val peekAndPop = PeekAndPop.Builder(requireActivity())
            .peekLayout(R.layout.peek_video_preview)
            .parentViewGroupToDisallowTouchEvents(binding.rvVideo)
            .build()

        // The remove callback sets the pending video before branching, because removeVideoLocal
        // reads it back from the view model rather than taking a parameter.
        videoAdapter = VideoCreationAdapter(
            peekAndPop = peekAndPop,
            exoPlayer = exoPlayer,
            onClickItem = {
                VideoExportedActivity.start(requireContext(), it)
            },
            onClickRemoveVideo = {
                viewModel.setPendingDeleteVideo(it)
                if (ExternalFileUtils.isScopedStorage()) {
                    removeVideoOnScopedStorage(it)
                } else {
                    // The dialog is created before its confirm listener is attached; confirming
                    // runs removeVideoLocal, which acts on whichever video was last made pending.
                    ConfirmWarningDialog.createInstance(requireActivity(), ConfirmWarningDialog.Type.DELETE_FILE)
                    ConfirmWarningDialog.setConfirmRemoveListener {
                        removeVideoLocal()
                    }
                }
            },
            onClickShareMore = {
                ShareUtils.createShareMoreIntent(context = requireContext(), file = File(it.url))
            }
        )
        binding.rvVideo.adapter = videoAdapter
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.videos.observe(this@VideoCreationFragment) {
            // An empty list still goes to submitList below, so the adapter is cleared while the
            // empty layout shows.
            if (it.isEmpty()) {
                binding.layoutEmpty.visible()
            } else {
                binding.layoutEmpty.gone()
            }
            videoAdapter?.submitList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up videos added or removed while the fragment was not in the
        // foreground.
        viewModel.loadData()
    }

    private fun removeVideoOnScopedStorage(video: Video) {
        // Builds a one-item list holding the video's content URI, with the video id appended to
        // the external video collection; for id 42 that is the collection URI followed by /42.
        val collection = ArrayList<Uri>()
        collection.add(
            ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                video.id
            )
        )
        MediaStore.createDeleteRequest(requireContext().contentResolver, collection)

        // Only the URIs the app has no write permission for go into the system delete request
        val editPendingIntent = MediaStore.createDeleteRequest(
            requireContext().contentResolver,
            collection.filter {
                requireContext().checkUriPermission(
                    it,
                    Binder.getCallingPid(),
                    Binder.getCallingUid(),
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                ) != PackageManager.PERMISSION_GRANTED
            }
        )
        // Launch a system prompt requesting user permission for the operation.
        resultLauncher.launch(IntentSenderRequest.Builder(editPendingIntent).build())
    }

    /**
     * This function deletes a video file from local storage and displays a
     * success or failure message using a Toast.
     */
    internal fun removeVideoLocal() {
        // Does nothing when no video is pending, so a confirm with nothing selected shows no
        // toast.
        val video = viewModel.pendingDeleteVideo ?: return

        // On success only this video is removed from the view model's list, with no full reload.
        // On failure the list stays as it was and only the error toast appears.
        if (viewModel.localVideoProvider.deleteVideo(video)) {
            Toast.makeText(
                requireContext(),
                getString(R.string.msg_deleted_file),
                Toast.LENGTH_SHORT
            ).show()
            viewModel.removeVideo(video)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.delete_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
