/*
 * Robolectric end-to-end test of the creation tab: it copies a sample video and song into the
 * export folders on emulated external storage, passes the first screens through the Start helper,
 * then checks the row actions against the platform services they reach: an activity launch, a
 * share chooser, a delete request and the default ringtone setting.
 */
package app.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;
import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Main's creation tab: the exported video listed from its folder, opened, shared and deleted; the exported audio listed and set as ringtone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class MyCreationsTest {

    /** The user taps a row's More button, then the popup's item. */
    private static void more(View row, int item) {
        // The popup is looked up as the application's latest popup window, so this must follow the
        // More click at once.
        row.findViewById(R.id.btn_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void creationsListShowsOpensSharesAndDeletesTheExports() throws Exception {
        File samples = Device.makeSampleMedia(Files.createTempDirectory("media").toFile());
        File storage = Environment.getExternalStorageDirectory();
        // The creation tab lists files from these folders, so the copies must sit exactly here
        // before launch.
        File exported = new File(storage, "Movies/AddMusicToVideo/Video cut/clip.mp4");
        exported.getParentFile().mkdirs();
        Files.copy(new File(samples, "Movies/clip.mp4").toPath(), exported.toPath());
        File song = new File(storage, "Music/AddMusicToVideo/Audio cut/song.mp3");
        song.getParentFile().mkdirs();
        Files.copy(new File(samples, "Music/song.mp3").toPath(), song.toPath());
        Start start = new Start(storage);
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        // Each start.next waits for the next activity; the one reached through Continue is the
        // main screen.
        Activity main = start.next(5_000);

        start.click(R.id.btn_creation);
        // Counts laid-out rows, so it waits until the single copied video is on screen.
        assertTrue(start.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_video);
            return list != null && list.getChildCount() == 1;
        }, 10_000));
        RecyclerView videos = main.findViewById(R.id.rv_video);
        start.screenshot("creations");
        videos.getChildAt(0).performClick();
        assertTrue(start.next(5_000) instanceof VideoExportedActivity);
        // Back returns to the main screen so its row can be used again.
        start.pressBack();

        more(videos.getChildAt(0), R.id.btn_share);
        start.idle();
        // The share goes out as a chooser; the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(main.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Opening the shared URI and comparing sizes shows the stream is the exported file, not
        // just any mp4.
        try (ParcelFileDescriptor shared = main.getContentResolver().openFileDescriptor(stream, "r")) {
            assertEquals(exported.length(), shared.getStatSize());
        }

        more(videos.getChildAt(0), R.id.btn_delete);
        start.idle();
        // Deletion goes through a system request; answering yes must name exactly the one exported
        // file.
        List<Uri> asked = Device.answerDeleteRequest(main, true);
        assertEquals(1, asked.size());
        assertTrue(start.waitFor(() -> videos.getAdapter().getItemCount() == 0, 10_000));
        assertFalse(exported.exists());

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(start.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_audios);
            return list != null && list.getChildCount() == 1;
        }, 10_000));
        // Setting the ringtone needs the write-settings permission, so it is granted before the
        // popup item is clicked.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        more(((RecyclerView) main.findViewById(R.id.rv_audios)).getChildAt(0), R.id.btn_set_as_ringtone);
        start.idle();
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE);
        // The default ringtone URI must resolve to a media row whose DATA column is the song's
        // path.
        try (Cursor row = main.getContentResolver().query(ringtone, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(song.getAbsolutePath(), row.getString(0));
        }
    }
}
