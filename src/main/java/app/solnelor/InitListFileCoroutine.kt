/*
 * Resolves a tapped audio file row to a song by querying its footerText as a URL in the audio
 * repository. The match is queued or selected depending on viewModel.selectFor, and a row without
 * footerText shows an error dialog. InitListFileCoroutine wraps the call as a suspend block taking
 * a scope.
 */
package app.solnelor

import app.confirmdialog.ErrorDialog
import app.media.model.OptionItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun AudioFilesFragment.initListFile(audioItem: OptionItem) {
    audioItem.footerText?.let {
        val song = viewModel.audioRepository.queryAudioFromUrl(it)
        // An unmatched URL is ignored silently.
        if (song != null) {
            // selectFor 2 means the song goes to the queue
            if(viewModel.selectFor == 2){
                viewModel.addAudioToQueue(
                    song
                )
            }else {
                viewModel.selectPlayable(
                    song
                )
            }
        }

    } ?: kotlin.run {
        ErrorDialog.ErrorDialogFactory.newEmptyInstance().show(requireActivity().supportFragmentManager, ErrorDialog::class.java.simpleName)
    }
}

/**
 * The block DirLoadHandler launches for a tapped file row.
 */
class InitListFileCoroutine(
    private val audioItem: OptionItem,
    private val fragment: AudioFilesFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.initListFile(audioItem)
}
