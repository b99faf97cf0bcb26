/*
 * Binding adapter for selected videos shown with warning details. Each bind sets the thumbnail,
 * name and formatted extension at once. It then starts a WarningBindCoroutine on the IO dispatcher
 * to read resolution and frame rate and fill tvFrame. The running Job is stored as tvFrame's tag
 * so a later bind of the same row can cancel it. Each remove button is wired through a
 * WarningClickListener that passes its video to onRemove.
 */
package app.videoselect;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemWarningVideoBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.model.Video;
import app.player.BaseBindingAdapter;

import util.FileNames;

import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

import kotlinx.coroutines.CoroutineScopeKt;

import com.norderel.addmusictovideo.util.StringUtils;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;

/**
 * Adapter that shows selected videos with their name, extension, frame rate and resolution.
 */
public final class SelectedVideoWarningAdapter extends BaseBindingAdapter {
    /**
     * Removal callback given by the creator; WarningClickListener calls it with the video of the
     * clicked row.
     */
    public final Function1<Video, Unit> onRemove;

    public SelectedVideoWarningAdapter(
            Function1<Video, Unit> onRemove
    ) {
        super(false, 3);
        this.onRemove = onRemove;
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemWarningVideoBinding binding = (ItemWarningVideoBinding) viewBinding;
        Video video = (Video) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(video, "data");
        Glide.with(context)
                .load(video.url)
                .error(R.drawable.ic_can_not_load_thumb)
                .into(binding.ivImage);
        binding.tvName.setText(video.name);
        // The extension comes from the video url and is formatted before it is shown, without
        // touching the file.
        String extension = StringUtils.formatExtension(FileNames.getExtension(video.url));
        binding.tvExtension.setText(extension);
        // Metadata is read on the IO dispatcher. Each bind starts a new coroutine, and tvFrame
        // keeps its earlier text until that coroutine finishes. The recycled row's earlier read is
        // cancelled, so its late result can't overwrite this video's.
        if (binding.tvFrame.getTag() instanceof Job) {
            ((Job) binding.tvFrame.getTag()).cancel(null);
        }
        // Each launch uses a new scope that is not kept anywhere, so the tag holds the only
        // reference through which this read can be cancelled.
        binding.tvFrame.setTag(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WarningBindCoroutine(
                video, binding, context, null
        )));
        // Built per bind so the button removes the video now shown in this row.
        binding.btnRemove.setOnClickListener(new WarningClickListener(this, video));
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warning_video, parent, false);
        // id tracks the view being looked up, so the exception below names the first missing one.
        int id = R.id.btn_remove;
        FrameLayout btnRemove = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_remove);
        if (btnRemove != null) {
            id = R.id.iv_image;
            RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(root, R.id.iv_image);
            if (ivImage != null) {
                id = R.id.tv_extension;
                TextView tvExtension = (TextView) ViewBindings.findChildViewById(root, R.id.tv_extension);
                if (tvExtension != null) {
                    id = R.id.tv_frame;
                    TextView tvFrame = (TextView) ViewBindings.findChildViewById(root, R.id.tv_frame);
                    if (tvFrame != null) {
                        id = R.id.tv_name;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
                        if (tvName != null) {
                            // The binding is built straight from the views already found, with the
                            // root as its ConstraintLayout.
                            return new ItemWarningVideoBinding((ConstraintLayout) root, btnRemove, ivImage, tvExtension, tvFrame, tvName);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        // Throws with the resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
