/*
 * Holds state for the format screen: the chosen output format (starting at MP3), the trim bounds,
 * playhead, volume and source video. Only selectedFormat can be observed; the other fields are
 * plain and give no change notification.
 */
package app.pelrolin;

import app.media.MediaFileExtension;
import app.media.model.Video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FormatViewModel extends ViewModel {
    public final MutableLiveData<MediaFileExtension> selectedFormat = new MutableLiveData<>(MediaFileExtension.MP3);
    public float trimEnd;
    public float trimStart;
    public float playhead;
    public float volume;
    public Video video;
}
