/*
 * Coroutine body that loads the local audios and posts the flat list to audioList. It then groups
 * the repository's audios three ways and posts each result: by album name to folderList, by artist
 * to videoFolderList, and by parent directory name to albumList. Before each grouping it clears
 * one repository collection, calls loadAllAudios again if the cached audios list is empty, and
 * copies that list. All results go out through postValue, so this body can run on a background
 * dispatcher.
 */
package selectmusic;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import app.localaudio.LocalAudioProvider;
import app.media.model.Audio;
import app.media.model.AudioAlbum;
import app.media.model.AudioArtist;
import app.media.model.AudioFolder;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel$loadLocalData$1", f = "SelectMusicViewModel.kt", m = "invokeSuspend")
public final class LoadLocalDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectMusicViewModel viewModel;

    public LoadLocalDataContinuation(SelectMusicViewModel model, Continuation<? super LoadLocalDataContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object target, Object arg) {
        return ((LoadLocalDataContinuation) (Object) create((CoroutineScope) target, (Continuation) arg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadLocalDataContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SelectMusicViewModel viewModel;
        ArrayList<AudioAlbum> albumResult;
        ArrayList<AudioArtist> artistResult;
        ArrayList<AudioFolder> folderResult;

        viewModel = this.viewModel;

        ArrayList songs = viewModel.audioRepository.loadAllAudios();
        viewModel.audioList.postValue(songs);

        MutableLiveData<ArrayList<AudioAlbum>> audioAlbum = viewModel.folderList;
        LocalAudioProvider repository = viewModel.audioRepository;

        repository.albums.clear();
        // allAudios keeps the reference read here, so the copy below sees audios that
        // loadAllAudios produces only if they are added to this same list object.
        ArrayList<Audio> allAudios = repository.audios;
        if (allAudios.isEmpty()) {
            repository.loadAllAudios();
        }

        // Copying gives the loops below a snapshot that later changes to repository.audios do not
        // affect.
        ArrayList audios = new ArrayList();
        audios.addAll(allAudios);
        albumResult = new ArrayList();
        ArrayList<Audio> albums = new ArrayList();
        // Collects each distinct album name. A null audio or a null name becomes the empty string,
        // so all audios without an album fall into one group. HashSet order is unspecified, and
        // albumResult follows it.
        HashSet audioAlbum1 = new HashSet();

        for (Audio audio : (ArrayList<Audio>) audios) {
            String album1;
            if (audio == null || (album1 = audio.albumName) == null) {
                album1 = "";
            }
            audioAlbum1.add(album1);
        }

        int index = 0;
        for (Object albumName : audioAlbum1) {
            int nextIndex = index + 1;
            // index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String album1 = (String) albumName;
            // Names are matched with the same null-to-empty mapping. For example, album names "A",
            // null, "A" give one group "A" with two songs and one group "" with one song.
            for (Audio song : (ArrayList<Audio>) audios) {
                if (album1.contentEquals(song.albumName == null ? "" : song.albumName)) {
                    albums.add(song);
                }
            }

            // Every name in the set came from at least one audio, so albums is non-empty here, and
            // its first song supplies the artist for the whole album.
            String artist = albums.get(0).artist;
            AudioAlbum tmpAlbum = new AudioAlbum(album1, artist, albums);
            albumResult.add(tmpAlbum);
            // A new list, rather than clearing the old one, keeps the list just given to
            // AudioAlbum from being refilled with the next album's songs.
            albums = new ArrayList();
            index = nextIndex;
        }

        audioAlbum.postValue(albumResult);

        MutableLiveData<ArrayList<AudioArtist>> path = viewModel.videoFolderList;

        repository.artists.clear();
        ArrayList<Audio> allAudios2 = repository.audios;
        if (allAudios2.isEmpty()) {
            repository.loadAllAudios();
        }

        ArrayList songs2 = new ArrayList();
        songs2.addAll(allAudios2);
        artistResult = new ArrayList();
        albums = new ArrayList();
        // Artists are compared with Intrinsics.areEqual, which treats two nulls as equal, so songs
        // without an artist form one group.
        HashSet artists = new HashSet();

        for (Audio song : (ArrayList<Audio>) songs2) {
            artists.add(song.artist);
        }

        for (String artist : (HashSet<String>) artists) {
            for (Audio ds : (ArrayList<Audio>) songs2) {
                if (Intrinsics.areEqual(artist, ds.artist)) {
                    albums.add(ds);
                }
            }

            HashSet audioAlbum2 = new HashSet();
            Iterator<Audio> albumName = albums.iterator();
            while (albumName.hasNext()) {
                audioAlbum2.add(albumName.next().albumName);
            }

            // Counts the distinct album names among this artist's songs, with null counting as one
            // name. For example, albums X, X, Y give 2.
            int albumCount = audioAlbum2.size();
            artistResult.add(new AudioArtist(artist, albums, albumCount));
            // A fresh list is used for the same reason as above, so each AudioArtist keeps its own
            // songs.
            albums = new ArrayList();
        }

        path.postValue(artistResult);

        MutableLiveData<ArrayList<AudioFolder>> audioFolder = viewModel.albumList;
        repository.folders.clear();
        ArrayList<Audio> allAudios3 = repository.audios;
        if (allAudios3.isEmpty()) {
            repository.loadAllAudios();
        }

        ArrayList audios2 = new ArrayList();
        audios2.addAll(allAudios3);
        folderResult = new ArrayList();
        // Maps a directory name to its audios. HashMap order is unspecified, so folders come out
        // in no fixed order.
        HashMap folders = new HashMap();

        for (Audio audio3 : (ArrayList<Audio>) audios2) {
            // Kotlin's split with limit 0 keeps every segment, empty ones included. For
            // /storage/music/a.mp3 the segments are "", storage, music, a.mp3, so the key is
            // music. Only that last directory name is the key, so /a/music and /b/music share one
            // group. A url with no slash gives one segment, and get(-1) throws.
            List parts = StringsKt.split(audio3.url, new String[]{"/"}, false, 0);
            // the folder is the second to last path segment
            String path2 = (String) parts.get(parts.size() - 2);
            // The first audio of a folder creates that folder's list, and later audios are
            // appended to it.
            if (folders.get(path2) == null) {
                ArrayList folderAudios = new ArrayList();
                folderAudios.add(audio3);
                folders.put(path2, folderAudios);
                continue;
            }
            Object existing = folders.get(path2);
            Intrinsics.checkNotNull(existing);
            ((ArrayList) existing).add(audio3);
        }

        // Each key maps to a list holding at least one audio, so every AudioFolder built here is
        // non-empty.
        for (String path2 : (Set<String>) folders.keySet()) {
            Intrinsics.checkNotNullExpressionValue(path2, "folder");
            Object folderAudios = folders.get(path2);
            Intrinsics.checkNotNull(folderAudios);
            folderResult.add(new AudioFolder(path2, (ArrayList) folderAudios));
        }

        audioFolder.postValue(folderResult);

        return Unit.INSTANCE;
    }
}
