/*
 * Holds the state behind a list of saved audio outputs. The constructor fixes five output folders,
 * creates the three that sit under the audio base directory, and keeps all five in dirPaths next
 * to the LocalAudioProvider. Readers of the folders wrap their work in onLoadStarted and
 * onLoadFinished, which show and hide the inherited flag, and the list they produce goes into
 * items, where observers find it through getAudios. selectedAudio is null until some caller
 * assigns it.
 */
package com.norderel.addmusictovideo.feature.my_creation.viewmodel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.localaudio.LocalAudioProvider;
import app.media.StoragePaths;
import app.media.model.Audio;
import app.player.VisibilityViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AudioCreationViewModel extends VisibilityViewModel {
    public final ArrayList<String> dirPaths;
    public final MutableLiveData<List<Audio>> items = new MutableLiveData<>();

    public final LocalAudioProvider repository;
    public Audio selectedAudio;

    public AudioCreationViewModel(LocalAudioProvider repository) {
        this.repository = repository;
        String downloadedMusicDir = StoragePaths.downloadedMusicDir;
        // File(parent, child) joins the child under the parent even with its leading slash, so
        // this is a subfolder of the audio base directory.
        File dormeTixFile = new File(StoragePaths.getAudioBaseDir(), "/Audio cut");
        // mkdirs also returns false when the folder already exists; in that case the second call
        // runs and changes nothing.
        if (!dormeTixFile.mkdirs()) {
            dormeTixFile.mkdirs();
        }
        String dormeTixDir = dormeTixFile.getAbsolutePath();
        // Throws NullPointerException when the path is null; the string is only its message.
        Intrinsics.checkNotNullExpressionValue(dormeTixDir, "ExternalFileUtils.getDormeTixDir().absolutePath");
        File cyreZaFile = new File(StoragePaths.getAudioBaseDir(), "/Audio merge");
        if (!cyreZaFile.mkdirs()) {
            cyreZaFile.mkdirs();
        }
        String cyreZaDir = cyreZaFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(cyreZaDir, "ExternalFileUtils.getCyreZaDir().absolutePath");
        // These two folders come from StoragePaths as they are, and no mkdirs is done for them
        // here.
        String addAudioToVideoDir = StoragePaths.getAddAudioToVideoDir().getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(addAudioToVideoDir, "ExternalFileUtils.getAdd…ToVideoDir().absolutePath");
        String pelroLinDir = StoragePaths.getPelroLinDir().getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(pelroLinDir, "ExternalFileUtils.getVid…ToAudioDir().absolutePath");
        File moreFile = new File(StoragePaths.getAudioBaseDir(), "/shark more");
        if (!moreFile.mkdirs()) {
            moreFile.mkdirs();
        }
        String moreDir = moreFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(moreDir, "ExternalFileUtils.getMoreDir().absolutePath");
        // The order of the five paths here is the order that callers of getAudioDirs see.
        this.dirPaths = CollectionsKt.arrayListOf(new String[]{dormeTixDir, cyreZaDir, addAudioToVideoDir, pelroLinDir, moreDir});
    }

    // The names LoadDataCoroutine uses; the loading flag shows while the folders are read.
    public final LocalAudioProvider getAudioRepository() {
        return repository;
    }

    public final ArrayList<String> getAudioDirs() {
        return dirPaths;
    }

    public final MutableLiveData<List<Audio>> getAudios() {
        return items;
    }

    public final void onLoadStarted() {
        showFlag();
    }

    public final void onLoadFinished() {
        hideFlag();
    }
}
