/*
 * Shows the videos the user has selected so some can be removed before a merge, and reports
 * confirmation to the host. Removing a video changes the host SelectVideoActivity directly: its
 * view model list, its selected-strip adapter, the grid adapter's selected items and the selection
 * UI. The dialog's own list is then updated to match. onAttach takes the listener from the host,
 * onInitViews builds the list and setupListeners wires the two buttons.
 */
package dialog.videowarning

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.norderel.addmusictovideo.databinding.DialogWarningMergeVideoBinding
import app.player.BindingDialogFragment
import com.supereffect.musictovideo.videoeditor.R
import app.videoselect.SelectedVideoAdapter as MultiSelectVideoAdapter
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity
import app.videoselect.SelectedVideoWarningAdapter

class MergeVideoWarningDialog : BindingDialogFragment<ViewBinding>() {

    /**
     * Assigned in onInitViews. The removal callback reads it back for its item count and data
     * list.
     */
    lateinit var selectedVideoWarningAdapter: SelectedVideoWarningAdapter
    /**
     * Stays null when the host does not implement the interface, and then confirming only
     * dismisses the dialog.
     */
    var confirmListener: WarningDialogListener? = null


    override fun createBinding(): ViewBinding =
        DialogWarningMergeVideoBinding.inflate(layoutInflater)

    override fun onInitViews(savedInstanceState: Bundle?) {
        selectedVideoWarningAdapter = SelectedVideoWarningAdapter {
            // Removal is allowed only while more than two videos remain. With three, one can be
            // removed, and the next attempt shows the toast instead.
            if (selectedVideoWarningAdapter.itemCount > 2) {
                // The host must be a SelectVideoActivity, or this cast throws.
                val selectVideoActivity = requireActivity() as SelectVideoActivity
                selectVideoActivity.viewModel.selectedVideos.remove(it)
                selectVideoActivity.selectedVideoAdapter?.submitList(selectVideoActivity.viewModel.selectedVideos)
                val multiSelectAdapter = selectVideoActivity.videoAdapter as MultiSelectVideoAdapter
                multiSelectAdapter.selectedItems.remove(it)
                multiSelectAdapter.notifyDataSetChanged()
                selectVideoActivity.updateSelectionUi()
                // The dialog's own list is trimmed last, so it shows the same selection as the
                // activity.
                val videos = selectedVideoWarningAdapter.dataList
                videos.removeAt(videos.indexOf(it))
                selectedVideoWarningAdapter.notifyDataSetChanged()
                selectedVideoWarningAdapter.notifyDataSetChanged()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.requires_video_merge),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        // The starting list is the activity's selected-video data. When that adapter is null, the
        // RecyclerView is given no adapter.
        val selectedVideoAdapter = (requireActivity() as SelectVideoActivity).selectedVideoAdapter?.dataList
        if (selectedVideoAdapter != null) {
            selectedVideoWarningAdapter.submitList(selectedVideoAdapter)
            (binding as DialogWarningMergeVideoBinding).rvVideo.adapter = selectedVideoWarningAdapter
        }
    }

    override fun setupListeners() {
        with(binding as DialogWarningMergeVideoBinding) {
            btnConfirm.setOnClickListener {
                confirmListener?.onWarningConfirmed()
                dismiss()
            }
            btnNo.setOnClickListener { dismiss() }
        }
    }

    interface WarningDialogListener {
        fun onWarningConfirmed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener causes a cast failure. It is caught and
            // printed, so the dialog still opens without a listener.
            confirmListener = context as WarningDialogListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isFullScreen(): Boolean = true
}
