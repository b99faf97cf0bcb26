/*
 * Holds a sticker list and a selected position; creating the view model starts a coroutine that
 * reads stickers on the IO dispatcher and publishes them through LiveData.
 */
package app.sticker2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norderel.addmusictovideo.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import editor.model.MediaInfo
import app.sticker2.StickerRepository.loadStickers

class StickerViewModel : ViewModel() {
    @JvmField
    var selectedIndex: Int = 0
    @JvmField
    val stickers: MutableLiveData<ArrayList<MediaInfo?>?> =
        MutableLiveData<ArrayList<MediaInfo?>?>()

    init {
        // Load the sticker list off the main thread, then publish it.
        viewModelScope.launch {
            val context = App.getAppContext()
            // The value is assigned after withContext returns, back on viewModelScope's main
            // dispatcher, where setValue is allowed.
            stickers.value = withContext(Dispatchers.IO) { loadStickers(context) }
        }
    }
}
