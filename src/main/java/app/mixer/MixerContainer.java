/*
 * Holds the audio clips layered over a video preview and keeps them in step with the video player.
 * mixItems is the list every lookup scans. findNextPosition and findPrevPosition recurse track by
 * track and pool distances in seekPoints and seekOffsets to pick a track. findItemAt hit-tests the
 * timeline by time and y. pause and seekTo drive each audio item and then the video, so
 * videoMixerItem must be set before either runs.
 */
package app.mixer;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.widget.Toast;

import app.preview.AudioMixerItem;
import app.preview.ExoPreviewPlayer;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.BaseMixerContainerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;
import timber.log.Timber;
import com.google.android.exoplayer2.ExoPlayer;

public final class MixerContainer {

    /**
     * Its findLevelForRecording flag picks the last track that the position searches scan.
     */
    public final BaseMixerContainerView listener;
    public AudioMixerItem currentItem;
    public ExoPreviewPlayer videoMixerItem;
    /**
     * pause does nothing while this is false and sets it false after stopping playback.
     */
    public boolean playing;
    public int itemCount;
    public final Context context;

    /**
     * Searches, hit tests, pause and seek all walk this list in its stored order;
     * InitMixAudioContinuation appends prepared items to it.
     */
    public final ArrayList<AudioMixerItem> mixItems;

    /**
     * Set from the last item's mixerId by InitMixAudioContinuation and raised past the largest id
     * by updateLastId.
     */
    public int lastId;
    /** Whether the timeline shows every track (see BaseMixerContainerView.expand). */
    public boolean isExpanded;

    /**
     * Runs onLoaded once the audio's file is there to play (a missing file runs nothing).
     */
    public static void loadAudio(app.media.model.Audio audio, kotlin.jvm.functions.Function0<kotlin.Unit> onLoaded) {
        // This is a single synchronous File.exists check, so audio.url must be a local file path
        // for onLoaded to run.
        if (new java.io.File(audio.url).exists()) {
            onLoaded.invoke();
        }
    }

    /**
     * seekPoints and seekOffsets carry results across the recursive track scans. Every exit of
     * findNextPosition and findPrevPosition empties both, so each top-level call starts from empty
     * collections. seekOffsets is a list, so a value that two tracks give is kept for each and the
     * values after it keep their tracks' places.
     */
    public final LinkedHashSet<Integer> seekPoints;

    public final ArrayList<Integer> seekOffsets;



    public MixerContainer(Context context, BaseMixerContainerView listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.mixItems = new ArrayList<>();
        this.seekPoints = new LinkedHashSet<>();
        this.seekOffsets = new ArrayList<>();
    }

