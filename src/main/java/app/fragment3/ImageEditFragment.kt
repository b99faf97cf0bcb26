/*
 * Shows the images held in the activity-scoped view model as a drag-reorderable list where the
 * user can reorder, delete or add images. Edits from the adapter go back through updateImages. The
 * observer on originalFiles then pushes every change back into the adapter as a fresh copy. Adding
 * launches the image picker through the host activity's launcher, passing the current list. Both
 * close and done simply go back.
 */
package app.fragment3

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageEditBinding
import app.util.onClick
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
import app.media.model.Image
import feature.imageselect.SelectedImageAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager

/**
 * Edits the image list held by QuaveRioActivity; the list lives in the shared view model, not
 * in this fragment.
 */
class ImageEditFragment : HiltBaseFragment<ImageEditBinding>() {
    companion object{
        const val DEFAULT_MODE = 0
    }
    /**
     * Scoped to the activity, so this fragment and QuaveRioActivity read and write the same
     * images.
     */
    val viewModel : QuaveRioViewModel by activityViewModels(
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val hostActivity by lazy { activity as QuaveRioActivity }

    var imageAdapter: SelectedImageAdapter? = null
    var concatAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Inflates the layout and looks up each required child in turn. It tracks the id being
     * checked, so the thrown exception names the first one missing. The root must be a
     * LinearLayout.
     */
    override fun createBinding(): ImageEditBinding {
        val view = layoutInflater.inflate(R.layout.fragment_image_edit, null, false)
        var missingId = R.id.fr_close
        val frClose = ViewBindings.findChildViewById(view, R.id.fr_close) as FrameLayout?
        if (frClose != null) {
            missingId = R.id.fr_done
            val frDone = ViewBindings.findChildViewById(view, R.id.fr_done) as FrameLayout?
            if (frDone != null) {
                missingId = R.id.rvImage
                val rvImage = ViewBindings.findChildViewById(view, R.id.rvImage) as RecyclerView?
                if (rvImage != null) {
                    missingId = R.id.tvAdd
                    val tvAdd = ViewBindings.findChildViewById(view, R.id.tvAdd) as TextView?
                    if (tvAdd != null) {
                        return ImageEditBinding(view as LinearLayout, frClose, frDone, rvImage, tvAdd)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // The drag-drop manager wraps the adapter. Dragging only works if the wrapped adapter, not
        // the plain one, is set on the RecyclerView and the manager is attached to that same view.
        val adapterBuilder = RecyclerViewDragDropManager()
        val selectedImageAdapter = SelectedImageAdapter(
            requireActivity(), false,
            { newImageList ->
                viewModel.updateImages(newImageList as ArrayList<Image>)
            },{ position ->
                val currentList = viewModel.originalFiles.value
                currentList?.removeAt(position as Int)
                viewModel.originalFiles.value?.let { viewModel.updateImages(it) }
            }
        )
        concatAdapter = adapterBuilder.createWrappedAdapter(selectedImageAdapter)
        imageAdapter = selectedImageAdapter

        binding.rvImage.apply {
            adapter = concatAdapter
            adapterBuilder.attachRecyclerView(this)
        }
    }

    override fun setupListeners() {
        binding.tvAdd.apply {
            onClick {
                val currentActivity = requireActivity()
                val launcher = hostActivity.launcher
                // The !! throws if originalFiles has no value yet. The current list is sent to the
                // picker together with mode 1.
                val images = viewModel.originalFiles.value!!
                val intent = Intent(currentActivity, ImageSelectActivity::class.java)
                intent.putExtra("mode", 1)
                intent.putExtra("list_image_still", images)
                launcher.launch(intent)
            }
        }

        binding.frClose.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.frDone.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun setupObservers() {
        viewModel.originalFiles.observe(this@ImageEditFragment) { images ->
            imageAdapter?.apply {
                // Copies the list so the adapter's items are not the same object that the delete
                // callback mutates in place.
                items = ArrayList(images as ArrayList<Image>)
                notifyDataSetChanged()
            }
        }
    }
}
