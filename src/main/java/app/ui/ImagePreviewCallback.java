/*
 * The image list itself is kept, not a copy, so the paths are read when onAction runs and reflect
 * the list as it is then, in its order.
 */
package app.ui;

import androidx.annotation.NonNull;

import app.ads2.ActionCallback;
import app.media.model.Audio;
import app.media.model.Image;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;

import java.util.ArrayList;

/**
 * Opens QuaveRioActivity with the chosen images and audio when the action runs.
 */
public final class ImagePreviewCallback implements ActionCallback {
    public final BottomPlayAudioFragment fragment;
    public final Audio params;
    public final ArrayList<Image> images;

    public ImagePreviewCallback(@NonNull BottomPlayAudioFragment fragment,
                                @NonNull ArrayList<Image> images, @NonNull Audio params) {
        this.fragment = fragment;
        this.images = images;
        this.params = params;
    }


    @Override
    public final void onAction() {
        // Only each image's path is forwarded, one string per image, duplicates included.
        ArrayList<String> paths = new ArrayList<>();
        for (Image image : images) {
            paths.add(image.getPath());
        }
        QuaveRioActivity.Companion.start(fragment.requireContext(), paths, params);
    }
}
