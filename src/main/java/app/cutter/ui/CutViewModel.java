/*
 * Holds the cut screen's state: the video being cut, the chosen start and end positions, and a
 * LiveData flag that starts false and that the range binder sets to the range's validity.
 */
package app.cutter.ui;

import androidx.lifecycle.MutableLiveData;

import app.player.VisibilityViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.Video;
import kotlin.math.MathKt;

public final class CutViewModel extends VisibilityViewModel {
    public float endPosition;

    public Video video;
    public final MutableLiveData<Boolean> playingState = new MutableLiveData<>(Boolean.FALSE);
    public float startPosition;

    /**
     * The video must be assigned before any read; reading it while unset throws Kotlin's
     * uninitialized-property exception.
     */
    public final Video getVideo() {
        Video video = this.video;
        if (video != null) {
            return video;
        }
        Intrinsics.throwUninitializedPropertyAccessException("video");
        throw null;
    }

    // A range is valid when it is not empty and does not span the whole video
    public final boolean isRangeValid(float rangeStart, float rangeEnd) {
        // An end of exactly zero counts as no selection, whatever the start.
        if (rangeEnd == 0.0f) {
            return false;
        }
        // The length is rounded before it is compared with the duration. With a duration of 10000,
        // start 0 and end 9999.7 round to 10000 and are invalid, while end 9000 is valid.
        return rangeStart != rangeEnd && MathKt.roundToInt(rangeEnd - rangeStart) != getVideo().duration;
    }
}
