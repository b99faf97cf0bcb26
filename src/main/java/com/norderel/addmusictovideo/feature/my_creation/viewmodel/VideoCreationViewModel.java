/*
 * Keeps the same kind of state for a list of saved video outputs. The constructor creates three
 * subfolders under the video base directory, takes the add-audio-to-video folder from
 * StoragePaths, and keeps the four absolute paths in dirPaths beside the LocalVideoProvider.
 * Readers wrap their work in prepareLoad and onDataLoaded to show and hide the inherited flag.
 * items holds the loaded list for observers, and selectedVideo is null until it is assigned.
 */
package com.norderel.addmusictovideo.feature.my_creation.viewmodel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.localaudio.LocalVideoProvider;
import app.media.StoragePaths;
import app.media.model.Video;
import app.player.VisibilityViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class VideoCreationViewModel extends VisibilityViewModel {
    public final ArrayList<String> dirPaths;
    public final MutableLiveData<List<Video>> items = new MutableLiveData<>();

    public final LocalVideoProvider repository;
    public Video selectedVideo;

    public VideoCreationViewModel(LocalVideoProvider repository) {
        this.repository = repository;
        String downloadedMusicDir = StoragePaths.downloadedMusicDir;
        // The leading slash does not escape the parent: File places this folder inside the video
        // base directory.
        File videoCutterFile = new File(StoragePaths.getVideoBaseDir(), "/Video cut");
        // A false result also covers a folder that already exists, and then the repeat call has
        // nothing to do.
        if (!videoCutterFile.mkdirs()) {
            videoCutterFile.mkdirs();
        }
        String videoCutterDir = videoCutterFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(videoCutterDir, "ExternalFileUtils.getVideoCutterDir().absolutePath");
        File videoMergeFile = new File(StoragePaths.getVideoBaseDir(), "/Video merge");
        if (!videoMergeFile.mkdirs()) {
            videoMergeFile.mkdirs();
        }
        String videoMergeDir = videoMergeFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(videoMergeDir, "ExternalFileUtils.getVideoMergeDir().absolutePath");
        File addAudioToImageFile = new File(StoragePaths.getVideoBaseDir(), "/Add audio to image");
        if (!addAudioToImageFile.mkdirs()) {
            addAudioToImageFile.mkdirs();
        }
        String addAudioToImageDir = addAudioToImageFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(addAudioToImageDir, "ExternalFileUtils.getAdd…ToImageDir().absolutePath");
        // This same folder is also in AudioCreationViewModel's folder list.
        String addAudioToVideoDir = StoragePaths.getAddAudioToVideoDir().getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(addAudioToVideoDir, "ExternalFileUtils.getAdd…ToVideoDir().absolutePath");
        // Built once per view model; getVideoDirs hands out this same list.
        this.dirPaths = CollectionsKt.arrayListOf(new String[]{videoCutterDir, videoMergeDir, addAudioToImageDir, addAudioToVideoDir});
    }

    // The names LoadVideoCreationsCoroutine uses; the loading flag shows while the folders are read.
    public final ArrayList<String> getVideoDirs() {
        return dirPaths;
    }

    public final void prepareLoad() {
        showFlag();
    }

    public final void onDataLoaded() {
        hideFlag();
    }
}
