/*
 * Checks the video picker in three ways. Filtering by album in the spinner narrows the list, and
 * the picked clip is passed on to the music picker. The picker recovers when an album's only clip
 * is deleted through the media store. Merge mode caps the picks at ten and keeps them across
 * recreation and state restore. Each test makes its clips in a temporary folder that Start uses as
 * the media root, then walks from the launcher by clicks and waits.
 */
package com.norderel.addmusictovideo.feature.video_select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;
import com.norderel.addmusictovideo.testing.Clips;
import com.norderel.addmusictovideo.testing.Start;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.supereffect.musictovideo.videoeditor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import app.media.model.Album;
import app.media.model.Video;
import app.videoselect.AlbumAdapter;

/**
 * Home → add music to video → the Camera album of the spinner → its clip → the music picker; the
 * merge mode's selection limit. (Cut, merge and to-audio selections run in their own tests.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class SelectVideoTest {
    /**
     * Root for the clips and the media the app scans; removed after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void albumNarrowsTheListAndTheClipGoesToTheMusicPicker() throws Exception {
        Clips.make(tmp.getRoot(), "a", "320x240", 25, 2);
        File camera = new File(tmp.getRoot(), "DCIM/Camera/b.mp4");
        camera.getParentFile().mkdirs();
        // Clip b is moved under DCIM/Camera so it falls in a Camera album, while a stays in its
        // own folder.
        Files.move(Clips.make(tmp.getRoot(), "b", "320x240", 25, 3).toPath(), camera.toPath());
        Start start = new Start(tmp.getRoot());
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        start.next(5_000);
        start.click(R.id.btnAddMusicToVideo);
        SelectVideoActivity select = (SelectVideoActivity) start.next(5_000);
        RecyclerView videos = select.findViewById(R.id.rv_video);
        start.waitFor(() -> videos.getAdapter().getItemCount() == 2, 5_000);
        // The list loads asynchronously; the wait above does not fail by itself, so this assert
        // checks that both clips arrived.
        assertEquals(2, videos.getAdapter().getItemCount());

        PowerSpinnerView spinner = select.findViewById(R.id.power_spinner);
        AlbumAdapter albums = (AlbumAdapter) spinner.<Album>getSpinnerAdapter();
        // Three albums are listed for the two clips; Camera is found by name rather than assumed
        // at a fixed index.
        assertEquals(3, albums.getItemCount());
        int index = 0;
        while (!albums.albums.get(index).name.equals("Camera")) index++;
        spinner.selectItemByIndex(index);
        start.idle();
        assertEquals("Camera", ((TextView) select.findViewById(R.id.tv_folder_name)).getText().toString());
        // Only b, the Camera clip, is left.
        assertEquals(1, videos.getAdapter().getItemCount());

        start.waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null, 3_000);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        SelectMusicActivity music = (SelectMusicActivity) start.next(5_000);
        // The music picker must receive the Camera clip under the extra_video key, compared by its
        // absolute path.
        assertEquals(camera.getAbsolutePath(), ((Video) music.getIntent().getParcelableExtra("extra_video")).url);
    }

    /** An album picked before a folder went away; back in the app, another album still opens. */
    @Test
    public void albumPickedAfterAFolderWentAway() throws Exception {
        Clips.make(tmp.getRoot(), "a", "320x240", 25, 2);
        File camera = new File(tmp.getRoot(), "DCIM/Camera/b.mp4");
        camera.getParentFile().mkdirs();
        Files.move(Clips.make(tmp.getRoot(), "b", "320x240", 25, 3).toPath(), camera.toPath());
        Start start = new Start(tmp.getRoot());
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        start.next(5_000);
        start.click(R.id.btnAddMusicToVideo);
        SelectVideoActivity select = (SelectVideoActivity) start.next(5_000);
        PowerSpinnerView spinner = select.findViewById(R.id.power_spinner);
        AlbumAdapter albums = (AlbumAdapter) spinner.<Album>getSpinnerAdapter();
        // Waits for all three albums before picking the third one by index.
        start.waitFor(() -> albums.getItemCount() == 3, 5_000);
        spinner.selectItemByIndex(2);
        start.idle();

        // Deleted in another app, through the media store.
        assertEquals(1, select.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?", new String[] {camera.getAbsolutePath()}));
        // Leaving and coming back lets the screen reload; the album count must drop from 3 to 2
        // once the Camera clip is gone.
        start.leaveAndComeBack();
        start.waitFor(() -> albums.getItemCount() == 2, 5_000);
        assertEquals(2, albums.getItemCount());
        spinner.selectItemByIndex(0);
        start.idle();
        // Picking the first remaining album must set the folder label to its name.
        assertEquals(albums.albums.get(0).name, ((TextView) select.findViewById(R.id.tv_folder_name)).getText().toString());
    }

    /** Merge mode takes 10 of 11 clips, then offers VIP; its button opens the VIP screen. */
    @Test
    public void mergeStopsAtTenClipsAndOffersVip() {
        Start start = openMerge(11);
        SelectVideoActivity select = (SelectVideoActivity) start.current();
        RecyclerView videos = select.findViewById(R.id.rv_video);
        for (int i = 0; i < 11; i++) {
            int position = i;
            // Scrolling lets rows beyond the first screen be bound; all eleven clips are tapped,
            // one more than the cap.
            videos.scrollToPosition(position);
            start.waitFor(() -> videos.findViewHolderForAdapterPosition(position) != null, 5_000);
            videos.findViewHolderForAdapterPosition(position).itemView.performClick();
            start.idle();
        }
        // The eleventh tap is refused, so ten remain picked.
        assertEquals(10, select.getViewModel().selectedVideos.size());
        assertTrue(select.findViewById(R.id.btn_join_vip).isShown());
        // btn_join_vip opens an offer whose ln_become_vip leads to the VIP screen.
        start.click(R.id.btn_join_vip);
        start.click(R.id.ln_become_vip);
        assertTrue(start.next(5_000) instanceof VIPActivity);
    }

    /** Merge mode: the picked clips stay picked when the screen turns and after the app is killed. */
    @Test
    public void mergeSelectionOutlivesRotationAndProcessDeath() {
        Start start = openMerge(3);
        SelectVideoActivity select = (SelectVideoActivity) start.current();
        RecyclerView videos = select.findViewById(R.id.rv_video);
        for (int i = 0; i < 2; i++) {
            int position = i;
            start.waitFor(() -> videos.findViewHolderForAdapterPosition(position) != null, 5_000);
            videos.findViewHolderForAdapterPosition(position).itemView.performClick();
            start.idle();
        }
        assertEquals(2, select.getViewModel().selectedVideos.size());

        // recreate stands in for the configuration change of a rotation; the picks must survive in
        // the view model.
        select.recreate();
        start.idle();
        SelectVideoActivity turned = (SelectVideoActivity) start.current();
        assertEquals(2, turned.getViewModel().selectedVideos.size());

        // Saving state and building a fresh activity from that bundle and the same intent
        // simulates process death, where no view model survives, so the picks must come back from
        // the saved state.
        Bundle state = new Bundle();
        turned.onSaveInstanceState(state);
        SelectVideoActivity restored = Robolectric.buildActivity(SelectVideoActivity.class, turned.getIntent()).setup(state).get();
        assertEquals(2, restored.getViewModel().selectedVideos.size());
    }

    /** Makes the clips, then goes from the launcher to the merge picker, the fifth tool. */
    private Start openMerge(int clips) {
        // Makes n identical 1 s clips at 160x120, named c0 upward.
        for (int i = 0; i < clips; i++) Clips.make(tmp.getRoot(), "c" + i, "160x120", 25, 1);
        Start start = new Start(tmp.getRoot());
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView tiles = start.next(5_000).findViewById(R.id.rcv_feature);
        start.click(R.id.iv_next);
        start.waitFor(() -> tiles.findViewHolderForAdapterPosition(4) != null, 3_000);
        tiles.findViewHolderForAdapterPosition(4).itemView.performClick();
        start.next(5_000);
        return start;
    }
}
