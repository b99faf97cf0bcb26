/*
 * Holds the state of the video edit screen as LiveData and events: the loaded video, the edit
 * items, selection, loading, messages, trim and export state, and audio lists. Some of the
 * LiveData fields are the same object under different names, so a write through one name is seen
 * through the others. The two list getters split items by runtime type into bitmap and text
 * stickers, and getVideo guards a video that must be assigned before it is read.
 */
package com.norderel.addmusictovideo.feature.video_edit.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.player.VisibilityViewModel;

import event.MutableEvent;

import textedit.EditItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import message.Message;

import app.media.model.Audio;
import app.preview.AudioMixerItemBase;
import app.media.model.Video;

import app.preview.AudioMixerItem;
import com.norderel.addmusictovideo.model.VideoEditInfo;

import sticker.BitmapSticker;
import sticker.TextSticker;

public final class EditVideoViewModel extends VisibilityViewModel {
    /**
     * Kept for later reads of the screen arguments; the constructor itself reads nothing from it.
     */
    public final SavedStateHandle savedState;
    public ArrayList<AudioMixerItem> audioList;
    public final MutableLiveData<VideoEditInfo> uiState;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<ArrayList<EditItem>> items;
    public final MutableLiveData<ArrayList<EditItem>> selectedItems;
    public final MutableLiveData<Integer> selectedIndex;
    public final MutableEvent<Message> messageEvent;
    public final MutableLiveData<TextSticker> trimState;
    public final MutableLiveData<VideoEditInfo> exportState;
    public final MutableLiveData<AudioMixerItemBase> selectedItem = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loopAudio = new MutableLiveData<>();
    public ArrayList<AudioMixerItem> missingAudioItems = new ArrayList<>();
    /** Set by the text tool's done button before it closes. */
    public boolean confirmed;

    public boolean stickerApplied;
    /**
     * Other names of selectedIndex (the height of the tool area) and of uiState (the timeline's
     * edit info), as the tools read them.
     */
    public final MutableLiveData<Integer> toolAreaHeight;
    public final MutableLiveData<Integer> contentHeight;
    public final MutableLiveData<VideoEditInfo> editInfo;
    public Video video;
    public boolean playing;
    public int selectedPosition;
    public Audio audioMix;
    public AudioMixerItem audioItem;
    public ArrayList<AudioMixerItem> selectedAudios;

    public EditVideoViewModel(SavedStateHandle savedStateHandle) {
        this.savedState = savedStateHandle;
        this.audioList = new ArrayList<>();
        this.uiState = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.items = new MutableLiveData<>(new ArrayList<>());
        this.selectedItems = new MutableLiveData<>();
        this.selectedIndex = new MutableLiveData<>();
        this.messageEvent = new MutableEvent<>();
        this.trimState = new MutableLiveData<>();
        this.exportState = new MutableLiveData<>();
        // selectedPosition starts at -1 rather than the int default of 0.
        this.selectedPosition = -1;
        this.selectedAudios = new ArrayList<>();
        // toolAreaHeight and contentHeight are the same object as selectedIndex, so a value set on
        // any of the three reaches the observers of all of them.
        this.toolAreaHeight = this.selectedIndex;
        this.contentHeight = this.selectedIndex;
        // editInfo is uiState itself, not a copy.
        this.editInfo = this.uiState;
    }

    /**
     * Returns a new list of the items that are BitmapSticker, in list order; an unset items value
     * gives an empty list. Changing the returned list leaves items untouched.
     */
    public final ArrayList<BitmapSticker> getVideoItems() {
        ArrayList arrayList = new ArrayList();
        Iterable iterable = (ArrayList) this.items.getValue();
        if (iterable != null) {
            for (Object obj : (ArrayList)iterable) {
                if (((EditItem)obj) instanceof BitmapSticker) {
                    arrayList.add(obj);
                }
            }
        }
        return arrayList;
    }

    /**
     * Same filter as getVideoItems, but for TextSticker, so an item of any other EditItem type
     * appears in neither list.
     */
    public final ArrayList<TextSticker> getTrackItems() {
        ArrayList arrayList = new ArrayList();
        Iterable iterable = (ArrayList) this.items.getValue();
        if (iterable != null) {
            for (Object obj : (ArrayList)iterable) {
                if (((EditItem)obj) instanceof TextSticker) {
                    arrayList.add(obj);
                }
            }
        }
        return arrayList;
    }

    /**
     * Throws UninitializedPropertyAccessException naming video until video has been assigned; the
     * throw null after it is never reached.
     */
    public final Video getVideo() {
        Video video = this.video;
        if (video != null) {
            return video;
        }
        Intrinsics.throwUninitializedPropertyAccessException("video");
        throw null;
    }

}
