/*
 * Holds the editing state of a text sheet: a PageData record plus one LiveData per style setting
 * for the sheet's views to observe. The constructor seeds a fresh PageData with default styling
 * and reads the edit mode, time limit and media from the SavedStateHandle. bindData later swaps in
 * an existing record and publishes its fields. Several public fields are second names for the same
 * object or value, so a write through one is seen through the other.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel;

import android.graphics.Color;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.player.VisibilityViewModel;

import sticker.Sticker;

import textedit.PageData;
import textedit.PageType;

public final class PageViewModel extends VisibilityViewModel {

    /**
     * pageData and data are set together in the constructor and in bindData; assigning either
     * field directly leaves the other on the old record.
     */
    public PageData pageData;
    public final MutableLiveData<String> textLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> widthLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> heightLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> colorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> sizeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> alphaLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> spacingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> offsetLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> rotationLiveData = new MutableLiveData<>();


    /**
     * Set true only as the constructor's last step.
     */
    public boolean initialized;
    public final boolean editMode;
    public final int timeMax;
    public final Object media;

    /**
     * Null until setEditItem is called.
     */
    public Sticker sticker;
    public int pendingIndex;
    public int pendingCount;

    public final MutableLiveData<Boolean> boldLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> italicLiveData = new MutableLiveData<>();
    public final MutableLiveData<PageData.Shadow> typeLiveData = new MutableLiveData<>();

    // The names the text sheet and its pages use.
    public PageData data;
    public final Object mediaSource;
    public final int maxDuration;
    public boolean isVisible = true;
    public int posX;
    public int posY;
    /**
     * The time window starts as 0 to time_max, with isFullRange true.
     */
    public int startTime;
    public int endTime;
    public boolean isFullRange = true;
    public final MutableLiveData<Integer> textSizeLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> fontLiveData = new MutableLiveData<>();
    /**
     * These are the same LiveData objects as typeLiveData and alphaLiveData, so observers under
     * either name see the same updates.
     */
    public final MutableLiveData<PageData.Shadow> shadowLiveData = typeLiveData;
    public final MutableLiveData<Integer> textOpacityLiveData = alphaLiveData;
    public final MutableLiveData<Integer> backgroundOpacityLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> borderRadiusLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> paddingWidthLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> paddingHeightLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> backgroundStateLiveData = new MutableLiveData<>();

    public PageViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        pageData = new PageData();
        pageData.width = 14;
        pageData.text = null;
        pageData.height = -1;
        pageData.size = 255;
        pageData.alpha = 255;
        pageData.spacing = 12;
        pageData.backgroundColor = 0;
        pageData.strokeColor = 0;
        pageData.italic = false;
        pageData.color = Color.WHITE;
        pageData.rotation = 0;
        pageData.padding = 4;
        pageData.shadow = PageType.INSTANCE;

        // edit_mode and time_max must be in the saved state, since checkNotNull throws when either
        // is missing; time_max may be any Number and is truncated by intValue.
        Object obj = savedStateHandle.get("edit_mode");
        Intrinsics.checkNotNull(obj);
        editMode = (Boolean)obj;
        obj = savedStateHandle.get("time_max");
        Intrinsics.checkNotNull(obj);
        timeMax = ((Number)obj).intValue();
        // media is optional and may stay null.
        media = savedStateHandle.get("media");
        mediaSource = media;
        maxDuration = timeMax;
        endTime = timeMax;
        data = pageData;
        initialized = true;
    }

    public final void bindData(final PageData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Replaces the record under both names before publishing. The text-size, font, opacity,
        // radius, padding and background-state LiveData are not touched here.
        pageData = data;
        this.data = data;

        // A null text is published as an empty string; setValue here must run on the main thread.
        textLiveData.setValue(data.text != null ? data.text : "");
        typeLiveData.setValue(data.shadow);
        widthLiveData.setValue(data.width);
        heightLiveData.setValue(data.height);
        colorLiveData.setValue(data.backgroundColor);
        italicLiveData.setValue(data.hasBackground);
        boldLiveData.setValue(data.bold);
        sizeLiveData.setValue(data.size);
        alphaLiveData.setValue(data.alpha);
        spacingLiveData.setValue(data.spacing);
        offsetLiveData.setValue(data.offset);
        rotationLiveData.setValue(data.rotation);

    }


    public final boolean isEditMode() {
        return editMode;
    }

    /** The sticker the sheet edits, when it edits one. */
    public final Sticker getEditItem() {
        return sticker;
    }

    public final void setEditItem(Sticker sticker) {
        this.sticker = sticker;
    }
}