    /**
     * Returns the track with the widest free gap after position, scanning upward from track. A
     * track with no items, or whose last-starting item ends before position, stops the search and
     * is returned. Otherwise each track adds one entry to seekOffsets. Example from track 0 at
     * position 100: track 0 is covered and adds 0, track 1's next start is 150 and adds 50, track
     * 2's next start is 400 and adds 300. The maximum, 300, sits at index 2, so 2 is returned.
     */
    public final int findNextPosition(int position, int length, int track) {


        ArrayList sameTrackItems = new ArrayList();
        Iterator<AudioMixerItem> it = this.mixItems.iterator();
        while (it.hasNext()) {
            AudioMixerItem item = it.next();
            if (item.level == track) {
                sameTrackItems.add(item);
            }
        }

        if (sameTrackItems.isEmpty()) {
            this.seekPoints.clear();
            this.seekOffsets.clear();
            return track;
        }

        List sortedItems = CollectionsKt.sortedWith(sameTrackItems, new StartComparatorA());

        AudioMixerItem lastItem = (AudioMixerItem) CollectionsKt.last(sortedItems);

        // This compares against the item that starts last, which is not always the item that ends
        // last.
        if (position > lastItem.duration + lastItem.startTime) {

            this.seekPoints.clear();
            this.seekOffsets.clear();
            return track;
        }

        Iterable iterable = (Iterable) sortedItems;
        Iterator sortedIterator = iterable.iterator();

        boolean noItemAtPosition = true;
        while (true) {
            if (!sortedIterator.hasNext()) {
                break;
            }
            AudioMixerItem candidate = (AudioMixerItem) sortedIterator.next();

            // Both ends count as covered, so a position equal to a start or to an end is treated
            // as occupied.
            if (position <= candidate.duration + candidate.startTime &&
                    candidate.startTime <= position) {
                noItemAtPosition = false;
                break;
            }
        }


        if (noItemAtPosition) {
            int index = 0;
            for (Object obj : iterable) {
                int nextIndex = index + 1;
                int targetPosition;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AudioMixerItem audioItem = (AudioMixerItem) obj;
                // This holds on the first item only when position comes before every start; the
                // distance to that start is the free room.
                if (position < audioItem.startTime) {
                    targetPosition = audioItem.startTime;
                    LinkedHashSet<Integer> points = this.seekPoints;
                    int audioStartPosition = targetPosition - position;
                    points.add(Integer.valueOf(audioStartPosition));
                    this.seekOffsets.add(Integer.valueOf(audioItem.startTime - position));

                    break;
                }

                int audioEndPosition = audioItem.startTime + audioItem.duration;
                // This matches the gap between this item and the next. On the last item position
                // cannot be past its end here, so get(nextIndex) is not reached.
                if (position > audioEndPosition && position < ((AudioMixerItem) sortedItems.get(nextIndex)).startTime) {
                    this.seekPoints.add(Integer.valueOf(((AudioMixerItem) sortedItems.get(nextIndex)).startTime - position));
                    this.seekOffsets.add(Integer.valueOf(((AudioMixerItem) sortedItems.get(nextIndex)).startTime - position));
                    break;
                }
                if (index == sortedItems.size() - 1 && position > audioItem.duration + audioItem.startTime) {
                    this.seekPoints.add(Integer.valueOf(getVideoMixerItem().host.duration - position));
                    this.seekOffsets.add(Integer.valueOf(getVideoMixerItem().host.duration - position));
                    break;
                }
                index = nextIndex;
            }
        } else {
            // A covered track stores its own number, not a distance, so each scanned track still
            // adds exactly one entry.
            this.seekOffsets.add(Integer.valueOf(track));
        }


        // Recurses up to track 3 when recording, and otherwise up to the highest used track. Only
        // the deepest call reads the pooled results.
        if (track != (this.listener.findLevelForRecording ? 3 : getMaxTrack())) {
            return findNextPosition(position, length, track + 1);
        }

        // indexOf returns the first entry equal to the largest distance, counted from the starting
        // track. If every scanned track was covered, seekPoints is empty and the next track up is
        // returned.
        Integer num = CollectionsKt.maxOrNull(this.seekPoints);
        if (num != null) {
            int resultTrack = CollectionsKt.indexOf(this.seekOffsets, num);
            this.seekPoints.clear();
            this.seekOffsets.clear();
            return resultTrack;
        }
        this.seekPoints.clear();
        this.seekOffsets.clear();
        return track + 1;
    }

