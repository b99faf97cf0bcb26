package app.solnelor

import app.confirmdialog.ErrorDialog
import app.media.model.OptionItem

/**
 * footerText is used as a file path. A null footer shows the empty error dialog, but a path with
 * no matching audio does nothing.
 */
private suspend fun FileFragment.initListFile(audioItem: OptionItem) {
    audioItem.footerText?.let {
        val song = viewModel.audioRepository.getAudioByPath(it)
        if (song != null) {
            // selectFor 2 means the song goes to the queue
            if(viewModel.selectFor == 2){
                viewModel.addAudioToQueue(
                    song
                )
            }else {
                // Any selectFor other than 2 selects the song for playback.
                viewModel.selectPlayable(
                    song
                )
            }
        }

    } ?: kotlin.run {
        ErrorDialog.newEmptyInstance().show(requireActivity().supportFragmentManager, ErrorDialog::class.java.simpleName)
    }
}
