/*
 * Shows the user's exported audio files in a list and switches to an empty-state layout when there
 * are none. The list reloads from the view model on every resume. Adapter callbacks open, share,
 * set as ringtone or delete an item. A delete first stores the item in
 * `viewModel.pendingDeleteAudio`. On scoped storage it then sends a MediaStore delete request
 * through `resultLauncher`, which reloads on success; otherwise a confirm dialog's listener calls
 * `removeAudioLocal`, which deletes through the local provider and drops the item from the view
 * model.
 */
package com.norderel.addmusictovideo.feature.my_creation.ui

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentAudioCreationBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity
import com.norderel.addmusictovideo.feature.common.ConfirmWarningDialog
import com.norderel.addmusictovideo.feature.my_creation.adapter.AudioCreationAdapter
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.util.ExternalFileUtils
import com.norderel.addmusictovideo.util.MediaUtils
import com.norderel.addmusictovideo.util.ShareUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Hilt entry point, so the `viewModels()` delegate can get an injected view model.
 */
@AndroidEntryPoint
class AudioCreationFragment :
    BaseFragment<FragmentAudioCreationBinding>() {
    /**
     * Holds the `audios` LiveData and `pendingDeleteAudio`, which the delete callback sets and
     * `removeAudioLocal` later reads.
     */
    private val viewModel: AudioCreationViewModel by viewModels()
    /**
     * Null until `initConfig` builds it, and the observer uses a safe call, so a list that arrives
     * before then is not submitted.
     */
    private var audioCreationAdapter: AudioCreationAdapter? = null

    override fun bindingView(): FragmentAudioCreationBinding {
        return FragmentAudioCreationBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.audios.observe(this) { audios ->
            if (audios.isEmpty())
                binding.layoutEmpty.visible()
            else
                binding.layoutEmpty.gone()

            audioCreationAdapter?.submitList(audios)
        }
    }

    override fun initConfig() {
        super.initConfig()
        audioCreationAdapter = AudioCreationAdapter(
            onItemClick = {
                ExportedAudioActivity.start(requireContext(), it)
            },
            onDeleteAction = { audio ->
                viewModel.pendingDeleteAudio = audio
                if (ExternalFileUtils.isScopedStorage()) {
                    // This path does not call `viewModel.removeAudio`; the list updates only when
                    // `resultLauncher` reloads after the user confirms.
                    removeAudioOnScopedStorage(audio)
                } else {
                    // The listener is set after the dialog is created, and when it fires it
                    // deletes whichever audio was stored in `pendingDeleteAudio` just above.
                    ConfirmWarningDialog.createInstance(
                        requireActivity(),
                        ConfirmWarningDialog.Type.DELETE_FILE
                    )
                    ConfirmWarningDialog.setConfirmRemoveListener {
                        removeAudioLocal()
                    }
                }
            },
            onShareAction = {
                ShareUtils.createShareMoreIntent(requireContext(), File(it.url))
            },
            onSetRingtoneAction = { audio ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android M on, changing the ringtone needs the write-settings grant,
                    // which the user gives on a system screen rather than through a runtime
                    // prompt.
                    if (Settings.System.canWrite(requireContext())) {
                        MediaUtils.setAsRingtoneAction(requireContext(), audio)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.msg_request_ringtone_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The `package:` data URI points the write-settings screen at this app's
                        // own entry.
                        val intent =
                            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        intent.data = Uri.parse("package:" + requireContext().packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Any exception from starting the screen is caught and ignored, so the
                        // user sees only the toast.
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    // Below M there is no runtime check, so the ringtone is set directly.
                    MediaUtils.setAsRingtoneAction(requireContext(), audio)
                }
            })
        binding.rvAudios.adapter = audioCreationAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up files added or removed while the user was elsewhere,
        // such as after returning from the settings screen.
        viewModel.loadData()
    }

    private fun removeAudioLocal() {
        // `run` makes the pending Audio the receiver, so `id` and `this` refer to it; if nothing
        // is pending, nothing happens.
        viewModel.pendingDeleteAudio?.run {
            val isDelete = viewModel.localAudioProvider.deleteAudioFromDevice(id)
            if (isDelete) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.msg_deleted_file),
                    Toast.LENGTH_SHORT
                ).show()
                // Updates the list in place instead of reloading it.
                viewModel.removeAudio(this)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.delete_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * started, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                Toast.makeText(requireContext(), getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT)
                    .show()
                // The system has already deleted the file, so the list is reloaded rather than
                // edited.
                viewModel.loadData()
            }
        }

    private fun removeAudioOnScopedStorage(audio: Audio) {
        // Holds one content URI, the audio's id appended to the external audio collection.
        var uriList = ArrayList<Uri>()
        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id).apply {
            uriList.add(this)
        }

        MediaStore.createDeleteRequest(
            requireContext().contentResolver,
            uriList
        )
        // Only ask the user about uris this app may not write to yet
        val urisToModify: Collection<Uri> = uriList.filter {
            // Outside a binder transaction these calls return this process's own pid and uid, so
            // the check asks whether the app itself may write the URI.
            requireActivity().checkUriPermission(
                it, Binder.getCallingPid(), Binder.getCallingUid(),
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            ) != PackageManager.PERMISSION_GRANTED
        }

        // The intent sender shows the system dialog asking the user to approve deleting the
        // filtered URIs.
        val intentSender = MediaStore.createDeleteRequest(
            requireContext().contentResolver,
            urisToModify
        ).intentSender

        val intentSenderRequest =
            IntentSenderRequest.Builder(intentSender).build()
        // The outcome comes back in `resultLauncher`'s callback, and only RESULT_OK triggers the
        // toast and the reload.
        resultLauncher.launch(intentSenderRequest)
    }

}
