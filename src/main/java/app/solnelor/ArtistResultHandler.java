/*
 * Turns a tapped artist into a detail screen. The artist's name, album count and tracks, the track
 * count and the localized artists label go into a DetailAudio. That value is stored under
 * data_audio in the activity-scoped SelectMusicViewModel's SavedStateHandle before navigating to a
 * new AudioDetailFragment.
 */
package app.solnelor;

import app.navigation.FragmentNavigator;

import app.media.model.AudioArtist;
import app.media.model.Audio;
import app.media.model.DetailAudio;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ArtistResultHandler extends Lambda implements Function1 {
    public final ArtistsFragment fragment;


    public ArtistResultHandler(ArtistsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        AudioArtist artist = (AudioArtist) arg;
        Intrinsics.checkNotNullParameter(artist, "it");

        String artistName = artist.name;
        int numberOfAlbums = artist.numberOfAlbums;
        ArrayList<Audio> inArtist = artist.audios;

        int size = inArtist.size();
        ArtistsFragment fragment = this.fragment;
        String p1 = fragment.getString(R.string.artists);
        Intrinsics.checkNotNullExpressionValue(p1, "getString(R.string.artists)");

        // The album-name and singer slots are null here, the reverse of AlbumResultHandler. An
        // artist with 12 tracks on 3 albums passes size 12 and count 3.
        DetailAudio detailData = new DetailAudio(inArtist, null, artistName, size, null, numberOfAlbums, p1, 18);

        ((SelectMusicViewModel) fragment.viewModel.getValue()).savedStateHandle.set("data_audio", detailData);

        // Navigation comes after the handle is written, so the stored value is in place first.
        FragmentNavigator.navigate(fragment, new AudioDetailFragment());
        return Unit.INSTANCE;
    }
}
