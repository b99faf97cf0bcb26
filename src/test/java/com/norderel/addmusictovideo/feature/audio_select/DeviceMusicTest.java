/*
 * Tests the device-music picker against a folder of sample media. Its pages list songs, albums,
 * artists and folders, and two songs picked in the merge flow go on to arranging. Use passes a
 * picked song on in a different way for each mode. The online page shows a no-internet or
 * load-error view when no catalogue can be loaded. Helpers open the picker in a mode, show a page,
 * tap a song until the bottom player shows it, and gather a view's visible texts. picker, tab and
 * texts are also imported by the other picker tests.
 */
package com.norderel.addmusictovideo.feature.audio_select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.audio_merge.ArrangeAudioActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import app.audio.ui.AlbumAdapter;
import app.media.model.Audio;
import app.media.model.AudioAlbum;
import app.media.model.Image;
import app.media.model.Video;
import catalogue.CatalogueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class DeviceMusicTest {

    /**
     * From the launcher, the merge card opens the picker on the media folder: its songs, albums,
     * artists and folders are listed; two songs picked and Next hand them on to arranging.
     */
    @Test
    public void songsAlbumsArtistsAndFoldersListedFromTheMediaFolder() throws Exception {
        // The sample media holds two songs by one artist in a Music folder, which the assertions
        // below rely on.
        Start start = new Start(Device.makeSampleMedia(Files.createTempDirectory("media").toFile()));
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView features = start.next(5_000).findViewById(R.id.rcv_feature);
        // Position 2 of the feature tiles is the merge card.
        features.getChildAt(2).performClick();
        start.idle();
        Activity picker = start.next(5_000);
        // tab turns the pager and returns the page's view only once its fragment is attached.
        RecyclerView songs = tab(start, picker, 0).findViewById(R.id.rcv_list_music);
        assertTrue(start.waitFor(() -> texts(songs).containsAll(List.of("song.mp3", "song2.m4a")), 5_000));
        RecyclerView albums = tab(start, picker, 1).findViewById(R.id.rv_artists);
        // The album count is read from the adapter, with a wait because the adapter is set only
        // after loading.
        assertTrue(start.waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 2, 5_000));
        View artists = tab(start, picker, 2);
        // The artist row must show both the artist name and its song count.
        assertTrue(start.waitFor(() -> texts(artists).containsAll(List.of("Sample Artist", "2 songs")), 5_000));
        View folders = tab(start, picker, 4).findViewById(R.id.rv_folders);
        // The folders page lists the Music folder with its two songs.
        assertTrue(start.waitFor(() -> texts(folders).containsAll(List.of("Music", "2 songs")), 5_000));

        // Turns back to the songs page before tapping; songs still refers to that page's list.
        tab(start, picker, 0);
        songs.getChildAt(0).performClick();
        songs.getChildAt(1).performClick();
        start.idle();
        start.click(R.id.btn_next);
        Activity arrange = start.next(5_000);
        assertTrue(arrange instanceof ArrangeAudioActivity);
        // Both picked songs go to the arrange screen in the "AUDIOS" list extra.
        assertEquals(2, arrange.getIntent().getParcelableArrayListExtra("AUDIOS").size());
    }

    /** Each album of the albums tab carries its own songs' artist. */
    @Test
    public void albumsCarryTheirOwnSongsArtist() throws Exception {
        File media = Device.makeSampleMedia(Files.createTempDirectory("media").toFile());
        // Adds a third song to the Music folder with a different artist and album, a three-second
        // sine tone made with ffmpeg, so there are three albums.
        Device.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=3", "-metadata", "artist=Other Artist",
                "-metadata", "album=Other Album", new File(media, "Music/third.mp3").getPath());
        Start start = new Start(media);
        // Opens the picker in mode 2 and reads page 1, the albums list.
        RecyclerView albums = tab(start, start.open(picker(2)), 1).findViewById(R.id.rv_artists);
        assertTrue(start.waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 3, 5_000));
        for (AudioAlbum album : ((AlbumAdapter) albums.getAdapter()).albums) {
            // Each album must report the artist of its own songs: "Other Artist" only for "Other
            // Album".
            assertEquals(album.albumName.equals("Other Album") ? "Other Artist" : "Sample Artist", album.singerName);
        }
    }

    /**
     * A song tapped opens the bottom player, and Use hands it on as each mode's caller expects: 0
     * to the video editor with the video, 1 to the cut screen, 3 and 5 back as the result, 4 to
     * the slideshow with the photos.
     */
    @Test
    public void eachModeHandsOnThePickedSong() throws Exception {
        File media = Device.makeSampleMedia(Files.createTempDirectory("media").toFile());
        // One Start is shared by all the modes below, each opening a new picker.
        Start start = new Start(media);
        File clip = new File(media, "Movies/clip.mp4");
        Video video = new Video(1, Uri.fromFile(clip), clip.getPath(), clip.getName(), 5000, 0);
        // A single photo is put in the list given to mode 4.
        ArrayList<Image> images = new ArrayList<>(List.of(new Image(1, new File(media, "DCIM/photo1.jpg").getPath())));

        // Mode 0 needs the video under "extra_video"; the editor must then get both the video and
        // the picked audio.
        Activity editor = pickAndUse(start, picker(0).putExtra("extra_video", video));
        assertTrue(editor instanceof EditVideoActivity);
        assertTrue(editor.getIntent().getParcelableExtra(EditVideoActivity.EXTRA_AUDIO) instanceof Audio);
        assertEquals(clip.getPath(), ((Video) editor.getIntent().getParcelableExtra(EditVideoActivity.EXTRA_VIDEO)).url);

        Activity cut = pickAndUse(start, picker(1));
        assertTrue(cut instanceof CutAudioActivity);
        // Either sample song is accepted, since row 0 may hold either one.
        assertTrue(List.of("song.mp3", "song2.m4a").contains(((Audio) cut.getIntent().getParcelableExtra("audio")).name));

        Activity slideshow = pickAndUse(start, picker(4).putExtra("extra_image", images));
        assertTrue(slideshow instanceof QuaveRioActivity);
        assertTrue(slideshow.getIntent().getParcelableExtra("audio") instanceof Audio);
        // The photos arrive as a serializable extra named "image"; the size check shows the one
        // photo came through.
        assertEquals(1, ((List<?>) slideshow.getIntent().getSerializableExtra("image")).size());

        // Modes 3 and 5 both return the song as the picker's result; they differ only in the extra
        // key.
        for (int mode : new int[] {3, 5}) {
            Activity picker = start.open(picker(mode));
            pick(start, picker, 0);
            start.click(R.id.btn_use);
            assertTrue(picker.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            assertTrue(shadowOf(picker).getResultIntent().getParcelableExtra(mode == 3 ? "EXTRA_ADD_AUDIO" : "audio") instanceof Audio);
        }
    }

    /**
     * With no network the catalogue server can't be reached (its address is set, nothing answers):
     * the online tab shows the app's no-internet view.
     */
    @Test
    public void withoutNetworkTheOnlineTabShowsNoInternet() throws Exception {
        File dir = Files.createTempDirectory("catalogue").toFile();
        // A catalogue server is started only to write its address into a remote config file, then
        // stopped at once, so the address is set but nothing answers there.
        CatalogueServer unreachable = CatalogueServer.start(dir);
        unreachable.writeRemoteConfig(new File(dir, "remote.properties"));
        unreachable.stop();
        try {
            // With null active network info, the connectivity manager reports no network.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            Start start = new Start(Files.createTempDirectory("media").toFile());
            View online = tab(start, start.open(picker(3)), 1);
            assertTrue(start.waitFor(() -> online.findViewById(R.id.layout_no_internet).isShown(), 10_000));
            // The song list stays empty while the no-internet view shows.
            assertEquals(0, ((RecyclerView) online.findViewById(R.id.rcv_list_music)).getChildCount());
        } finally {
            // The property is cleared in finally, so the config for the stopped server does not
            // reach later tests even when an assertion above fails.
            System.clearProperty("remote.config.file");
        }
    }

    /** With no catalogue address in the remote config, the online tab stops loading and shows its load error. */
    @Test
    public void withoutACatalogueAddressTheOnlineTabShowsTheLoadError() throws Exception {
        // Nothing here writes a remote config, so the online page has no catalogue address to load
        // from.
        Start start = new Start(Files.createTempDirectory("media").toFile());
        View online = tab(start, start.open(picker(3)), 1);
        assertTrue(start.waitFor(() -> online.findViewById(R.id.layout_loading_error).isShown(), 10_000));
    }

    /** The picker as the app's callers start it, in a mode. */
    static Intent picker(int mode) {
        // The mode travels in the "extra_select_for" extra.
        return new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivity.class).putExtra("extra_select_for", mode);
    }

    /** Opens the picker, taps the first device song and Use; returns the screen it hands on to. */
    private static Activity pickAndUse(Start start, Intent intent) {
        Activity picker = start.open(intent);
        pick(start, picker, 0);
        start.click(R.id.btn_use);
        return start.next(5_000);
    }

    /**
     * Waits until the row exists, notes which song it shows, taps it, then waits until Use is
     * visible and the bottom player shows that name.
     */
    private static void pick(Start start, Activity picker, int row) {
        RecyclerView list = picker.findViewById(R.id.rcv_list_music);
        assertTrue(start.waitFor(() -> list.getChildCount() > row, 5_000));
        // With only two sample songs, a row that does not show song.mp3 is song2.m4a, because rows
        // may come in either order.
        String name = texts(list.getChildAt(row)).contains("song.mp3") ? "song.mp3" : "song2.m4a";
        list.getChildAt(row).performClick();
        assertTrue(start.waitFor(() -> isShown(picker, R.id.btn_use) && texts(picker.findViewById(R.id.layout_bottom_player)).contains(name), 5_000));
    }

    /** The page of the picker's tabs at this position (0 my music, 1 online, 2 effects), shown. */
    static View tab(Start start, Activity picker, int position) {
        ((ViewPager2) picker.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // The pager's pages are child fragments of the fragment in fragmentContainer.
        Fragment tabs = ((FragmentActivity) picker).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which is the
        // position here. The page is made only after the pager turns to it, hence the wait.
        assertTrue(start.waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f" + position) != null, 5_000));
        return tabs.getChildFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /**
     * Returns false rather than throwing when the id is not in the screen's current layout.
     */
    static boolean isShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** The texts a view shows, in layout order. */
    public static List<String> texts(View view) {
        // Walks the tree depth first. Only TextViews that are shown and not empty count; for
        // example, a row with a title and a hidden subtitle gives just the title.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Each child's texts are appended in child order, so the result follows layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
