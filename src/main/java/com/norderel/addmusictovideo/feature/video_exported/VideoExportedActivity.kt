/*
 * Shows a finished export from a File passed in the intent. A VideoView plays it, and the screen
 * lists its path, name and length and offers share buttons. Setup happens in onInitialize and the
 * click handlers in onLoadData. Seek bar drags and the player callbacks go to and come from a
 * separate AudioPlayer, whose callbacks update the time label, the bar and the toggle button's
 * selected state. release tears that player down.
 */
package com.norderel.addmusictovideo.feature.video_exported

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.widget.SeekBar
import app.confirmdialog.ErrorVideoDialog
import runtime.ArrayUtils
import app.player.BaseActivity
import app.support.AppUtils
import app.ui.videoexported.VideoPreparedListener
import app.media.MediaStoreUtils
import app.media.TimeFormatter
import com.supereffect.musictovideo.videoeditor.databinding.ActivityExportedVideo1Binding
import media.player.AudioPlayer
import java.io.File

class VideoExportedActivity : BaseActivity<ActivityExportedVideo1Binding>(), ErrorVideoDialog.ErrorVideoListener,
    AudioPlayer.PlayerListener {

    lateinit var myPlayer: AudioPlayer
    lateinit var file: File

    companion object {
        const val INITIAL_POSITION: Int = 0
    }

    override fun createBinding(): ActivityExportedVideo1Binding {
        return ActivityExportedVideo1Binding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        myPlayer = AudioPlayer()

        // The launching intent must carry a File under "arg_file"; a missing extra makes this
        // non-null cast throw.
        file = intent?.getSerializableExtra("arg_file") as File

        val v1 = binding.videoView
        v1.setOnPreparedListener(VideoPreparedListener(this@VideoExportedActivity))
        v1.setVideoPath(file.absolutePath)
        v1.start()
        binding.tvPath.setText(file.absolutePath)
        binding.tvStartTime.setText(ArrayUtils.formatTime(INITIAL_POSITION))
        // The length is read in milliseconds and becomes the seek bar's max, so progress values
        // are milliseconds; a 90,500 ms file gives max 90500.
        val duration = MediaStoreUtils.getAudioDurationMs(file.absolutePath).toInt()
        binding.tvEndTime.text = TimeFormatter.formatTime(duration)
        binding.sbPlay.max = duration
        binding.tvVideoName.text = file.name

    }
    override fun onLoadData() {

        binding.btnHome.setOnClickListener {
            finish()
        }
        binding.btnMore.setOnClickListener {
            AppUtils.shareVideo(file.absolutePath, this)
        }
        binding.btnToggle.setOnClickListener {
            // The toggle decides from the VideoView's own isPlaying, not from myPlayer.
            if (binding.videoView.isPlaying) {
                binding.videoView.pause()
            } else {
                binding.videoView.start()
            }
        }
        binding.btnClose.setOnClickListener {
            // Closing only shows a dialog; the activity finishes in onErrorVideoConfirmed once the
            // user confirms.
            showConfirmationDialog()
        }
        binding.btnFb.setOnClickListener {
            // Each social button passes a target package name with the file path to
            // shareVideoBySocial.
            AppUtils.shareVideoBySocial("com.facebook.katana", this.file.absolutePath, this)
        }
        binding.btnYoutube.setOnClickListener {
            AppUtils.shareVideoBySocial("com.google.android.youtube", this.file.absolutePath, this)
        }
        binding.btnTwitter.setOnClickListener {
            AppUtils.shareVideoBySocial("com.twitter.android", this.file.absolutePath, this)
        }
        binding.btnIns.setOnClickListener {
            AppUtils.shareVideoBySocial("com.instagram.android", this.file.absolutePath, this)
        }
        binding.sbPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, flag: Boolean) {
                // Only user drags seek, so the setProgress calls made in onProgress do not feed
                // back into seekTime.
                if (flag) {
                    myPlayer.seekTime(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * Player progress in milliseconds updates both the start-time label and the seek bar position.
     */
    override fun onProgress(i: Int) {
        binding.tvStartTime.setText(ArrayUtils.formatTime(i))
        binding.sbPlay.setProgress(i)
    }

    override fun onError() {}

    override fun onPaused() {
        binding.btnToggle.isSelected = false
    }

    override fun onPlay() {
        binding.btnToggle.isSelected = true
    }

    override fun onCompletion() {
        binding.btnToggle.isSelected = false
    }

    override fun onPause() {
        super.onPause()
        // The video is paused when the activity leaves the foreground and is not resumed
        // automatically.
        binding.videoView.pause()
    }

    override fun onPrepared() {}

    override fun release() {
        // The listener is cleared first so that no callback reaches the views during teardown.
        myPlayer.listener = null
        val u: MediaPlayer? = myPlayer.player
        if (u != null) {
            u.release()
        }
        myPlayer.player = null
        val w: Handler? = myPlayer.handler
        if (w != null) {
            // Removing the queued progressTicker stops further progress updates after the
            // MediaPlayer is released.
            w.removeCallbacks(myPlayer.progressTicker)
        }
    }

    override fun onReset() {}

    private fun showConfirmationDialog() {
        ErrorVideoDialog().showDialog(supportFragmentManager, ErrorVideoDialog::class.java.simpleName)
    }

    override fun onErrorVideoConfirmed() {
        finish()
    }
}