    /**
     * Works like findNextPosition, but a gap counts only if a clip of length fits, meaning
     * position + length falls before the next start. Only the gap before the first item, or
     * between the first and second items, is checked. Example: position 100 and length 30 with a
     * first start of 150 adds 50; with a first start of 120, 130 is not below 120, so nothing is
     * added.
     */
    public final int findPrevPosition(int position, int length, int track) {
        ArrayList sameTrackItems = new ArrayList();
        Iterator<AudioMixerItem> it = this.mixItems.iterator();
        while (it.hasNext()) {
            AudioMixerItem item = it.next();
            if (item.level == track) {
                sameTrackItems.add(item);
            }
        }

        if (sameTrackItems.isEmpty()) {
            this.seekPoints.clear();
            this.seekOffsets.clear();
            return track;
        }

        List sortedItems = CollectionsKt.sortedWith(sameTrackItems, new MixerContainer.StartComparatorB());
        AudioMixerItem lastItem = (AudioMixerItem) CollectionsKt.last(sortedItems);

        if (position > lastItem.duration + lastItem.startTime) {
            this.seekPoints.clear();
            this.seekOffsets.clear();
            return track;
        }

        Iterable iterable = (Iterable) sortedItems;
        Iterator sortedIterator = iterable.iterator();

        // Becomes true only when the loop runs out without finding an item that covers position.
        boolean noItemAtPosition = false;
        while (true) {
            if (!sortedIterator.hasNext()) {
                noItemAtPosition = true;
                break;
            }

            AudioMixerItem audioItem = (AudioMixerItem) sortedIterator.next();
            if (position <= audioItem.duration + audioItem.startTime &&
                    audioItem.startTime <= position) {

                break;
            }
        }


        if (noItemAtPosition) {
            Iterator firstIterator = iterable.iterator();
            if (firstIterator.hasNext()) {
                AudioMixerItem audioItem = (AudioMixerItem) firstIterator.next();

                // Both the clip's start and its end must lie before the first item.
                if (position < audioItem.startTime && position + length < audioItem.startTime) {
                    LinkedHashSet<Integer> points = this.seekPoints;
                    int targetPosition = audioItem.startTime - position;
                    points.add(Integer.valueOf(targetPosition));
                    this.seekOffsets.add(Integer.valueOf(audioItem.startTime - position));

                } else {
                    if (sortedItems.size() - 1 <= 0 || position <= audioItem.duration + audioItem.startTime) {
                        if (sortedItems.size() - 1 == 0 && position > audioItem.duration + audioItem.startTime) {
                            this.seekPoints.add(Integer.valueOf(getVideoMixerItem().host.duration - position));
                            this.seekOffsets.add(Integer.valueOf(getVideoMixerItem().host.duration - position));

                        }
                    } else if (position + length < ((AudioMixerItem) sortedItems.get(1)).startTime) {
                        // Reached only with two or more items and position past the first item's
                        // end; the clip must end before the second item starts.
                        this.seekPoints.add(Integer.valueOf(((AudioMixerItem) sortedItems.get(1)).startTime - position));
                        this.seekOffsets.add(Integer.valueOf(((AudioMixerItem) sortedItems.get(1)).startTime - position));
                    }
                }
            }
        } else {
            this.seekOffsets.add(Integer.valueOf(track));
        }

        // When recording, the limit is one past the highest used track. That track has no items,
        // so reaching it returns its number.
        if (track != (this.listener.findLevelForRecording ? getMaxTrack() + 1 : getMaxTrack())) {
            return findPrevPosition(position, length, track + 1);
        }

        Integer num = CollectionsKt.maxOrNull(this.seekPoints);
        if (num != null) {
            int resultTrack = CollectionsKt.indexOf(this.seekOffsets, num);
            this.seekPoints.clear();
            this.seekOffsets.clear();
            return resultTrack;
        }
        this.seekPoints.clear();
        this.seekOffsets.clear();
        return track + 1;
    }

