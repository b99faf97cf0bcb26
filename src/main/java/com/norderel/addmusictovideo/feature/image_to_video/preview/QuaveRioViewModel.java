/*
 * Holds the state of the image-to-video preview screen and the song player behind it. The
 * constructor reads the image list and song from the SavedStateHandle, prepares a MediaPlayer on
 * that song and sets the starting video duration. startPlayback and pausePlayback start and stop a
 * 100 ms main-thread tick that publishes the slideshow position, adding loopOffset so the song can
 * repeat under a longer video. Image, canvas and transition changes go through reloadImages,
 * updateAudioMode or applyTheme, and each of these launches a coroutine in the view model scope.
 * Many public fields are extra names bound to the same LiveData objects, so observers of any name
 * see the same values; onCleared stops the tick and releases the player.
 */
package com.norderel.addmusictovideo.feature.image_to_video.preview;

import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.belmevan.LoadImageWithBackgroundJob;
import app.belmevan.LoopCompletionListener;
import app.belmevan.TransitionPreviewCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.TransitionCatalog;
import app.media.model.Audio;
import app.media.model.Image;
import app.player.VisibilityViewModel;

import com.norderel.addmusictovideo.App;

import event.MutableEvent;

import editor.model.ImageThemeState;
import editor.model.Quality;
import editor.model.Resolution;
import editor.model.ResolutionPresets;
import editor.model.ResolutionSticker;

import timber.log.Timber;

import kotlinx.coroutines.Job;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import sticker.BitmapSticker;
import sticker.TextSticker;

