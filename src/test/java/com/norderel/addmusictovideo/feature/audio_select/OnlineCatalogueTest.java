package com.norderel.addmusictovideo.feature.audio_select;

import static com.norderel.addmusictovideo.feature.audio_select.DeviceMusicTest.picker;
import static com.norderel.addmusictovideo.feature.audio_select.DeviceMusicTest.tab;
import static com.norderel.addmusictovideo.feature.audio_select.DeviceMusicTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.feature.audio_select.service.DownLoadFileService;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;
import com.norderel.addmusictovideo.testing.Clips;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import app.media.StoragePaths;
import app.media.model.Audio;
import app.media.model.OnlineSong;
import app.music.adapter.OnlineSongAdapter;
import app.ui.BottomPlayAudioFragment;
import catalogue.CatalogueServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The picker's online tab over the catalogue server stand-in (build/sample-catalogue.sh). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class OnlineCatalogueTest {
    static File catalogue;
    static CatalogueServer server;

    @BeforeClass
    public static void serve() throws Exception {
        catalogue = Files.createTempDirectory("catalogue").toFile();
        assertEquals(0, new ProcessBuilder("bash", "build/sample-catalogue.sh", catalogue.getPath()).inheritIO().start().waitFor());
        server = CatalogueServer.start(catalogue);
        server.writeRemoteConfig(new File(catalogue, "remote.properties"));
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty("remote.config.file");
    }

    /** The online tab lists the server's music under its tag, the effects tab its sound effects; Room holds the catalogue. */
    @Test
    public void catalogueListedFromTheServerAndCachedInRoom() throws Exception {
        Start start = new Start(Files.createTempDirectory("media").toFile());
        Activity picker = start.open(picker(3));
        RecyclerView songs = onlineSongs(start, picker);
        assertEquals(List.of("Sunny Day", "Night Drive"), titles(songs));
        View tags = ((View) songs.getParent()).findViewById(R.id.rv_tags);
        assertTrue(start.waitFor(() -> texts(tags).equals(List.of("Pop")), 5_000));
        View effects = tab(start, picker, 2);
        RecyclerView sounds = effects.findViewById(R.id.rcv_list_music);
        assertTrue(start.waitFor(() -> sounds.getAdapter() != null && sounds.getAdapter().getItemCount() == 2, 5_000));
        assertTrue(start.waitFor(() -> texts(effects.findViewById(R.id.rv_tags)).equals(List.of("Sounds")), 5_000));
        assertTrue(start.waitFor(() -> cached("select title from OnlineSong order by id").size() == 4, 10_000));
        assertEquals(List.of("Sunny Day", "Night Drive", "Door Bell", "Thunder"), cached("select title from OnlineSong order by id"));
        assertEquals(List.of("Pop", "Sounds"), cached("select title from Tag order by id"));
    }

    /**
     * Download of a free song: the download service writes it into the downloaded-music folder,
     * the row drops its download button, and the open tab's groups are redrawn with a Downloaded
     * group that lists it. A group page closes back to the tabs by phone Back or its back arrow.
     */
    @Test
    public void downloadLandsInTheDownloadsFolderAndIsListed() throws Exception {
        Start start = new Start(Files.createTempDirectory("media").toFile());
        Activity picker = start.open(picker(3));
        RecyclerView songs = onlineSongs(start, picker);
        download(start, row(start, songs, "Sunny Day"));
        assertEquals(2, ((OnlineSongAdapter) songs.getAdapter()).songs.get(0).status);
        assertFalse(row(start, songs, "Sunny Day").findViewById(R.id.btn_download).isShown());
        File file = new File(StoragePaths.getDownloadedMusicDir(), "Sunny Day.mp3");
        assertEquals(new File(catalogue, "songs/sunny_day.mp3").length(), file.length());
        assertEquals(6.0, Clips.duration(file), 0.2);

        RecyclerView groups = ((View) songs.getParent()).findViewById(R.id.rv_tags);
        assertTrue(start.waitFor(() -> texts(groups).equals(List.of(picker.getString(R.string.downloaded), "Pop")), 5_000));
        groups.getChildAt(1).performClick();
        start.idle();
        assertEquals("Pop", ((TextView) picker.findViewById(R.id.tv_tag)).getText().toString());
        start.pressBack();
        FragmentManager fragments = ((FragmentActivity) picker).getSupportFragmentManager();
        assertNull(fragments.findFragmentByTag("GroupSongFragment"));
        groups.getChildAt(0).performClick();
        start.idle();
        RecyclerView downloaded = picker.findViewById(R.id.rcv_online_music);
        assertTrue(start.waitFor(() -> texts(downloaded).contains("Sunny Day.mp3"), 5_000));
        fragments.findFragmentByTag("GroupSongFragment").requireView().findViewById(R.id.btn_back).performClick();
        start.idle();
        assertFalse(picker.isFinishing());
        assertNull(fragments.findFragmentByTag("GroupSongFragment"));
    }

    /** A song served with no length (chunked) still downloads to the end and the service stops. */
    @Test
    public void downloadOfASongServedWithoutALengthEnds() throws Exception {
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        chunked.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = Files.readAllBytes(new File(catalogue, path.substring(path.indexOf("/storage/") + 9)).toPath());
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        chunked.start();
        Start start = new Start(Files.createTempDirectory("media").toFile());
        RecyclerView songs = onlineSongs(start, start.open(picker(3)));
        System.setProperty("http.proxyPort", String.valueOf(chunked.getAddress().getPort()));
        try {
            download(start, row(start, songs, "Sunny Day"));
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            chunked.stop(0);
        }
        assertEquals(new File(catalogue, "songs/sunny_day.mp3").length(),
                new File(StoragePaths.getDownloadedMusicDir(), "Sunny Day.mp3").length());
    }

    /** A catalogue song not downloaded plays from its URL in the bottom player, with its title and length. */
    @Test
    public void songNotDownloadedIsPreviewedFromItsUrl() throws Exception {
        Start start = new Start(Files.createTempDirectory("media").toFile());
        Activity picker = start.open(picker(3));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media-server.example/storage/songs/night_drive.mp3"),
                new ShadowMediaPlayer.MediaInfo(5_000, 0));
        row(start, onlineSongs(start, picker), "Night Drive").performClick();
        View player = picker.findViewById(R.id.layout_bottom_player);
        assertTrue(start.waitFor(() -> texts(player).containsAll(List.of("Night Drive", "00:05", "Download")), 5_000));
        Fragment bottom = ((FragmentActivity) picker).getSupportFragmentManager().findFragmentById(R.id.layout_bottom_player);
        assertTrue(start.waitFor(() -> ((BottomPlayAudioFragment) bottom).myPlayer.isPlaying(), 5_000));
    }

    /**
     * The Downloaded groups of the online and effects tabs list what was downloaded into each
     * folder; a file tapped plays in the bottom player, and Use hands it back as mode 3 asks.
     * The effect is downloaded in a second picker: a tab first opened after a download ended
     * selects that finished song again, which turns the pager back to the song's tab.
     */
    @Test(timeout = 180_000)
    public void downloadedGroupsListMusicAndEffectsAndUseHandsThemOn() throws Exception {
        Start start = new Start(Files.createTempDirectory("media").toFile());
        download(start, row(start, onlineSongs(start, start.open(picker(3))), "Sunny Day"));
        RecyclerView effects = tab(start, start.open(picker(3)), 2).findViewById(R.id.rcv_list_music);
        assertTrue(start.waitFor(() -> texts(effects).contains("Door Bell"), 10_000));
        download(start, effects.getChildAt(texts(effects).indexOf("Door Bell")));

        Audio music = useDownloaded(start, 1, R.id.rcv_online_music, "Sunny Day.mp3");
        assertEquals(new File(StoragePaths.getDownloadedMusicDir(), "Sunny Day.mp3").getPath(), music.url);
        Audio effect = useDownloaded(start, 2, R.id.rcv_list_music, "Door Bell.mp3");
        assertEquals(new File(StoragePaths.getDownloadedEffectDir(), "Door Bell.mp3").getPath(), effect.url);
    }

    /**
     * A VIP song is locked for an unpaid user: its download opens the unlock dialog, and the
     * rewarded ad (no fill) ends in the app's ad-failed message and unlocks nothing.
     */
    @Test
    public void vipSongStaysLockedForAnUnpaidUser() throws Exception {
        Start start = new Start(Files.createTempDirectory("media").toFile());
        Activity picker = start.open(picker(3));
        openUnlockDialog(start, picker);
        start.click(R.id.btn_watch_ad);
        assertTrue(start.waitFor(() -> picker.getString(R.string.ad_failed_load).equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertFalse(new File(StoragePaths.getDownloadedMusicDir(), "Night Drive.mp3").exists());
    }

    /** The unlock dialog's "become VIP" opens the paywall. */
    @Test
    public void vipSongUnlockDialogOpensThePaywall() throws Exception {
        Start start = new Start(Files.createTempDirectory("media").toFile());
        openUnlockDialog(start, start.open(picker(3)));
        start.click(R.id.btn_become_vip);
        assertTrue(start.next(5_000) instanceof VIPActivity);
    }

    /** With no network, a download opens the app's no-internet dialog and starts nothing. */
    @Test
    public void withoutNetworkADownloadShowsNoInternet() throws Exception {
        Start start = new Start(Files.createTempDirectory("media").toFile());
        Activity picker = start.open(picker(3));
        View row = row(start, onlineSongs(start, picker), "Sunny Day");
        shadowOf(picker.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row.findViewById(R.id.btn_download).performClick();
        start.idle();
        assertNotNull(((FragmentActivity) picker).getSupportFragmentManager().findFragmentByTag("NotInternetConnectionDialog"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /**
     * Taps the row's download button and runs the download service it starts, to the end: until
     * the service stops itself, then the picker takes in what it posted (the finished song is
     * selected again, and the pager turns to that song's tab).
     */
    private static void download(Start start, View row) {
        row.findViewById(R.id.btn_download).performClick();
        start.idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadFileService.class.getName(), service.getComponent().getClassName());
        DownLoadFileService downloads = Robolectric.buildService(DownLoadFileService.class, service).create().startCommand(0, 1).get();
        assertTrue(start.waitFor(() -> shadowOf(downloads).isStoppedBySelf(), 10_000));
        start.idle();
        assertTrue(start.waitFor(() -> !row.findViewById(R.id.btn_download).isShown(), 10_000));
    }

    /**
     * Opens a new picker (mode 3), the Downloaded group of a tab (1 online, 2 effects), checks it
     * lists only this file, taps it and Use; returns the audio handed back.
     */
    private static Audio useDownloaded(Start start, int position, int listId, String name) {
        Activity picker = start.open(picker(3));
        View page = tab(start, picker, position);
        RecyclerView groups = page.findViewById(R.id.rv_tags);
        assertTrue(start.waitFor(() -> texts(groups).contains(picker.getString(R.string.downloaded)), 5_000));
        groups.getChildAt(0).performClick();
        start.idle();
        RecyclerView files = ((FragmentActivity) picker).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer).requireView().findViewById(listId);
        assertTrue(start.waitFor(() -> texts(files).contains(name), 5_000));
        assertEquals(1, files.getAdapter().getItemCount());
        files.getChildAt(0).performClick();
        assertTrue(start.waitFor(() -> DeviceMusicTest.isShown(picker, R.id.btn_use)
                && texts(picker.findViewById(R.id.layout_bottom_player)).contains(name), 5_000));
        start.click(R.id.btn_use);
        assertTrue(start.waitFor(picker::isFinishing, 5_000));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent().getParcelableExtra("EXTRA_ADD_AUDIO");
    }

    /** Taps the download button of the VIP song Night Drive: the unlock dialog opens. */
    private static void openUnlockDialog(Start start, Activity picker) {
        View row = row(start, onlineSongs(start, picker), "Night Drive");
        assertTrue(row.findViewById(R.id.iv_vip).isShown());
        row.findViewById(R.id.btn_download).performClick();
        start.idle();
        assertNotNull(((FragmentActivity) picker).getSupportFragmentManager().findFragmentByTag("UnlockVipMusicDialog"));
    }

    /** The online tab's song list, once the catalogue shows in it. */
    private static RecyclerView onlineSongs(Start start, Activity picker) {
        RecyclerView songs = tab(start, picker, 1).findViewById(R.id.rcv_list_music);
        assertTrue(start.waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() > 0, 10_000));
        return songs;
    }

    private static List<String> titles(RecyclerView songs) {
        List<String> out = new ArrayList<>();
        for (OnlineSong song : ((OnlineSongAdapter) songs.getAdapter()).songs) out.add(song.title);
        return out;
    }

    /** The song's row, scrolled into view. */
    private static View row(Start start, RecyclerView songs, String title) {
        int position = titles(songs).indexOf(title);
        songs.scrollToPosition(position);
        assertTrue(start.waitFor(() -> songs.findViewHolderForAdapterPosition(position) != null
                && texts(songs.findViewHolderForAdapterPosition(position).itemView).contains(title), 10_000));
        return songs.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first column of a query on the app's Room database (offline_detail_database). */
    private static List<String> cached(String sql) {
        File path = RuntimeEnvironment.getApplication().getDatabasePath("offline_detail_database");
        List<String> out = new ArrayList<>();
        if (!path.exists()) return out;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        } catch (SQLiteException notYetMade) {
            // Room has not made its tables yet
        }
        return out;
    }
}
