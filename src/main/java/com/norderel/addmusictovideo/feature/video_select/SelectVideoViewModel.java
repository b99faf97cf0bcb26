/*
 * A view model for picking videos, built on VisibilityViewModel: it keeps the LocalVideoProvider
 * it was given, a mutable list of chosen videos and a LiveData of album lists, and its loading
 * accessors forward to the inherited flag and its show and hide methods.
 */
package com.norderel.addmusictovideo.feature.video_select;

import androidx.lifecycle.MutableLiveData;

import app.player.VisibilityViewModel;

import java.util.ArrayList;

import app.media.model.Album;
import app.media.model.Video;

import app.localaudio.LocalVideoProvider;

public final class SelectVideoViewModel extends VisibilityViewModel {
    public final LocalVideoProvider repository;
    /**
     * The same list object is also exposed as selectedVideos, so adding or removing through either
     * name changes both.
     */
    public final ArrayList<Video> videos = new ArrayList<>();
    public final MutableLiveData<ArrayList<Album>> audioItems = new MutableLiveData<>();
    public long duration;
    public long lastClickTime;

    public SelectVideoViewModel(LocalVideoProvider localVideoProvider) {
        this.repository = localVideoProvider;
    }

    /**
     * The selection list under the name the click handlers use.
     */
    public final ArrayList<Video> selectedVideos = videos;

    public final LocalVideoProvider getAudioRepository() {
        return repository;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return flag;
    }

    public final void showLoading() {
        showFlag();
    }

    public final void hideLoading() {
        hideFlag();
    }
}
