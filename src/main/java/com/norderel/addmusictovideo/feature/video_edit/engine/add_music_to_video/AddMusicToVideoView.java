/*
 * Draws the editor's timeline: audio items on their lines, any microphone recording in progress, a
 * time ruler across the top, a strip of video thumbnails across the bottom, a fixed centre
 * playhead and the video volume badge. onDraw works out the visible time window from the focus
 * time and the view width. It passes that window to drawMixerItem for each item, drawing the
 * selected item last, and drawMixerItem calls drawWaveform only for the selected one. Recording
 * state is shared through recordStartX, recordEndX and pendingRecordingItem: createRecordingItem
 * sets up the item and the next item on its line, onDraw grows the recorded range each frame, and
 * stopRecording restores volumes and clears the range. setVideoVolume updates both the badge text
 * drawn here and the preview player's volume.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import app.media.AppUtils;

import com.norderel.addmusictovideo.feature.video_edit.engine.AudioMixerConfig;
import com.supereffect.musictovideo.videoeditor.R;

import app.effects.EffectPreset;
import app.mixer.MixerItemStartComparator;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import androidx.core.content.ContextCompat;

import util.DimensionUtils;

import app.media.model.Audio;

import app.mixer.MixerContainer;

import app.preview.AudioMixerItem;
import app.preview.ExoPreviewPlayer;

import app.video.mixer.LengthLimit;
import app.video.mixer.MixerEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Timeline view that draws the audio tracks, the ruler, the video thumbnails
 * and the volume control of the original video sound.
 */
public final class AddMusicToVideoView extends BaseMixerContainerView {
    /**
     * First item on the recording's line, in sorted order, that starts after the focus time.
     * onDraw stops the recording once recordEndX reaches its startTime; clearPending resets it.
     */
    public AudioMixerItem pendingRecordingItem;
    /**
     * Holds a time, not a pixel: it is set from getCurrentFocusDuration and turned into x by
     * durationToX. 0 means unset, so onDraw fills it from the focus time on the first recording
     * frame.
     */
    public int recordStartX;
    /**
     * Recorded end time. onDraw only ever moves it forward to the latest focus time, so scrolling
     * back never shrinks the box; stopRecording resets it to 0.
     */
    public int recordEndX;
    /**
     * Bottom y of the last ruler tick drawn; onDraw rewrites it for every tick.
     */
    public float rulerLineBottom;
    public LinkedList historyList = new LinkedList<>();
    public final RectF rulerRect = new RectF();
    public final RectF thumbnailRect = new RectF();
    /**
     * Source crop for the last, partly visible thumbnail tile. Only right and bottom are ever set,
     * so left and top stay at 0 and the crop keeps the left part of the bitmap.
     */
    public final Rect thumbnailSrcRect = new Rect();
    public final RectF thumbnailDstRect = new RectF();
    public final Paint backgroundPaint = new Paint();
    public final Paint waveTextPaint = new Paint();
    public final Paint selectedEdgePaint = new Paint();
    public final Paint volumeBackgroundPaint = new Paint();
    public final Paint volumeTextPaint = new Paint();
    public final Paint playheadPaint = new Paint();
    /**
     * Half-transparent primary colour. It is used for a partial thumbnail tile and for shading the
     * area past the end of the video.
     */
    public final Paint thumbnailPaint = new Paint();
    public final Paint rulerLinePaint = new Paint();
    public final Paint rulerTextPaint = new Paint();
    public final Paint waveformPaint = new Paint();
    public final Paint recordingPaint = new Paint();
    public final Paint recordingWavePaint = new Paint();
    public final Paint iconPaint;
    /**
     * The playhead line starts 13dp below the top of the view instead of at y 0.
     */
    public final float playheadTopY;
    public final Bitmap musicNoteIcon;
    public final Bitmap micIcon;
    public final Bitmap trimStartIcon;
    public final Bitmap trimEndIcon;
    public final Bitmap muteGrayIcon;
    public final Bitmap muteIcon;
    public final Bitmap volumeIcon;
    /**
     * Rounded box for an unselected item. prepareDraw empties it before each item, and
     * drawMixerItem then fills it from that item's visible bounds.
     */
    public final RectF waveRect;

