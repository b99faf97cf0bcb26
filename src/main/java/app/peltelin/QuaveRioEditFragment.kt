/*
 * Shows the current music's name, duration and selected time, and sends button presses to the host
 * QuaveRioActivity. The view model is scoped to the activity, so changes to currentMusic made
 * elsewhere refresh these labels. The lazy cast expects the host to be a QuaveRioActivity.
 */
package app.peltelin

import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.databinding.FragmentMusicEditBinding as MusicEditBinding
import app.media.TimeFormatter
import app.audiotag.ActionClickListener
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel

class QuaveRioEditFragment: HiltFragmentBase<MusicEditBinding>()  {
	val viewModel: QuaveRioViewModel by activityViewModels()
	private val quaveRioActivity by lazy { activity as QuaveRioActivity }
	override fun createBinding() = MusicEditBinding.inflate(layoutInflater)
	override fun setupViews() {}
	override fun setupListeners() {

		binding.lnChange.setOnClickListener {
			// The current music becomes the new base music before the fragment returns to the edit
			// screen.
			quaveRioActivity.updateBaseMusic(viewModel.currentMusic.value)
			quaveRioActivity.gotoEdit()
		}
		binding.lnCut.setOnClickListener {

			quaveRioActivity.gotoPick()
		}

		binding.frClose.setOnClickListener { quaveRioActivity.gotoEdit()
		}

		binding.frDone.setOnClickListener(ActionClickListener(9, this))
	}

	override fun setupObservers() {
		viewModel.currentMusic.observe(this) { item ->
			binding.tvNameInput.text = item.name
			binding.tvDurationInput.text = TimeFormatter.formatTime(item.duration)

			// Music other than the base shows its full duration. For the base music, the label
			// shows the video duration: a 90s video with 60s music shows 60s. With no video
			// duration, the label falls back to the item's duration.
			if (item != viewModel.baseMusic)
				binding.tvTimeInput.text = TimeFormatter.formatTime(item.duration)
			else{
				// Never show more than the base music's own duration
				binding.tvTimeInput.text = viewModel.videoDuration.value?.let { value ->
					if (value > viewModel.baseMusic.duration)
						TimeFormatter.formatTime(viewModel.baseMusic.duration)
					else
						TimeFormatter.formatTime(value)
				} ?: TimeFormatter.formatTime(item.duration)
			}

		}
	}

}
