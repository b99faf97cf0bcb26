package selectmusic

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel

/**
 * tagServerId is used as the item type; results go to audioGroups.
 */
suspend fun queryOnlineAudiosWithTagContinuation(viewModel: GroupViewModel, tagServerId: Int) {
    viewModel.audioGroups.setValue(
        viewModel.cyraVikCases.tagAudios.repository.getItemsByType(tagServerId)
    )
}