    /**
     * Draws one vertical line per pixel column from start (inclusive) to end (exclusive), both in
     * screen x. audioWidth is the pixel width of one full pass of the audio, so a column offset
     * maps to the sample at offset * samples.length / audioWidth, wrapping once it runs past the
     * end. Example: 1000 samples, audioWidth 500, offset 750 gives index 1500, then 1500 % 1000 =
     * 500. Nothing is drawn when samples is null or the range is empty.
     */
    public final void drawWaveform(AudioMixerItem trackItem, Canvas canvas, int start, int end, int displayStartDelay, int itemStartX, float audioWidth, float centerY) {
        double[] samples = trackItem.samples;
        if (samples != null) {
            int pixelWidth = end - start;
            // Four floats per column (x, top y, x, bottom y), as the point pairs Canvas.drawLines
            // expects.
            int length = pixelWidth * 4;
            // Checked before the array is allocated, since a negative width would give a negative
            // array size.
            if (pixelWidth <= 0) {
                return;
            }
            float[] pixels = new float[length];
            int i = 0;
            for (int x = start; x < end; x++) {
                int offsetX;
                int sampleCount;
                // With a positive delay, the item start is moved left by the delay's pixel width,
                // so the waveform begins partway into the audio. Example: itemStartX 200 with a
                // delay worth 50px maps column 200 to offset 50.
                if (displayStartDelay > 0) {
                    offsetX = x - (itemStartX - (int) durationToPixels(displayStartDelay));
                    sampleCount = samples.length;
                } else {
                    offsetX = x - itemStartX;
                    sampleCount = samples.length;
                }
                int sampleIndex = (int) (offsetX * sampleCount / audioWidth);
                if (sampleIndex >= samples.length) {
                    sampleIndex %= samples.length;
                }
                // Sample value times half the wave height gives the distance from the centre line,
                // less the top margin; the two points below mirror it above and below centerY.
                float halfAmplitude = (float) (samples[sampleIndex] * getAudioWaveHeight() / 2) - getWaveMarginTop();
                pixels[i] = (float) x;
                pixels[i + 1] = centerY - halfAmplitude;
                pixels[i + 2] = (float) x;
                pixels[i + 3] = centerY + halfAmplitude;
                i += 4;
            }
            // All columns go out in one drawLines call using waveformPaint.
            canvas.drawLines(pixels, 0, length, waveformPaint);
        }
    }

    public AddMusicToVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Icons are decoded once here and reused on every frame.
        this.playheadTopY = DimensionUtils.dpToPx(context, 13);

