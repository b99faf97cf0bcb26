/*
 * Lets the user pick images from device storage, shown in a grid and grouped by parent folder in a
 * spinner, then hands the chosen list onward. onInitialize builds the two adapters and places
 * ImageSelectFragment into layoutSelectMulti. onLoadData wires the clicks, and onSetupViews
 * observes the view model's LiveData. Images loaded into imageListLive are grouped into
 * stillImagesLive, which fills the spinner and the grid. Changes to selectedList toggle the Next
 * and Join VIP buttons. On Next, mode 0 opens SelectMusicActivity with the selection, and mode 1
 * returns it to the caller as a result.
 */
package com.norderel.addmusictovideo.feature.image_select

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.audiomodel.ReturnHomeEvent
import com.norderel.addmusictovideo.databinding.ActivityImageSelectBinding
import app.confirmdialog.BecomeVipDialog
import app.confirmdialog.ConfirmWarningDialog
import app.confirmdialog.ErrorImageSelectDialog
import app.util.ClickUtils
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import app.media.model.Image
import app.media.model.ImageCollection
import dagger.hilt.android.AndroidEntryPoint
import com.norderel.addmusictovideo.extension.hide
import app.navigation.FragmentNavigator.showFragment as replace
import com.norderel.addmusictovideo.extension.show
import feature.imageselect.AddImageAction
import feature.imageselect.HiltActivity
import feature.imageselect.ImageAdapter
import feature.imageselect.ImageCollectionAdapter
import feature.imageselect.ImageSelectFragment
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.norderel.addmusictovideo.cache.SharedPref

@AndroidEntryPoint
class ImageSelectActivity : HiltActivity<ActivityImageSelectBinding>(), BecomeVipDialog.BecomeVipListener, ConfirmWarningDialog.Callback {

    private lateinit var imageAdapter: ImageAdapter
    /**
     * Nullable only because it is created in onInitialize, so the !! just after its assignment
     * cannot fail.
     */
    private var imageCollectionAdapter: ImageCollectionAdapter? = null
    val viewModel: ImageSelectViewModel by viewModels()

    @Inject
    lateinit var sharedPref: SharedPref

