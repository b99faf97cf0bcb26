/*
 * Holds the device image list and the current selection for an image picker. On creation the
 * selection starts empty, or in mode 1 from the saved-state list, and the device images load in a
 * coroutine. checkImageSafe drops selected images whose files are gone. It then reloads the list,
 * carries selection numbers over to matching ids, and passes the survivors to updateSelectedList,
 * which keeps listSize in step.
 */
package com.norderel.addmusictovideo.feature.image_select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.player.VisibilityViewModel
import com.norderel.addmusictovideo.provider.LocalImageProvider as ImageRepository
import java.io.File
import kotlinx.coroutines.launch
import app.media.model.Image
import app.media.model.ImageCollection
import com.norderel.addmusictovideo.cache.SharedPref

@Suppress("DEPRECATION")
class ImageSelectViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val sharedPref: SharedPref,
    val repository: ImageRepository,
) : VisibilityViewModel() {
    /**
     * Read once from the saved state and null when the key is absent; only the value 1 changes
     * behaviour here.
     */
    val mode: Int? = savedStateHandle["mode"]
    val stillImagesLive = MutableLiveData<ArrayList<ImageCollection>>()
    val imageListLive = MutableLiveData<ArrayList<Image>>()
    @JvmField val selectedList = MutableLiveData<ArrayList<Image>>()
    @JvmField val selectedImage = MutableLiveData<Image>()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Changed only by updateSelectedList, so it stays 0 after init even when mode 1 restores a
     * list.
     */
    @JvmField var listSize = 0


    init {
        selectedList.value = arrayListOf()
        // Mode 1 starts from the images handed over in the saved state
        if (mode == 1) {
            selectedList.value = savedStateHandle["list_image_still"]
        }
        viewModelScope.launch {
            val images = repository.getImages()
            imageListLive.value = images
        }


    }

    /**
     * Returns true when every selected file still exists, and also for an empty or null selection.
     * On false the reload runs asynchronously, so both lists change after the return. Example: 3
     * selected with 1 file deleted gives false, and later selectedList holds the 2 survivors.
     */
    fun checkImageSafe(): Boolean {
        val newList = ArrayList<Image>()
        var isImageSafe = true
        selectedList.value?.forEach {
            if (File(it.url).exists()) {
                newList.add(it)
            } else {

                isImageSafe = false
            }
        }

        if (isImageSafe.not()) {
            viewModelScope.launch {
                var imageList = repository.getImages()
                if (newList.size > 0) {
                    // Copies numberSelect from each surviving selection onto the reloaded image
                    // with the same imageId, so the picker keeps its numbering.
                    for (index in imageList) {
                        for (x in newList) {
                            if (x.imageId == index.imageId) {
                                index.numberSelect = x.numberSelect
                            }
                        }
                    }
                }
                imageListLive.value = imageList
                updateSelectedList(newList)
            }
        }
        return isImageSafe
    }

    fun updateSelectedList(list: ArrayList<Image>) {
        // Wraps the argument in a new list so the LiveData never shares the caller's list.
        selectedList.value = ArrayList(list)
        selectedList.value?.let {
            listSize = it.size
        }
    }


    /** Reads the images on the device again. */
    fun loadImageStorage(context: android.content.Context) {
        viewModelScope.launch {
            // Replaces the list outright; unlike checkImageSafe, no numberSelect values are
            // carried over.
            imageListLive.value = repository.getImages()
        }
    }
}