import textedit.EditItem;
import sticker.Sticker;
import app.media.EditorState;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class QuaveRioViewModel extends VisibilityViewModel {

    /**
     * The handle the image list and song were read from; reloadImages writes the committed list
     * back under the same image key.
     */
    public final SavedStateHandle savedState;
    public final MutableLiveData<Audio> audioLive;
    public final MutableEvent<Boolean> loadingEvent;
    public final MutableEvent<ResolutionSticker> messageEvent;
    public final MutableLiveData<Bitmap> thumbnailLive;
    /**
     * The committed image list the slideshow is rendered from; selectedImagesLive holds the
     * working copy the image tool edits until reloadImages or validateImages commits it.
     */
    public ArrayList<Image> imageList;
    public ImageThemeState slideshowConfig;
    /**
     * The base song; updateAudioMode takes the full-length duration from it and changeAudio
     * compares selections against it.
     */
    public Audio audio;
    public int fallbackDuration;
    /**
     * Pending ratio type and colour (canvasType, canvasValue), which reloadImages and
     * updateAudioMode render with; appliedCanvasType and appliedCanvasValue below are a separate
     * pair read and written through getVideoIndex and getVideoColor.
     */
    public int canvasType;
    public boolean imagesChanged;
    public boolean needsRefresh;
    public Integer canvasValue;
    /**
     * True when the video lasts as long as the base song, false when it uses a chosen fixed
     * duration.
     */
    public boolean useFullAudio;
    public Integer pendingDuration;
    public final MutableLiveData<Boolean> readyLive;
    public final MutableLiveData<Boolean> playingLive;
    /**
     * Slideshow position in milliseconds: the player's position plus loopOffset, as published by
     * progressRunnable.
     */
    public final MutableLiveData<Integer> positionLive;
    /**
     * Video length in milliseconds; the tick loops back to 0 once past it and stops rescheduling
     * while it is null.
     */
    public final MutableLiveData<Integer> durationLive;
    public final MutableLiveData<ArrayList<EditItem>> videoTimelineLive;
    public final MutableLiveData<ArrayList<EditItem>> filterTimelineLive;
    public final MutableLiveData<Integer> trimLive;
    public final MutableLiveData<TextSticker> themeLive;
    public final MutableLiveData<Audio> selectedAudioLive;
    public final MutableLiveData<ArrayList<Image>> selectedImagesLive;
    public final MutableLiveData<Boolean> emptyLive;
    /**
     * currentTransition follows selectTransition; pendingTransition only changes through
     * setLastTransition, or through reloadImages when one image or none is left.
     */
    public TransitionCatalog.Transition currentTransition;
    public TransitionCatalog.Transition pendingTransition;
    public final MediaPlayer mediaPlayer;
    /**
     * Built on the first getValue through MainHandlerProvider, so every tick post and removal goes
     * through one main-looper handler.
     */
    public final Lazy mainHandler;
    public final Runnable progressRunnable;
    /**
     * Milliseconds of whole song passes played before the player's current pass; seekPosition
     * rebuilds it and the tick clears it when the video restarts.
     */
    public int loopOffset;
    public boolean isLooping;
    /**
     * Holds the video duration that was in effect for the base song while another song is
     * previewed; changeAudio hands it back to updateAudioMode.
     */
    public int savedPosition;
    public boolean isPrepared;
    public boolean isPaused;

    // The names the preview screen, its tools and their click handlers use for the state above.
    public ArrayList<Image> images;
    public ArrayList<Image> selectedProject;
    public TransitionCatalog.Transition transition;
    public TransitionCatalog.Transition selectedEffect;
    public ImageThemeState themePreview;
    /**
     * Applied ratio type, starting at 5 like canvasType.
     */
    public int appliedCanvasType = 5;
    public Integer appliedCanvasValue;
    public boolean useSongDuration;
    /**
     * Backs getHasChanges for the music tool.
     */
    public boolean pendingSelection;
    public boolean counter;
    /**
     * Set and cleared together by setReady; getReady is true while either one is set.
     */
    public boolean closeRequested;
    public boolean backPressConfirmed;
    public boolean wasPlaying;
    public final MutableLiveData<ArrayList<Sticker>> floatingBackup = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isToolOpen = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showErrorImage = new MutableLiveData<>();
    public final MutableLiveData<Audio> selectedAudioCache = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData<Integer> currentPosition;
    public final MutableLiveData<Integer> totalDuration;
    public final MutableLiveData<Integer> songDuration;
    public final MutableLiveData<Integer> totalTime;
    public final MutableLiveData<Integer> videoDuration;
    public final MutableLiveData<Integer> selectedTime;
    public final MutableLiveData<Integer> selectedIndex;
    public final MutableLiveData<Bitmap> previewBitmap;
    public final MutableLiveData<Bitmap> _thumbnail;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<ResolutionSticker> resolution;
    public final MutableLiveData<Audio> selectedAudio;
    public final MutableLiveData<Audio> currentMusic;
    public final MutableLiveData<ArrayList<Image>> originalFiles;
    public final MutableLiveData<TextSticker> selectedText;
    public final MutableLiveData<TextSticker> selectedTextItem;
    public final MutableLiveData<Boolean> errorDialog;
    public final MutableLiveData<ArrayList<EditItem>> floatingItems;
    public final MutableLiveData<ArrayList<EditItem>> textItems;
    public final MutableLiveData<ArrayList<EditItem>> addedStickers;
    public final MutableLiveData<ArrayList<EditItem>> subtitleList;
    public final MutableLiveData<Integer> toolLayoutHeight;
    public final MutableLiveData<Integer> contentHeight;
    public final MutableLiveData<Integer> height;
    public final MutableLiveData<Integer> songWidth;
    /**
     * The same MediaPlayer object as mediaPlayer.
     */
    public final MediaPlayer player;

    /**
     * Throws NullPointerException when the saved state lacks the image or audio entry, so the
     * screen must be opened with both.
     */
    public QuaveRioViewModel(SavedStateHandle savedStateHandle) {
        super();
        this.savedState = savedStateHandle;
        this.audioLive = new MutableLiveData<>();
        this.loadingEvent = new MutableEvent<>();
        this.messageEvent = new MutableEvent<>();
        this.thumbnailLive = new MutableLiveData<>();
        Object obj = savedStateHandle.get("image");
        Objects.requireNonNull(obj);
        this.imageList = (ArrayList) obj;
        // Built once from the initial list with the push transition; nothing here rebuilds it when
        // the images change.
        this.slideshowConfig = new ImageThemeState(this.imageList, TransitionCatalog.pushTransition);
        Object obj2 = savedStateHandle.get("audio");
        Objects.requireNonNull(obj2);
        this.audio = (Audio) obj2;
        this.fallbackDuration = 5;
        this.canvasType = 5;
        // pendingDuration has not been assigned yet, so canvasValue starts out null.
        this.canvasValue = pendingDuration;
        this.useFullAudio = true;
        this.readyLive = new MutableLiveData<>();
        this.playingLive = new MutableLiveData<>();
        this.positionLive = new MutableLiveData<>(0);
        this.durationLive = new MutableLiveData<>();
        this.videoTimelineLive = new MutableLiveData<>(new ArrayList<>());
        this.filterTimelineLive = new MutableLiveData<>();
        this.trimLive = new MutableLiveData<>();
        this.themeLive = new MutableLiveData<>();
        this.selectedAudioLive = new MutableLiveData<>();
        this.selectedImagesLive = new MutableLiveData<>();
        this.emptyLive = new MutableLiveData<>();
        // A single image has nothing to transition to.
        TransitionCatalog.Transition initialTheme = this.imageList.size() <= 1 ? TransitionCatalog.noneTransition : TransitionCatalog.pushTransition;
        this.currentTransition = initialTheme;
        // Both start equal, so getLastTransition returns the initial transition until a choice is
        // applied.
        this.pendingTransition = initialTheme;
        this.mediaPlayer = new MediaPlayer();
        this.mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);
        // Each run reschedules itself 100 ms later, so one startPlayback keeps a chain of ticks
        // going until pausePlayback or onCleared removes it.
        this.progressRunnable = new Runnable() {
            @Override
            public final void run() {
                QuaveRioViewModel viewModel = QuaveRioViewModel.this;
                Integer duration = viewModel.durationLive.getValue();
                // With no duration set the tick neither publishes nor reschedules, which ends the
                // chain.
                if (duration != null) {
                    MediaPlayer player = viewModel.mediaPlayer;
                    // Start over once playback runs past the video duration.
                    if (player.getCurrentPosition() + viewModel.loopOffset > duration.intValue()) {
                        // Example: duration 45000, loopOffset 30000 and the player at 16000 give
                        // 46000, so the offset is cleared and the player seeks to 0 before the
                        // position is posted.
                        viewModel.loopOffset = 0;
                        viewModel.seekPosition(0);
                    }
                    viewModel.positionLive.postValue(player.getCurrentPosition() + viewModel.loopOffset);
                    ((Handler) viewModel.mainHandler.getValue()).postDelayed(this, 100L);
                }
            }
        };
        // useFullAudio is true at this point, so the starting duration is the song's own length.
        this.durationLive.setValue(this.useFullAudio ? this.audio.duration : 60000);
        this.mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
        this.mediaPlayer.setOnCompletionListener(new LoopCompletionListener(this.mediaPlayer, this));
        // The player is prepared synchronously on the constructing thread; if the source cannot be
        // opened the error is only printed and construction still succeeds.
        try {
            MediaPlayer player = this.mediaPlayer;
            player.setDataSource(App.Instance.getAppContext(), this.audio.uri);
            this.mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.selectedAudioLive.setValue(this.audio);
        // images and selectedProject start as the same object as imageList; reloadImages later
        // re-points images but not selectedProject.
        this.images = this.imageList;
        this.selectedProject = this.imageList;
        // The image tool edits this copy, so imageList stays unchanged until it is committed.
        this.selectedImagesLive.setValue(new ArrayList<>(this.imageList));
        // These plain fields are copied once; of them only useSongDuration is updated again, in
        // updateAudioMode.
        this.themePreview = this.slideshowConfig;
        this.transition = this.currentTransition;
        this.useSongDuration = this.useFullAudio;
        // Each name below is bound to the very LiveData object on its right, so a value set
        // through any of them reaches observers of all; six names, for example, share
        // durationLive.
        this.isPlaying = this.playingLive;
        this.currentPosition = this.positionLive;
        this.totalDuration = this.durationLive;
        this.songDuration = this.durationLive;
        this.totalTime = this.durationLive;
        this.videoDuration = this.durationLive;
        this.selectedTime = this.durationLive;
        this.selectedIndex = this.durationLive;
        this.previewBitmap = this.thumbnailLive;
        this._thumbnail = this.thumbnailLive;
        this.isLoading = this.loadingEvent;
        this.loading = this.loadingEvent;
        this.resolution = this.messageEvent;
        this.selectedAudio = this.audioLive;
        this.currentMusic = this.selectedAudioLive;
        this.originalFiles = this.selectedImagesLive;
        this.selectedText = this.themeLive;
        this.selectedTextItem = this.themeLive;
        this.errorDialog = this.emptyLive;
        this.floatingItems = this.videoTimelineLive;
        this.textItems = this.videoTimelineLive;
        this.addedStickers = this.videoTimelineLive;
        this.subtitleList = this.videoTimelineLive;
        this.toolLayoutHeight = this.trimLive;
        this.contentHeight = this.trimLive;
        this.height = this.trimLive;
        this.songWidth = this.trimLive;
        this.player = this.mediaPlayer;
    }

    /** Stops the progress updates and releases the player. */
    @Override
    public final void onCleared() {
        ((Handler) this.mainHandler.getValue()).removeCallbacks(this.progressRunnable);
        // Callbacks are removed first so no queued tick reads the position of a released player.
        this.mediaPlayer.release();
    }

    /**
     * Commits the image tool's working list as the slideshow's images and renders it again; throws
     * NullPointerException if no working list was set.
     */
    public final void reloadImages() {
        ArrayList<Image> value = this.selectedImagesLive.getValue();
        Objects.requireNonNull(value);
        // imageList becomes the LiveData's own list object, not a copy.
        this.imageList = value;
        this.images = value;
        // Writing to the SavedStateHandle keeps the committed list if the process is recreated.
        this.savedState.set("image", this.imageList);
        // With zero or one image both transitions are forced to none; with more they are left as
        // they were, so adding images back does not restore the push transition.
        if (this.imageList.size() <= 1) {
            this.pendingTransition = TransitionCatalog.noneTransition;
            this.currentTransition = TransitionCatalog.noneTransition;
        }
        this.imagesChanged = false;
        // Renders with the pending ratio type and colour, not the applied pair.
        startRendering(false, this.canvasValue, this.canvasType);
    }

    /**
     * Sets the video length to the base song's duration when useFullAudio is true, otherwise to
     * fallback, then renders again; for example, fallback 15000 with useFullAudio false gives a
     * 15000 ms video whatever the song length.
     */
    public final void updateAudioMode(int fallback, boolean useFullAudio) {
        this.useFullAudio = useFullAudio;
        this.useSongDuration = useFullAudio;
        this.durationLive.setValue(useFullAudio ? this.audio.duration : fallback);
        startRendering(false, this.canvasValue, this.canvasType);
    }

    /**
     * Returns a new list holding only the BitmapSticker items of the timeline, in timeline order;
     * an unset timeline gives an empty list.
     */
    public final ArrayList<BitmapSticker> getVideoTimelineItems() {
        ArrayList<BitmapSticker> arrayList = new ArrayList<>();
        ArrayList<EditItem> items = this.videoTimelineLive.getValue();
        if (items != null) {
            for (EditItem it : items) {
                if (it instanceof BitmapSticker) {
                    arrayList.add((BitmapSticker) it);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns the first preset, in ResolutionPresets order, whose quality is the same object and
     * whose ratio type is equal; with no match it falls back to HD_16_9 rather than null.
     */
    public final Resolution findPresetForRatio(Quality quality, int ratioType) {
        Iterator<Resolution> it = ResolutionPresets.allResolutions.iterator();
        Resolution value;
        while (true) {
            if (!it.hasNext()) {
                value = null;
                break;
            }
            Resolution resolution = it.next();
            if (quality == resolution.quality && ratioType == resolution.ratioType) {
                value = resolution;
                break;
            }
        }
        return value != null ? value : Resolution.HD_16_9;
    }

    /**
     * Same filter as getVideoTimelineItems, keeping the TextSticker items.
     */
    public final ArrayList<TextSticker> getOverlayTimelineItems() {
        ArrayList<TextSticker> arrayList = new ArrayList<>();
        ArrayList<EditItem> items = this.videoTimelineLive.getValue();
        if (items != null) {
            for (EditItem it : items) {
                if (it instanceof TextSticker) {
                    arrayList.add((TextSticker) it);
                }
            }
        }
        return arrayList;
    }

    /**
     * Launches the rendering job in the view model scope with default start, so it is scheduled at
     * once and cancelled when the view model is cleared; every call starts a separate job and
     * returns it.
     */
    public final Job startRendering(boolean isPreview, Integer num, int ratioType) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImageWithBackgroundJob(isPreview, this, ratioType, num, null));
    }

    public final void pausePlayback() {
        MediaPlayer player = this.mediaPlayer;
        // Does nothing when the player is not playing, so playingLive is not touched then.
        if (player.isPlaying()) {
            player.pause();
            ((Handler) this.mainHandler.getValue()).removeCallbacks(this.progressRunnable);
            this.playingLive.setValue(false);
        }
    }

    public final void startPlayback() {
        MediaPlayer player = this.mediaPlayer;
        // The guard keeps a second call from posting another tick chain while one is already
        // running.
        if (!player.isPlaying()) {
            player.start();
            ((Handler) this.mainHandler.getValue()).postDelayed(this.progressRunnable, 100L);
            this.playingLive.setValue(true);
        }
    }

    /**
     * Switches the song being played; a song equal to the current selection is ignored. Returning
     * to the base song restores its mode through updateAudioMode with savedPosition as the fixed
     * duration, leaving the base song first stores the current video duration in savedPosition,
     * and a non-base song sets the duration to its own length. Example: base song with a fixed
     * 20000 ms video, switch to a 45000 ms song: savedPosition becomes 20000 and the duration
     * 45000; switching back gives 20000 again.
     */
    public final void changeAudio(Audio newAudio) {
        if (!Objects.equals(newAudio, this.selectedAudioLive.getValue())) {
            // The old selection is read before the new one is set, to tell whether this change
            // leaves the base song.
            Audio previous = this.selectedAudioLive.getValue();
            this.selectedAudioLive.setValue(newAudio);
            if (Objects.equals(this.audio, this.selectedAudioLive.getValue())) {
                updateAudioMode(this.savedPosition, this.useFullAudio);
            } else {
                if (Objects.equals(this.audio, previous)) {
                    Integer duration = this.durationLive.getValue();
                    Objects.requireNonNull(duration);
                    this.savedPosition = duration.intValue();
                }
                this.durationLive.setValue(newAudio.duration);
            }
            try {
                MediaPlayer player = this.mediaPlayer;
                // stop and reset bring the player back to its idle state, which setDataSource
                // requires.
                player.stop();
                player.reset();
                Context appContext = App.Instance.getAppContext();
                // The new song is opened from its url string, while the constructor opened the
                // base song from its uri.
                player.setDataSource(appContext, Uri.parse(newAudio.url));
                player.prepare();
                startPlayback();
            } catch (Exception e) {
                // On failure the error is printed, the selection and duration stay changed and
                // playback is not started.
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits an absolute position into whole passes of the audio plus an offset. For example, with
     * a loaded song of 30000 ms and positionMs 70000, loopOffset becomes 60000 and the seek is to
     * 10000. A position exactly equal to the duration stays in the current pass.
     */
    public final void seekPosition(int positionMs) {
        try {
            MediaPlayer player = this.mediaPlayer;
            this.loopOffset = 0;
            int remaining = positionMs;
            // The audio loops, so map the position onto the current pass.
            while (true) {
                // The pass length is the selected song's duration, read again on each pass; a null
                // selection throws and lands in the catch below.
                int duration = this.selectedAudioLive.getValue().duration;
                if (remaining <= duration) {
                    break;
                }
                this.loopOffset += duration;
                remaining -= duration;
            }
            player.seekTo(remaining);
        } catch (Exception e) {
            // Any failure is logged through Timber and the seek is skipped.
            Timber.d("e: " + e);
        }
    }

    /**
     * Keeps the images whose file path exists. When none remain it raises emptyLive and returns
     * false without touching the working list; otherwise the working list becomes a copy of the
     * survivors, and if any were dropped reloadImages commits and renders them. Returns true only
     * when every image was found; for example, three images with one missing leave two, trigger a
     * render and return false.
     */
    public final boolean validateImages(ArrayList<Image> list) {
        ArrayList<Image> validImages = new ArrayList<>();
        Iterator<Image> it = list.iterator();
        boolean allExist = true;
        while (it.hasNext()) {
            Image image = it.next();
            if (new File(image.url).exists()) {
                validImages.add(image);
            } else {
                allExist = false;
            }
        }
        if (validImages.size() == 0) {
            this.emptyLive.setValue(true);
            return false;
        }
        // The working list is replaced even when every image exists, but then no render follows.
        this.selectedImagesLive.setValue(new ArrayList<>(validImages));
        if (!allExist) {
            reloadImages();
        }
        return allExist;
    }

    /**
     * Launches the transition preview coroutine for the given theme in the view model scope; no
     * Job is returned to wait on.
     */
    public final void applyTheme(TransitionCatalog.Transition theme) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransitionPreviewCoroutine(this, theme, null));
    }


    /** Renders the preview again; colour null means a blurred background. */
    public final Job setProjectFlag(boolean isPreview, Integer color, int ratioType) {
        return startRendering(isPreview, color, ratioType);
    }

    /**
     * Does exactly what setProjectFlag does.
     */
    public final Job updateCanvas(boolean isPreview, Integer color, int ratioType) {
        return startRendering(isPreview, color, ratioType);
    }

    /**
     * Returns the pending ratio type, canvasType, as getPendingIndex does.
     */
    public final int getQuality() {
        return canvasType;
    }

    /**
     * getVideoIndex and getVideoColor with their setters work on the applied pair; the renders
     * started by reloadImages and updateAudioMode do not read it.
     */
    public final int getVideoIndex() {
        return appliedCanvasType;
    }

    public final void setVideoIndex(int ratioType) {
        appliedCanvasType = ratioType;
    }

    public final Integer getVideoColor() {
        return appliedCanvasValue;
    }

    public final void setVideoColor(Integer color) {
        appliedCanvasValue = color;
    }

    /**
     * The pending pair that reloadImages and updateAudioMode render with.
     */
    public final int getPendingIndex() {
        return canvasType;
    }

    public final void setPendingIndex(int ratioType) {
        canvasType = ratioType;
    }

    public final Integer getPendingColor() {
        return canvasValue;
    }

    public final void setPendingColor(Integer color) {
        canvasValue = color;
    }

    /**
     * Both this and getVideoFiles return the committed list object itself, not a copy.
     */
    public final ArrayList<Image> getMediaList() {
        return imageList;
    }

    public final boolean checkConditions(ArrayList<Image> list) {
        return validateImages(list);
    }

    public final ArrayList<Image> getVideoFiles() {
        return imageList;
    }

    /** The list the image tool edits. */
    public final ArrayList<Image> getPickedFiles() {
        return selectedImagesLive.getValue();
    }

    /**
     * Stores the caller's list object itself, so later changes to it show in the working list;
     * restoreFiles stores a copy instead.
     */
    public final void updateImages(ArrayList<Image> list) {
        selectedImagesLive.setValue(list);
    }

    public final void restoreFiles(ArrayList<Image> list) {
        selectedImagesLive.setValue(new ArrayList<>(list));
    }

    /** Takes a new image list and renders it. */
    public final void setProject(ArrayList<Image> list) {
        selectedImagesLive.setValue(list);
        reloadImages();
    }

    /**
     * Reads a static flag in EditorState, shared by every user of that class.
     */
    public final boolean getUsePrimarySize() {
        return EditorState.usePrimarySize;
    }

    /**
     * Only pauses; the player itself is released in onCleared.
     */
    public final void releaseResources() {
        pausePlayback();
    }

    /** The user confirmed that missing images are dropped. */
    public final void confirm() {
        // Checks the committed list, not the working one, and commits the survivors through
        // validateImages.
        validateImages(imageList);
    }

    public final boolean getReady() {
        return closeRequested || backPressConfirmed;
    }

    public final void setReady(boolean ready) {
        closeRequested = ready;
        backPressConfirmed = ready;
    }

    public final void resumePlayback() {
        startPlayback();
    }

    public final void play() {
        startPlayback();
    }

    public final void resume() {
        startPlayback();
    }

    public final void pause() {
        pausePlayback();
    }

    /**
     * Only pauses; the position is not changed.
     */
    public final void reset() {
        pausePlayback();
    }

    public final void seekTo(int positionMs) {
        seekPosition(positionMs);
    }

    /**
     * Seeks first and starts only when play is true; a player already playing keeps playing after
     * the seek.
     */
    public final void updatePosition(int positionMs, boolean play) {
        seekPosition(positionMs);
        if (play) {
            startPlayback();
        }
    }

    public final void setAudio(Audio audio) {
        changeAudio(audio);
    }

    public final Audio getBaseMusic() {
        return audio;
    }

    public final Audio getInitialData() {
        return audio;
    }

    /** The song the slideshow is built on; the music tool's done replaces it. */
    public final Audio getCurrentAudio() {
        return audio;
    }

    /**
     * Replaces the base song without reloading the player or changing durationLive; later
     * changeAudio and updateAudioMode calls compare with and read the new song.
     */
    public final void setCurrentAudio(Audio audio) {
        this.audio = audio;
    }

    /** The player has just run to the end and was rewound: it plays the next pass. */
    public final void onAudioCompleted() {
        mediaPlayer.start();
    }

    /**
     * durationMs is used only when useSongDuration is false.
     */
    public final void updateDuration(int durationMs, boolean useSongDuration) {
        updateAudioMode(durationMs, useSongDuration);
    }

    public final Resolution buildResolution(Quality quality, int ratioType) {
        return findPresetForRatio(quality, ratioType);
    }

    /**
     * Records the choice as the shown transition and renders its preview; pendingTransition is
     * left alone, so getLastTransition still returns the earlier one.
     */
    public final void selectTransition(TransitionCatalog.Transition transition) {
        selectedEffect = transition;
        currentTransition = transition;
        applyTheme(transition);
    }

    /**
     * Renders a preview without recording the transition in any field.
     */
    public final void applyTransition(TransitionCatalog.Transition transition) {
        applyTheme(transition);
    }

    /**
     * getAddedStickerList and subtitles return the same filtered lists as the two timeline methods
     * above.
     */
    public final ArrayList<BitmapSticker> getAddedStickerList() {
        return getVideoTimelineItems();
    }

    public final ArrayList<TextSticker> subtitles() {
        return getOverlayTimelineItems();
    }

    /** A new text is being added, so no text is selected for editing. */
    public final void addSubtitle() {
        themeLive.setValue(null);
    }

    /** The music tool: the song shown, the song the slideshow started with, and a pending change. */
    public final MutableLiveData<Audio> getCurrentValue() {
        return selectedAudioLive;
    }

    public final Audio getInitialValue() {
        return audio;
    }

    public final boolean getHasChanges() {
        // Reports pendingSelection, which only setHasChanges changes.
        return pendingSelection;
    }

    public final void setHasChanges(boolean hasChanges) {
        pendingSelection = hasChanges;
    }

    /** Set when the transition picker applied its choice. */
    public boolean isApplied;

    /** The transition last applied, which closing the picker returns to. */
    public final TransitionCatalog.Transition getLastTransition() {
        return pendingTransition;
    }

    public final void setLastTransition(TransitionCatalog.Transition transition) {
        pendingTransition = transition;
    }

    /**
     * The theme state built in the constructor from the initial image list.
     */
    public final ImageThemeState getThemeState() {
        return themePreview;
    }
}