    companion object {
        /**
         * Value written to numberSelect when the grid's selection markers are reset by the
         * loadingState observer.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * onReturnHome only receives ReturnHomeEvent while this activity is registered on the
     * EventBus.
     */
    override fun shouldRegisterEventBus() = true

    override fun onInitialize(savedInstanceState: Bundle?) {
        imageCollectionAdapter = ImageCollectionAdapter(binding.powerSpinner)
        binding.powerSpinner.setSpinnerAdapter(imageCollectionAdapter!!)
        binding.powerSpinner.lifecycleOwner = this
        binding.powerSpinner.dismissWhenNotifiedItemSelected = true
        imageAdapter =
            ImageAdapter(AddImageAction(this))
        binding.rvImage.adapter = imageAdapter
        replace(
            this,
            ImageSelectFragment(),
            binding.layoutSelectMulti.id,
            false
        )
    }

    override fun onLoadData() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.lnGroupFolder.setOnClickListener {
            // Only starts the load. The loaded images come back through imageListLive and are
            // handled in onSetupViews.
            viewModel.loadImageStorage(this@ImageSelectActivity)
        }
        // Picking a folder swaps the grid contents and the title. The old index and item are
        // ignored.
        binding.powerSpinner.setOnSpinnerItemSelectedListener<ImageCollection> { oldIndex, oldItem, newIndex, newItem ->
            imageAdapter.submitList(newItem.images)
            binding.tvFolderName.text = newItem.collection
        }

        binding.powerSpinner.setOnSpinnerDismissListener {
            binding.ivDown.show()
            binding.ivUp.hide()
        }

        binding.powerSpinner.setOnSpinnerOutsideTouchListener { _, _ ->
            binding.powerSpinner.dismiss()
        }
        ClickUtils.setOnSafeClick(binding.frNext) {
            // If checkImageSafe returns false, an error dialog is shown and no navigation happens.
            if (!viewModel.checkImageSafe()) {
                ErrorImageSelectDialog().show(supportFragmentManager, "ErrorImageSelectDialog")
            } else {
                // Mode 0 moves forward to music selection with extra_select_for set to 4. Mode 1
                // sends the list back to the calling screen with RESULT_OK and closes. Any other
                // mode does nothing.
                when (viewModel.mode) {
                    0 -> {
                        val intent = Intent(this, SelectMusicActivity::class.java)
                        intent.putExtra(
                            "extra_select_for",
                            4
                        )
                        intent.putExtra(
                            "extra_image",
                            viewModel.selectedList.value as ArrayList<Image>
                        )
                        startActivity(intent)
                    }

                    1 -> {
                        val intent = Intent(this, QuaveRioActivity::class.java)
                        intent.putExtra(
                            "image",
                            viewModel.selectedList.value as ArrayList<Image>
                        )
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
        binding.btnJoinVip.setOnClickListener {
            startActivity(Intent(this,VIPActivity::class.java))
        }
    }

    override fun onSetupViews() {
        viewModel.imageListLive.observe(this) {
            // In mode 1 the reloaded images carry no selection numbers yet. Each one takes
            // numberSelect from the selected entry with the same imageId, so earlier picks stay
            // numbered.
            if (viewModel.mode == 1) {
                for (item in it.withIndex()) {
                    val selectedList = viewModel.selectedList.value
                    if (selectedList != null) {
                        for (selected in selectedList) {
                            if (item.value.imageId == selected.imageId) {
                                item.value.numberSelect = selected.numberSelect
                            }
                        }
                    }
                }
            }
            imageAdapter.submitList(it)
            // An empty list leaves stillImagesLive, and so the spinner, unchanged.
            if (it.size > 0) {
                // Group images by parent folder name; "Recent" holds every image
                val collections = ArrayList<ImageCollection>()
                val images = viewModel.imageListLive.value
                if (images != null) {
                    for (image in images) {
                        val folderImages = ArrayList<Image>()
                        // For example, "/storage/emulated/0/DCIM/Camera/a.jpg" has parent
                        // "/storage/emulated/0/DCIM/Camera", giving folderName "Camera". A path
                        // with no parent is skipped here but still appears in Recent.
                        val parent = File(image.path).parent
                        if (parent != null) {
                            val folderName = parent.substring(parent.lastIndexOf("/") + 1)
                            var found = false
                            if (collections.size > 0) {
                                // Scans every existing collection, so each image is appended to
                                // all collections whose name matches.
                                for (collection in collections) {
                                    if (collection.collection == folderName) {
                                        collection.images.add(image)
                                        found = true
                                    }
                                }
                            }
                            // Starts a new collection with this image. Collections therefore
                            // appear in the order their folder is first met.
                            if (!found) {
                                folderImages.add(image)
                                collections.add(ImageCollection(folderName, folderImages))
                            }
                        }
                    }
                    // Recent goes in at index 0 so the spinner and grid default to it. It holds
                    // the same list instance as imageListLive, not a copy.
                    collections.add(0, ImageCollection("Recent", images))
                    // Setting the value triggers the stillImagesLive observer below.
                    viewModel.stillImagesLive.value = collections
                }
            }
        }

        // The first collection, Recent after grouping, is shown in the grid. An empty result hides
        // the grid.
        viewModel.stillImagesLive.observe(this) {
            if (it.size > 0) {
                imageCollectionAdapter?.setItems(it)
                imageAdapter.submitList(it[0].images)
                binding.rvImage.show()
            } else binding.rvImage.hide()
        }
        viewModel.selectedList.observe(this) {
            // Next shows only when something is selected. Non-VIP users see Join VIP from 10
            // selections up: 9 hides it, 10 shows it. VIP users never see it.
            if (it != null && it.size > 0) {
                binding.frNext.show()
                if (!sharedPref.isVip()) {
                    if (it.size < 10) binding.btnJoinVip.hide()
                    else binding.btnJoinVip.show()
                } else binding.btnJoinVip.hide()

            } else {
                binding.frNext.hide()
                binding.btnJoinVip.hide()
            }

        }
        // Copies one image's new selection number onto the matching rows and redraws only those
        // rows.
        viewModel.selectedImage.observe(this) {
            it?.let { image ->
                for (item in imageAdapter.getDataList().withIndex()) {
                    val data = item.value as Image
                    if (data.imageId == image.imageId) {
                        data.numberSelect = image.numberSelect
                        imageAdapter.notifyItemChanged(item.index)
                    }
                }
                // Clearing the value makes each change one-shot. The observer fires again with
                // null, and the let block then does nothing.
                viewModel.selectedImage.value = null
            }
        }

        // Any emission, true or false, resets every row in the grid to DEFAULT_VALUE.
        viewModel.loadingState.observe(this) {
            for (item in imageAdapter.getDataList()) {
                val image = item as Image
                image.numberSelect = DEFAULT_VALUE
                imageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called when the BecomeVipDialog is closed, and opens the VIP screen.
     */
    override fun onClose() {
        startActivity(Intent(this,VIPActivity::class.java))
    }


    override fun createBinding(): ActivityImageSelectBinding {
        return ActivityImageSelectBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReturnHome(event: ReturnHomeEvent) {
        viewModel.checkImageSafe()
    }

    /**
     * The selection is emptied before loadingState fires, so the grid reset happens once the list
     * is already cleared.
     */
    override fun onConfirm() {
        viewModel.updateSelectedList(arrayListOf())
        viewModel.loadingState.value = true
    }



}
