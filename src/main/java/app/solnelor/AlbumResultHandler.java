/*
 * Turns a tapped album into a detail screen. It reads the album's name, singer and track list, and
 * packs them with the track count and the localized albums label into a DetailAudio. That value is
 * stored under data_audio in the activity-scoped SelectMusicViewModel's SavedStateHandle, and the
 * handler then navigates to a new AudioDetailFragment.
 */
package app.solnelor;

import app.media.model.AudioAlbum;
import app.media.model.DetailAudio;
import app.media.model.Audio;

import app.navigation.FragmentNavigator;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AlbumResultHandler extends Lambda implements Function1 {
    public final AlbumsFragment fragment;


    public AlbumResultHandler(AlbumsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        AudioAlbum audioAlbum = (AudioAlbum) arg;
        Intrinsics.checkNotNullParameter(audioAlbum, "it");
        String albumName = audioAlbum.albumName;
        String artists = audioAlbum.singerName;
        ArrayList<Audio> inAlbum = audioAlbum.audios;

        int size = inAlbum.size();
        AlbumsFragment fragment = this.fragment;
        String p1 = fragment.getString(R.string.albums);
        Intrinsics.checkNotNullExpressionValue(p1, "getString(R.string.albums)");

        // The artist slot is null and the album count is 0 here, so an album of 5 tracks passes
        // size 5 with count 0.
        DetailAudio data = new DetailAudio(inAlbum, albumName, null, size, artists, 0, p1, 36);

        ((SelectMusicViewModel) fragment.viewModel.getValue()).savedStateHandle.set("data_audio", data);
        // The handle is already written before the detail fragment is even constructed.
        FragmentNavigator.navigate(fragment, new AudioDetailFragment());
        return Unit.INSTANCE;
    }
}