    /**
     * Returns the first item in mixItems whose span strictly contains time and whose row strictly
     * contains y, or null if none does. For example, height 40, margin 4, spacing 2, offset 10 and
     * level 1 give a top of 6 + 44 + 10 = 60 and a bottom of 100, so y values of 60 and 100 both
     * miss.
     */
    public final AudioMixerItem findItemAt(float trackHeight, float trackMargin,
                                           float trackSpacing, float topOffset,
                                           float y, int time) {
        int index = 0;
        for (AudioMixerItem item : this.mixItems) {
            int position = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow(); throw null;
            }



            if (time > item.startTime) {
                if (time < item.duration + item.startTime) {
                    int level = item.level;

                    float top = (trackMargin + trackSpacing) * level + (trackHeight + trackMargin) + topOffset;
                    float bottom = top + trackHeight;

                    if (y > top && y < bottom) {
                        return item;
                    }
                }
            }

            index = position;
        }
        return null;
    }



    /**
     * Gives 0 when the list is empty, so an empty mixer and one using only track 0 look the same.
     */
    public final int getMaxTrack() {
        ArrayList maxTrackList = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.mixItems, 10));
        for (AudioMixerItem audioItem : this.mixItems) {
            maxTrackList.add(Integer.valueOf(audioItem.level));
        }
        Integer maxTrackIndex = CollectionsKt.maxOrNull((Iterable<Integer>) maxTrackList);
        return maxTrackIndex != null ? maxTrackIndex.intValue() : 0;
    }

    /**
     * Throws UninitializedPropertyAccessException until videoMixerItem has been assigned.
     */
    public final ExoPreviewPlayer getVideoMixerItem() {
        ExoPreviewPlayer videoMixerItem = this.videoMixerItem;
        if (videoMixerItem != null) {
            return videoMixerItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoMixerItem");
        throw null;
    }

    /**
     * Does nothing unless playing; otherwise pauses every audio item first, then the video, and
     * clears playing.
     */
    public final void pause() {
        Timber.d("mixerdbg pause" + this.playing);
        if (this.playing) {
            for (AudioMixerItem audioItem : this.mixItems) {
                audioItem.pause();
            }




            ExoPreviewPlayer videoPlayer = getVideoMixerItem();


            // State 2 is set even if the player is already stopped; x(false) is issued while it
            // is set to play, buffering included.
            videoPlayer.state = 2;
            ExoPlayer exoPlayer = videoPlayer.player;
            if (exoPlayer.getPlayWhenReady()) {
                exoPlayer.setPlayWhenReady(false);
            }

            this.playing = false;
            Timber.d("mixerdbg pause" + this.playing);
        }
    }

    /**
     * Sorts by ascending startTime. sortedWith is stable, so items with the same start keep their
     * mixItems order.
     */
    public static final class StartComparatorA<T> implements Comparator {
        @Override
        public final int compare(Object o, Object o2) {
            return ComparisonsKt.compareValues(((AudioMixerItem) o).startTime, ((AudioMixerItem) o2).startTime);
        }
    }

    public static final class StartComparatorB<T> implements Comparator {
        @Override
        public final int compare(Object o, Object o2) {
            return ComparisonsKt.compareValues(((AudioMixerItem) o).startTime, ((AudioMixerItem) o2).startTime);
        }
    }
    /**
     * Raises lastId to one more than the largest id and never lowers it; e.g. ids 2 and 5 with
     * lastId 3 give 6, while a lastId of 9 stays 9.
     */
    public final void updateLastId() {
        for (AudioMixerItem audioItem : mixItems) {
            if (lastId < audioItem.id + 1) {
                lastId = audioItem.id + 1;
            }
        }
    }
    /**
     * Moves every audio item and then the video player to position; ExoPlayer reads the value as
     * milliseconds.
     */
    public final void seekTo(int position) {
        Timber.d("Seek To: " + position);



        Iterator<AudioMixerItem> it = mixItems.iterator();
        while (it.hasNext()) {
            it.next().seekToTime(position);
        }




        ExoPreviewPlayer videoPlayer = getVideoMixerItem();


        Timber.d("mixerdbgvv seekTo");
        videoPlayer.player.seekTo(position);


    }

    public final void showLimitWarning() {
        // Warns at 10 items and at every fifth count after that: 10, 15 and 20 show the toast,
        // while 12 does not.
        if (mixItems.size() >= 10 && mixItems.size() % 5 == 0) {
            Context context = this.context;
            Toast.makeText(context, context.getString(R.string.warning_add_audios), Toast.LENGTH_SHORT).show();
        }
    }


}
