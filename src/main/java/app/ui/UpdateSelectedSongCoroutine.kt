/*
 * Fills the bottom player for one online song, showing a local download instead when one exists.
 * run builds a file name from the title plus the URL's extension, in the music folder for type 0
 * or the effect folder for any other type. If audioDownloader finds audio at that path, the local
 * Audio is shown with the online image and description. Otherwise the binding is set up for a
 * streamed preview with a download button, and the player's source is set to the song URL.
 */
package app.ui

import android.view.View
import com.bumptech.glide.Glide
import com.supereffect.musictovideo.videoeditor.R
import util.FileNames
import com.norderel.addmusictovideo.extension.show
import runtime.ArrayUtils
import app.media.StoragePaths
import app.media.model.Audio
import app.media.model.OnlineSong
import java.io.File

object UpdateSelectedSongCoroutine {

    suspend fun run(fragment: BottomPlayAudioFragment, song: OnlineSong) {
        // Status 1 means a download is in progress; setting the label before the local lookup
        // keeps it in place even when a local copy is found.
        if (song.status == 1) {
            fragment.binding!!.tvDownload.text = fragment.getString(R.string.downloading)
        }

        fragment.getViewModel()
        val dir: File =
            if(song.type == 0) StoragePaths.getDownloadedMusicDir()
            else StoragePaths.getDownloadedEffectDir()
        // The path must match where the download was saved, or an already downloaded song falls
        // through to the preview branch.
        val file = File(dir, song?.title+ FileNames.getExtension(song.getSongUrl()))

        val audio: Audio? = fragment.audioDownloader!!.queryAudioFromUrl(file.absolutePath)

        if (audio!= null) {
            // Mask 14847: every field of the local copy but image (512) and description (1024).
            fragment.showSelectedAudio(Audio.copy(audio, null, null, 0, false, song.getImageUrl(), song.description, 14847))
        } else {
            fragment.showFeatureInfo(song.description)
            val binding = fragment.binding
            binding!!.btnUse.visibility = View.GONE
            binding.btnDownload.show()

            if (song.status == 1) {
                binding.tvDownload.text = fragment.getString(R.string.downloading)
            } else {
                binding.tvDownload.text = fragment.getString(R.string.download)
            }

            binding.audioPreviewSeekbar.visibility = View.GONE
            binding.sbPreview.show()
            binding.tvName.text = song.title
            // duration is in seconds and formatTime takes milliseconds, so 95 becomes 95000;
            // sbPreview.max below uses the same millisecond scale.
            binding.tvDuration.text = ArrayUtils.formatTime((song.duration * 1000).toLong())
            binding.tvTime.text = fragment.getString(R.string.duration_change, ArrayUtils.formatTime(0), ArrayUtils.formatTime((song.duration * 1000).toLong()))
            val context = fragment.requireContext()

            Glide.with(context)
                .load(song.getImageUrl())
                .placeholder(R.drawable.ic_music)
                .into(binding.ivThumb)

            if (song.isVip == 1) {
                binding.ivVip.show()
            } else {
                binding.ivVip.visibility = View.GONE
            }

            fragment.myPlayer.setSource(song.getSongUrl())
            binding.sbPreview.max = (song.duration * 1000)
        }
    }
}