        this.musicNoteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_music_note);
        this.micIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_micro_white);
        this.trimStartIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_start);
        this.trimEndIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_end);
        this.muteGrayIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_music_mute_gray);
        this.muteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_music_mute);
        this.volumeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_music_volume);

        // The first entry of AppUtils.videoAttrs gives the initial muted flag, defaulting to
        // false. The TypedArray is recycled straight after the read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppUtils.videoAttrs, 0, 0);
        setMuted(typedArray.getBoolean(0, false));
        typedArray.recycle();

        this.rulerLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.text_lv1));
        this.rulerLinePaint.setAntiAlias(false);
        this.rulerLinePaint.setStrokeWidth(getDp1());
        this.rulerTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_lv1));
        this.rulerTextPaint.setAntiAlias(false);
        this.rulerTextPaint.setTextSize(getRulerTextSize());
        this.playheadPaint.setStrokeWidth(getDp2());
        this.playheadPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorSecondaryLight));
        this.selectedEdgePaint.setStrokeWidth(getDp2());
        this.selectedEdgePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorMain));
        this.waveformPaint.setAntiAlias(false);
        this.waveformPaint.setColor(ContextCompat.getColor(getContext(), R.color.md_deep_purple_A700));
        this.waveTextPaint.setTextSize(DimensionUtils.spToPx(getContext(), 12));
        this.waveTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.md_grey_100));

        this.volumeTextPaint.setColor(ContextCompat.getColor(context, R.color.colorMain));
        this.volumeTextPaint.setTextSize(DimensionUtils.spToPx(context, 12));
        this.volumeTextPaint.setStyle(Paint.Style.FILL);
        this.volumeBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.colorSecondary));

        this.thumbnailPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Alpha 128 of 255, about half opacity.
        this.thumbnailPaint.setAlpha(128);
        this.backgroundPaint.setColor(Color.parseColor("#282F41"));
        this.recordingPaint.setStyle(Paint.Style.STROKE);
        this.recordingPaint.setColor(Color.parseColor("#E254FF"));
        this.recordingPaint.setStrokeWidth(4.0f);
        this.recordingWavePaint.setColor(Color.parseColor("#fafafa"));
        this.waveRect = new RectF();
    }

    public final int getMusicSize() {
        // Counts the audio items in the video export data.
        return getVideoExportData().audioMixerItems.size();
    }

    @Override
    public ExoPlayer getPlayer() {
        // Preview player of the video item held by the mixer container.
        return getMixerContainer().getVideoMixerItem().player;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The window is centred on the focus time, starting half a view width before it. Example:
        // focus 10000 ms with a view width worth 6000 ms gives 7000 to 13000. Near the start
        // visibleStart can be negative; the ruler and thumbnail steps clamp it.
        int visibleStart = getCurrentFocusDuration() - pixelsToDuration(getMeasuredWidth() / 2.0f);
        int visibleDuration = pixelsToDuration(getMeasuredWidth());
        int visibleEnd = visibleStart + visibleDuration;
        // The selected item is drawn last so that it stays on top
        ArrayList<AudioMixerItem> items = new ArrayList<>();
        // Loops over a fresh list holding the container's items, skipping the current item on this
        // pass.
        items.addAll(getMixerContainer().mixItems);
        for (AudioMixerItem item : items) {
            if (!Objects.equals(getMixerContainer().currentItem, item)) {
                drawMixerItem(canvas, item, visibleStart, visibleEnd);
            }
        }
        AudioMixerItem audioMixerItem = getMixerContainer().currentItem;
        if (audioMixerItem != null) {
            drawMixerItem(canvas, audioMixerItem, visibleStart, visibleEnd);
        }
        // The recording overlay is drawn only while recording support is on and a recording item
        // exists.
        if (this.supportingRecordAudio) {
            AudioMixerItem recordingItem = getRecordingAudioMixerItem();
            if (recordingItem != null) {
                if (this.recordStartX == 0) {
                    this.recordStartX = getCurrentFocusDuration();
                }
                if (this.recordEndX < getCurrentFocusDuration()) {
                    this.recordEndX = getCurrentFocusDuration();
                }
                AudioMixerItem pendingItem = this.pendingRecordingItem;
                if (pendingItem != null && this.recordEndX >= pendingItem.startTime) {
                    // The recording reached the next item on its line
                    stopRecording(false);
                } else {
                    float rulerHeight = getRulerHeight();
                    float linesTop = getWaveMarginTop() + rulerHeight;
                    float waveMarginTop = getWaveMarginTop();
                    // Lines are stacked below the ruler and top margin, each taking wave height
                    // plus margin. Example: ruler 40, margin 8, wave 60 and level 2 give 40 + 8 +
                    // 2 * 68 = 184, then the scroll offset from getTranslateY is added.
                    float lineTop = (getAudioWaveHeight() + waveMarginTop) * recordingItem.level + linesTop;
                    float top = getTranslateY() + lineTop;
                    float bottom = getAudioWaveHeight() + top;
                    int recordStartPx = (int) durationToX(this.recordStartX);
                    int recordEndPx = (int) durationToX(this.recordEndX);
                    canvas.drawRoundRect(new RectF(recordStartPx, top, recordEndPx, bottom), 20.0f, 20.0f, this.recordingPaint);
                    float recordWidth = durationToPixels(this.recordEndX);
                    float half = 2;
                    float centerY = getAudioWaveHeight() / half + top;
                    List<Integer> markers = recordingItem.markers;
                    // Each marker is used directly as a half height in pixels around centerY. It
                    // is clamped to minY..maxY so the bars stay inside the box, inset by the
                    // margin.
                    if (!markers.isEmpty()) {
                        float waveTop = centerY - getAudioWaveHeight() / half;
                        float minY = getWaveMarginTop() + waveTop;
                        float maxY = getAudioWaveHeight() / half + centerY - getWaveMarginTop();
                        int drawSize = recordEndPx - recordStartPx;
                        int length = drawSize * 4;
                        if (drawSize > 0) {
                            float[] pixels = new float[length];
                            int drawn = 0;
                            int index = 0;
                            for (int x = recordStartPx; x < recordEndPx; x++) {
                                drawn++;
                                // Spreads the marker list across recordWidth in proportion to the
                                // column's distance from the recording start; the modulo keeps the
                                // index inside the list.
                                int markerIndex = (int) (markers.size() / recordWidth * (x - recordStartPx));
                                if (markerIndex >= markers.size()) {
                                    markerIndex %= markers.size();
                                }
                                float lineStart = centerY - markers.get(markerIndex).floatValue();
                                if (lineStart < minY) {
                                    lineStart = minY;
                                }
                                float lineEnd = markers.get(markerIndex).floatValue() + centerY;
                                if (lineEnd > maxY) {
                                    lineEnd = maxY;
                                }
                                pixels[index] = x;
                                pixels[index + 1] = lineStart;
                                pixels[index + 2] = x;
                                pixels[index + 3] = lineEnd;
                                index += 4;
                            }
                            // Logs the strip width and the number of columns drawn.
                            Log.d("fdsdfsf", "drawSize: " + drawSize + ", index: " + drawn);
                            canvas.drawLines(pixels, 0, length, this.recordingWavePaint);
                        }
                    }
                }
            }
        }
        // Ruler background spans the full width from the top; rulerRect's left and top stay at 0.
        this.rulerRect.bottom = getRulerHeight();
        this.rulerRect.right = (float) getMeasuredWidth();
        canvas.drawRect(this.rulerRect, this.backgroundPaint);
        // Whole seconds in the window. Seconds below 0 are skipped by the check inside the loop.
        int firstSecond = visibleStart / 1000;
        int secondCount = visibleDuration / 1000;
        for (int step = 0; step < secondCount; step++) {
            int second = firstSecond + step;
            // When zoomed out, odd seconds get no tick
            if (second >= 0 && (!(this.zoomScale < 0.75f) || second % 2 != 1)) {
                float tickX = durationToX(second * 1000);
                // Multiples of 15 get the long tick, other multiples of 5 the short one, and the
                // rest 6dp. Example: 30 is long, 25 short, 7 gets 6dp.
                float tickHeight = second % 5 == 0 ? (second % 15 == 0 ? getRulerLongHeight() : getRulerShortHeight()) : getDp6();
                rulerLineBottom = getRulerLineMarginTop() + tickHeight;
                canvas.drawLine(tickX, getRulerLineMarginTop(), tickX, rulerLineBottom, this.rulerLinePaint);

                // A label goes on every 5th second when zoomScale is above 7, otherwise on every
                // 15th, and only on ticks that are drawn.
                int textRound = this.zoomScale > 7.0f ? 5 : 15;
                if (second % textRound == 0) {
                    int minutes = second / 60;
                    int seconds = second % 60;
                    // Minutes and zero-padded seconds, e.g. 75 becomes "1:15".
                    String format = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
                    this.rulerTextPaint.getTextBounds(format, 0, format.length(), getTextBound());
                    // Centres the text on the tick, subtracting bounds.left so the glyph's side
                    // bearing does not shift it; the baseline sits at 12dp.
                    canvas.drawText(format, tickX - getTextBound().width() / 2.0f - getTextBound().left, getDp12(), this.rulerTextPaint);
                }
            }
        }
        // The thumbnail strip takes the bottom getVideoThumbSize pixels of the view.
        this.thumbnailRect.top = getMeasuredHeight() - getVideoThumbSize();
        this.thumbnailRect.bottom = getMeasuredHeight();
        this.thumbnailRect.right = getMeasuredWidth();
        canvas.drawRect(this.thumbnailRect, this.backgroundPaint);
        // Clamps the window to the video, from 0 to getTotalDuration.
        int max = Math.max(visibleStart, 0);
        int min = Math.min(visibleEnd, getTotalDuration());
        float thumbX = durationToX(max);
        // Subtracts how far the scroll offset (focus x minus half the view width) lies into a
        // tile, so the tiles move with the scroll. Example: tile 100 and offset 1250 shift the
        // first tile left by 50.
        if (visibleStart > 0) {
            // Keep the thumbnails aligned with the scroll position
            thumbX -= (getCurrentFocusX() - getMeasuredWidth() / 2.0f) % getVideoThumbSize();
        }
        float endX = durationToX(min);
        // Tiles go left to right until endX, each showing the frame at the time under its centre.
        while (thumbX < endX) {
            float tileEnd = getVideoThumbSize() + thumbX;
            // The last tile is cut at endX, and the bitmap is cropped to the same fraction of its
            // width. Example: 40px left of a 100px tile with a 320px-wide bitmap crops it to
            // 128px.
            if (endX < tileEnd) {
                Bitmap thumbnail = getThumbnail(xToDuration((endX - thumbX) / 2.0f + thumbX));
                if (thumbnail != null) {
                    this.thumbnailSrcRect.right = (int) ((endX - thumbX) / getVideoThumbSize() * thumbnail.getWidth());
                    this.thumbnailSrcRect.bottom = thumbnail.getHeight();
                    this.thumbnailDstRect.left = thumbX;
                    this.thumbnailDstRect.top = getMeasuredHeight() - getVideoThumbSize();
                    this.thumbnailDstRect.right = endX;
                    this.thumbnailDstRect.bottom = getMeasuredHeight();
                    canvas.drawBitmap(thumbnail, this.thumbnailSrcRect, this.thumbnailDstRect, this.thumbnailPaint);
                }
            } else {
                // A full tile draws the whole bitmap with no paint, so it is opaque, unlike the
                // half-transparent partial tile.
                Bitmap thumbnail = getThumbnail(xToDuration(getVideoThumbSize() / 2.0f + thumbX));
                if (thumbnail != null) {
                    this.thumbnailDstRect.left = thumbX;
                    this.thumbnailDstRect.top = getMeasuredHeight() - getVideoThumbSize();
                    this.thumbnailDstRect.right = getVideoThumbSize() + thumbX;
                    this.thumbnailDstRect.bottom = getMeasuredHeight();
                    canvas.drawBitmap(thumbnail, null, this.thumbnailDstRect, null);
                }
            }
            thumbX += getVideoThumbSize();
        }
        // The playhead is fixed at the horizontal centre, matching a window centred on the focus
        // time.
        canvas.drawLine(getMeasuredWidth() / 2.0f, this.playheadTopY, getMeasuredWidth() / 2.0f, getMeasuredHeight(), this.playheadPaint);
        float totalEndX = durationToX(getTotalDuration());
        // Shades everything right of the video's end when that end is on screen.
        if (totalEndX < getMeasuredWidth()) {
            canvas.drawRect(totalEndX, 0.0f, getMeasuredWidth(), getMeasuredHeight(), this.thumbnailPaint);
        }
        float timelineStartX = durationToX(Math.max(visibleStart, 0));

        Paint paint = this.volumeTextPaint;
        float measureText = paint.measureText(getVolumeVideo());
        RectF videoRect = getVolumeRect();
        float centerY = videoRect.centerY();
        // The text baseline sits below the badge centre by the text size plus 10, and the icon
        // sits above the centre.
        float textY = paint.getTextSize() + centerY + 10.0f;
        canvas.drawRoundRect(videoRect, 40.0f, 40.0f, this.volumeBackgroundPaint);
        // When muted, a gray mute icon is also drawn at the bottom left of the visible timeline,
        // and the badge shows the mute icon instead of the volume icon.
        if (getMuted()) {
            int measuredHeight = getMeasuredHeight();
            canvas.drawBitmap(this.muteGrayIcon, timelineStartX + 4, measuredHeight - this.muteGrayIcon.getHeight() - 1, this.iconPaint);
            float centerX = videoRect.centerX();
            canvas.drawBitmap(this.muteIcon, centerX - this.muteIcon.getWidth() / 2, videoRect.centerY() - this.volumeIcon.getHeight(), this.iconPaint);
            String videoVolume2 = getVolumeVideo();
            if (videoVolume2 != null) {
                canvas.drawText(videoVolume2, videoRect.centerX() - measureText / 2, textY, paint);
            }
        } else {
            canvas.drawBitmap(this.volumeIcon, videoRect.centerX() - this.volumeIcon.getWidth() / 2, videoRect.centerY() - this.volumeIcon.getHeight(), this.iconPaint);
            String videoVolume2 = getVolumeVideo();
            if (videoVolume2 != null) {
                canvas.drawText(videoVolume2, videoRect.centerX() - measureText / 2, textY, paint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the screen width, whatever the spec. Height is ruler plus AUDIO_WAVE_NUMBER
        // lines of margin plus wave, plus the video wave height and one more margin, rounded.
        // Example: ruler 40, margin 8, wave 60, 4 lines and video 80 give 40 + 272 + 80 + 8 = 400.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenWidth = DimensionUtils.screenWidth(getContext());
        float audioWaveHeight = getAudioWaveHeight();
        // Room for four audio lines
        float audioLinesHeight = (getWaveMarginTop() + audioWaveHeight) * AudioMixerConfig.AUDIO_WAVE_NUMBER;
        float rulerHeight = getRulerHeight() + audioLinesHeight;
        float videoWaveHeight = getVideoWaveHeight() + rulerHeight;
        setMeasuredDimension(screenWidth, MathKt.roundToInt(getWaveMarginTop() + videoWaveHeight));
    }

    @Override
    public void setVideoVolume(int volume) {
        // A volume of 0 is the only muted value. The label then becomes the muted string, but a
        // string of 12 or more characters is replaced by the percentage, "0%".
        setMuted(volume == 0);
        if (getMuted()) {
            setVolumeVideo(this.getContext().getString(R.string.muted));
            String videoVolume = getVolumeVideo();
            if (videoVolume.length() >= 12) {
                setVolumeVideo(volume + "%");
            }
        } else {
            setVolumeVideo(volume + "%");
        }
        ExoPreviewPlayer videoMixerItem = this.getMixerContainer().getVideoMixerItem();
        // host.volume keeps the integer percentage, which stopRecording reads back. The player
        // takes a 0..1 factor, e.g. 75 becomes 0.75.
        videoMixerItem.host.volume = volume;
        videoMixerItem.player.setVolume((float) (((double) volume) / 100));
    }

    public final boolean canInsertAt(int start) {
        // Always true in unlimited mode. Otherwise true only when the container's line search from
        // the focus time returns 3 or less.
        return (getLineMode() == LengthLimit.UNLIMITED || this.getMixerContainer().findNextPosition(getCurrentFocusDuration(), start, 0) <= 3) ? true : false;
    }

    public final AudioMixerItem createRecordingItem() {
        // Cleared first so a previous recording's next item cannot stop this one.
        this.clearPending();
        MixerContainer mixerContainer = this.getMixerContainer();
        LengthLimit lengthLimit = this.getLineMode();
        int focus = getCurrentFocusDuration();
        Uri EMPTY = Uri.EMPTY;
        // Placeholder audio with id -1 and an empty Uri; its duration is what the line search
        // below uses.
        Audio dummy = new Audio(-1L, EMPTY, "", "", 10, 0, null, null, null, 16352);
        // Limited mode uses findNextPosition and other modes use findPrevPosition; the result is
        // the line the item goes on.
        int findPrevPosition = (lengthLimit == LengthLimit.LIMITED)
                ? mixerContainer.findNextPosition(focus, dummy.duration, 0)
                : mixerContainer.findPrevPosition(focus, dummy.duration, 0);

        AudioMixerItem item = null;
        // In limited mode, if no line of 3 or lower is found, no item is made and null is stored
        // and returned. The mode here is read from the container's listener.
        if (findPrevPosition <= 3 || mixerContainer.listener.getLineMode() != LengthLimit.LIMITED) {
            // lastId is bumped before use, so the new item never reuses the id of an earlier one.
            mixerContainer.lastId++;
            item = new AudioMixerItem(mixerContainer.lastId, dummy, focus, findPrevPosition, 100, dummy.duration,
                    dummy.copy(), 0.0f, 0.0f, true, EffectPreset.normalPreset.nameRes, true);
            List<AudioMixerItem> list = new ArrayList<>();
            // Collects the items on the chosen line and sorts them with MixerItemStartComparator.
            // The first in that order starting after the focus time becomes the pending item that
            // ends the recording.
            for (AudioMixerItem mixItem : mixerContainer.mixItems) {
                if (mixItem.level == findPrevPosition) {
                    list.add(mixItem);
                }
            }
            CollectionsKt.sortWith(list, new MixerItemStartComparator());
            for (AudioMixerItem sorted : list) {
                if (sorted.startTime > focus) {
                    this.pendingRecordingItem = sorted;
                    break;
                }
            }
        }
        this.setRecordingAudioMixerItem(item);
        return this.getRecordingAudioMixerItem();
    }

    /**
     * Draws one item clipped to the visible window [visibleStart, visibleEnd] in ms. While the
     * item is the current one, moveState 4 shifts start, end and y by the drag offset, 5 shifts
     * start and soundOffset, and 6 shifts only the end. soundOffset starts from the current item's
     * audio.sortOrder and is passed to drawWaveform as the start delay.
     */
    public final void drawMixerItem(final Canvas canvas, final AudioMixerItem audioMixerItem, final int visibleStart, final int visibleEnd) {
        int soundOffset;
        int startTime = audioMixerItem.startTime;
        int endTime = audioMixerItem.duration + startTime;
        AudioMixerItem audioMixerItem2 = this.getMixerContainer().currentItem;
        if (audioMixerItem2 != null) {
            soundOffset = audioMixerItem2.audio.sortOrder;
        } else {
            soundOffset = 0;
        }
        if (this.getMoveState() == 4 && Objects.equals(this.getMixerContainer().currentItem, audioMixerItem)) {
            startTime += this.pixelsToDuration(this.getLongMoveOffsetX());
            endTime += this.pixelsToDuration(this.getLongMoveOffsetX());
        }
        if (this.getMoveState() == 5 && Objects.equals(this.getMixerContainer().currentItem, audioMixerItem)) {
            startTime += this.pixelsToDuration(this.getLongMoveOffsetX());
            soundOffset += this.pixelsToDuration(this.getLongMoveOffsetX());
        }
        if (this.getMoveState() == 6 && Objects.equals(this.getMixerContainer().currentItem, audioMixerItem)) {
            endTime += this.pixelsToDuration(this.getLongMoveOffsetX());
        }
        // The item is drawn only where it overlaps the window, and only when that overlap is
        // non-empty.
        int max = Math.max(visibleStart, startTime);
        int min = Math.min(visibleEnd, endTime);
        if (min > max) {
            prepareDraw();
            float rulerHeight = getRulerHeight();
            float linesTop = getWaveMarginTop() + rulerHeight;
            float waveMarginTop = getWaveMarginTop();
            float lineTop = (getAudioWaveHeight() + waveMarginTop) * audioMixerItem.level + linesTop;
            float translateY = getTranslateY() + lineTop;
            if (this.getMoveState() == 4 && Objects.equals(this.getMixerContainer().currentItem, audioMixerItem)) {
                translateY += getLongMoveOffsetY();
            }
            // f is the line's centre y and audioWaveHeight its bottom y.
            float f = (getAudioWaveHeight() / 2) + translateY;
            float audioWaveHeight = getAudioWaveHeight() + translateY;
            // Pixel width of the whole audio, used for waveform sampling and loop marks, versus
            // that of the item itself.
            float durationToPixels = durationToPixels(audioMixerItem.audio.duration);
            float durationToPixels2 = durationToPixels(audioMixerItem.duration);
            int durationToX = (int) durationToX(startTime);
            int durationToX2 = (int) durationToX(max);
            int durationToX3 = (int) durationToX(min);
            if (Objects.equals(this.getMixerContainer().currentItem, audioMixerItem)) {
                // A failure while drawing the waveform is printed, and the edges and labels are
                // still drawn.
                try {
                    drawWaveform(audioMixerItem, canvas, durationToX2, durationToX3, soundOffset, durationToX, durationToPixels, f);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                float f2 = durationToX2;
                float f3 = durationToX3;
                canvas.drawLine(f2, translateY, f3, translateY, this.selectedEdgePaint);
                canvas.drawLine(f2, audioWaveHeight, f3, audioWaveHeight, this.selectedEdgePaint);
                // Left edge and start handle appear only when the item start is inside the window.
                // The handle sits just left of the start x, the end handle just right of the end
                // x, and both are hidden in move state 4.
                if (max == startTime) {
                    canvas.drawLine(f2, translateY, f2, audioWaveHeight, this.selectedEdgePaint);
                    if (this.getMoveState() != 4) {
                        Bitmap bitmap = this.trimStartIcon;
                        if (bitmap != null) {
                            canvas.drawBitmap(bitmap, (float) durationToX - bitmap.getWidth(), translateY - this.getDp1(), null);
                        }
                    }
                }
                if (min == endTime) {
                    canvas.drawLine(f3, translateY, f3, audioWaveHeight, this.selectedEdgePaint);
                    if (this.getMoveState() != 4) {
                        Bitmap bitmap2 = this.trimEndIcon;
                        if (bitmap2 != null) {
                            canvas.drawBitmap(bitmap2, f3, translateY - this.getDp1(), null);
                        }
                    }
                }
                // Number of times the audio repeats inside the item
                int loopCount = soundOffset > 0 ? (audioMixerItem.duration + audioMixerItem.startTime + soundOffset) / audioMixerItem.audio.duration : (audioMixerItem.duration + audioMixerItem.startTime) / audioMixerItem.audio.duration;
                audioMixerItem.audio.sortKey = loopCount;
                // The first boundary is at the item start plus the pixels of (audio duration -
                // soundOffset); later ones follow every full audio width. A line is drawn only for
                // looping items and strictly inside the visible segment.
                if (1 <= loopCount) {
                    float loopX = 0.0f;
                    int loop = 1;
                    while (true) {
                        int nextLoop = loop + 1;
                        float durationToPixels3;
                        if (loop == 1) {
                            loopX = (float) durationToX;
                            durationToPixels3 = durationToPixels(audioMixerItem.audio.duration - soundOffset);
                        } else {
                            durationToPixels3 = durationToPixels(audioMixerItem.audio.duration);
                        }
                        loopX = durationToPixels3 + loopX;
                        if (audioMixerItem.loop && f3 > loopX && loopX > f2) {
                            canvas.drawLine(loopX, translateY, loopX, audioWaveHeight, this.selectedEdgePaint);
                        }
                        if (loop == loopCount) {
                            break;
                        }
                        loop = nextLoop;
                    }
                }
            } else {
                // An unselected item is a plain rounded box in waveformPaint with no waveform.
                this.waveRect.left = (float) durationToX2;
                this.waveRect.top = translateY;
                this.waveRect.right = (float) durationToX3;
                this.waveRect.bottom = audioWaveHeight;
                canvas.drawRoundRect(this.waveRect, 20.0f, 20.0f, this.waveformPaint);
            }
            // The icon appears only when the item is wider than 16dp: a mic for recorded items, a
            // note otherwise.
            if (durationToPixels2 > this.getDp16()) {
                Bitmap bitmap3;
                if (audioMixerItem.isRecording) {
                    bitmap3 = this.micIcon;
                } else {
                    bitmap3 = this.musicNoteIcon;
                }
                canvas.drawBitmap(bitmap3, this.getDp6() + (float) durationToX, f - bitmap3.getHeight() / 2, null);
            }
            // When the name is wider than the room left, it is cut in proportion to that room.
            // Example: 100px of room, 200px of text and 20 characters keep 10 characters.
            if (durationToPixels2 - this.getWaveTextPaddingStart() - this.getDp4() > 0.0f) {
                String str = audioMixerItem.audio.name;
                this.waveTextPaint.getTextBounds(str, 0, str.length(), this.getTextBound());
                if (durationToPixels2 - this.getWaveTextPaddingStart() < (float) this.getTextBound().width()) {
                    float waveTextPaddingStart = durationToPixels2 - this.getWaveTextPaddingStart() - this.getDp4();
                    str = str.substring(0, (int) ((waveTextPaddingStart * str.length()) / this.getTextBound().width()));
                }
                // Baseline at the centre plus half the text height, which centres the text
                // vertically on the line.
                canvas.drawText(str, ((float) durationToX) + this.getWaveTextPaddingStart(), f + this.getTextBound().height() / 2, this.waveTextPaint);
            }
        }
    }

    /** Forgets the recording item waiting to be placed. */
    public final void clearPending() {
        this.pendingRecordingItem = null;
    }

    /** The rectangle of an unselected item is built afresh for every item. */
    public final void prepareDraw() {
        this.waveRect.setEmpty();
    }

    /**
     * Does nothing unless recording support is on. It restores the video player from host.volume
     * and each item from its volume percentage, then clears the flag and range so the next
     * recording starts fresh. Passing true skips onStateChanged; onDraw passes false when the
     * recording reaches the pending item.
     */
    public final void stopRecording(boolean z) {
        if (this.supportingRecordAudio) {
            ExoPreviewPlayer videoMixerItem = this.getMixerContainer().getVideoMixerItem();
            float volume = (float) (((double) videoMixerItem.host.volume) / 100);
            videoMixerItem.player.setVolume(volume);
            for (AudioMixerItem mixItem : this.getMixerContainer().mixItems) {
                float f = mixItem.volume / 100.0f;
                mixItem.player.setVolume(f, f);
            }
            this.supportingRecordAudio = false;
            this.recordEndX = 0;
            this.recordStartX = 0;
            if (!z) {
                MixerEventListener mixerContainerViewCallback = this.getMixerContainerViewCallback();
                if (mixerContainerViewCallback != null) {
                    mixerContainerViewCallback.onStateChanged();
                }
            }
        }
    }
}
