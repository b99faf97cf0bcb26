/*
 * Drives the app under Robolectric the way a user would, from launch through picking three photos
 * and a song to the preview, its tools and the export screen, then checks the exported MP4 by
 * reading it back with ffprobe and with frames and audio that ffmpeg pulls out of it. Nearly every
 * test starts with openPreview, which sets the shared start field that all the tapping and waiting
 * helpers use. Rendering and export run in services the app starts, so services() must be called
 * inside each wait to run them. rendered() relies on the static EditorState.ready flag, which the
 * @Before method resets.
 */
package com.norderel.addmusictovideo.feature.image_to_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.confirmdialog.ErrorDialog;

import app.media.EditorState;

import sticker.BitmapSticker;
import sticker.TextSticker;

import com.android.providers.media.MediaProvider;
import com.norderel.addmusictovideo.feature.image_to_video.duration.DurationCustomSeekbar;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;
import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Photos to video: Home's photo button → three photos → a song → the preview and its tools → the
 * quality dialog → the export screen, which makes an MP4 (read back by ffprobe).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class PhotosToVideoTest {
    /**
     * Holds each test's sample media and the frames and audio pulled out of its videos; JUnit
     * creates and deletes it around every test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by openPreview, so every helper that taps, waits or exports needs openPreview to have
     * run first; the parcel test never touches it.
     */
    private Start start;
    /**
     * Null until services() sees the first started intent, then reused for every later intent of
     * the same test.
     */
    private ServiceController<PrepareVideoService> service;

    /** EditorState is static and outlives a test: the preview's first render must be its own. */
    @Before
    public void freshEditor() {
        // rendered() waits for this flag to go false and then true, so a true value left by an
        // earlier test would make it pass before this preview has rendered.
        EditorState.ready = false;
    }

    @Test
    public void threePhotosAndASong_exportToMp4() throws Exception {
        QuaveRioActivity preview = openPreview();
        // The preview's total length in milliseconds; for example 8000 ms becomes 8.0 s, and the
        // export must then probe at 7.7 to 8.3 s.
        int chosenMs = preview.getViewModel().totalTime.getValue();
        JSONObject probe = export(preview);
        assertEquals(chosenMs / 1000.0, probe.getJSONObject("format").getDouble("duration"), 0.3);
        // The SD button (btn_480) used by export(preview) must give a video 480 pixels high.
        assertEquals(480, MediaProvider.stream(probe, "video").getInt("height"));
        assertNotNull(MediaProvider.stream(probe, "audio"));

        // Home, then My creations: the published video is listed.
        start.click(R.id.btn_home);
        // The activity that comes up after Home is tapped; its My creations list is read below.
        Activity main = start.next(5_000);
        start.click(R.id.btn_creation);
        // Exactly one row: the video this test has just exported.
        assertTrue(start.waitFor(() -> main.findViewById(R.id.rv_video) != null
                && ((RecyclerView) main.findViewById(R.id.rv_video)).getChildCount() == 1, 10_000));
    }

    @Test
    public void durationTool_customLength_setsTheVideoLength() throws Exception {
        QuaveRioActivity preview = openPreview();
        // Index 3 is the tool whose dialog is tagged DurationFragment.
        openTool(preview, 3);
        DialogFragment duration = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("DurationFragment");
        CheckBox useSong = duration.requireDialog().findViewById(R.id.cb_use_song_duration);
        // The custom length only counts when the song-length box is off, so the box is clicked
        // only if it is checked and ends up unchecked either way.
        if (useSong.isChecked()) useSong.performClick();
        duration.requireDialog().findViewById(R.id.btn_custom).performClick();
        start.idle();
        ((EditText) start.view(R.id.edt_custom_value)).setText("12");
        start.click(R.id.btn_custom_ok);
        // OK applies the length and starts a new render, which rendered() waits for.
        duration.requireDialog().findViewById(R.id.btn_ok).performClick();
        start.idle();
        rendered();
        JSONObject probe = export(preview);
        assertEquals(12.0, probe.getJSONObject("format").getDouble("duration"), 0.3);
        assertNotNull(MediaProvider.stream(probe, "audio"));
    }

    @Test
    public void durationTool_cancelledDrag_leavesOkEnabled() throws Exception {
        QuaveRioActivity preview = openPreview();
        openTool(preview, 3);
        DialogFragment duration = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("DurationFragment");
        DurationCustomSeekbar bar = duration.requireDialog().findViewById(R.id.sb_duration);
        // Touching the centre of the thumb makes the down event start a drag.
        float x = bar.thumbRect.centerX(), y = bar.thumbRect.centerY();
        // the drag is taken away (ACTION_CANCEL) instead of ending with a lift
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        start.idle();
        // While the drag is in progress OK is disabled.
        assertFalse(duration.requireDialog().findViewById(R.id.btn_ok).isEnabled());
        // A cancel at the same point must end the drag just as a lift would and enable OK again.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, x, y, 0));
        start.idle();
        assertTrue(duration.requireDialog().findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void canvasTool_squareRatio_makesASquareVideo_keptAfterTheTimeTool() throws Exception {
        QuaveRioActivity preview = openPreview();
        // Index 1 is the canvas tool, whose ratio list is rv_ratio; the third ratio is the one
        // that must give equal width and height.
        openTool(preview, 1);
        RecyclerView ratios = toolView(preview, R.id.rv_ratio);
        tapRow(ratios, 2);
        toolView(preview, R.id.btn_ok).performClick();
        rendered();
        // Opening the duration tool and pressing OK with no change re-renders the video, which
        // must keep the square ratio.
        openTool(preview, 3);
        ((DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("DurationFragment")).requireDialog().findViewById(R.id.btn_ok).performClick();
        start.idle();
        // the sheet closed: the tool bar and Export are back
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rv_tools).getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btn_export).getVisibility());
        rendered();
        JSONObject video = MediaProvider.stream(export(preview), "video");
        assertEquals(video.getInt("width"), video.getInt("height"));
    }

    @Test
    public void canvasTool_close_goesBackToTheToolsWithTheAppliedRatio() throws Exception {
        QuaveRioActivity preview = openPreview();
        // The ratio in force before the canvas tool opens.
        int applied = preview.getViewModel().canvasType;
        openTool(preview, 1);
        tapRow(toolView(preview, R.id.rv_ratio), 2);
        // Tapping a ratio already changes the view model, so the preview shows it before OK.
        assertNotEquals(applied, preview.getViewModel().canvasType);
        toolView(preview, R.id.btn_close).performClick();
        start.idle();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rv_tools).getVisibility());
        // Close must put back the ratio that was in force when the tool opened.
        assertEquals(applied, preview.getViewModel().canvasType);
    }

    @Test
    public void stickerTool_stickerIsDrawnOnTheVideo() throws Exception {
        QuaveRioActivity preview = openPreview();
        // Index 6 is the sticker tool; its list fills in after the tool opens, hence the wait.
        openTool(preview, 6);
        RecyclerView stickers = toolView(preview, R.id.rv_sticker);
        assertTrue(start.waitFor(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() > 0, 10_000));
        tapRow(stickers, 0);
        assertTrue(start.waitFor(() -> preview.getViewModel().floatingItems.getValue() != null
                && preview.getViewModel().floatingItems.getValue().size() == 1, 10_000));
        // the user makes it a quarter of the preview's width, at its top left
        BitmapSticker sticker = (BitmapSticker) preview.getViewModel().floatingItems.getValue().get(0);
        // Scale that makes the sticker a quarter of the preview's width: for example a 1080 px
        // wide preview and a 540 px sticker give 1080 / 4 / 540 = 0.5.
        float scale = preview.findViewById(R.id.layout_preview).getWidth() / 4f / sticker.getWidth();
        // setScale replaces the whole matrix, so any offset is dropped and the sticker sits at the
        // top left.
        sticker.matrix.setScale(scale, scale);
        toolView(preview, R.id.btn_ok).performClick();
        QuaveRioExportActivity export = exportScreen(preview, R.id.btn_480);
        File video = export.getViewModel().exportedFileLive.getValue();
        // The overlay image the export wrote for the first ratio; its opaque pixels mark where the
        // sticker is drawn.
        Bitmap layer = BitmapFactory.decodeFile(export.getViewModel().dataPreview.ratios.get(0).url);
        File frame = tmp.newFile("frame.png");
        // Seeks to 1 s and writes that single frame as a PNG.
        Device.run("ffmpeg", "-v", "error", "-y", "-ss", "1", "-i", video.getPath(), "-frames:v", "1", frame.getPath());
        Bitmap shot = BitmapFactory.decodeFile(frame.getPath());
        long red = 0, green = 0, n = 0;
        int right = 0;
        for (int y = 0; y < layer.getHeight(); y++) {
            for (int x = 0; x < layer.getWidth(); x++) {
                // Only pixels the overlay covers fully are compared with the frame, read at the
                // same coordinates.
                if (Color.alpha(layer.getPixel(x, y)) < 255) continue;
                red += Color.red(shot.getPixel(x, y));
                green += Color.green(shot.getPixel(x, y));
                n++;
                // One past the rightmost covered column, which is the sticker's width, since it
                // starts at the left edge.
                right = Math.max(right, x + 1);
            }
        }
        // More than 100 covered pixels, so the averages below mean something.
        assertTrue(n > 100);
        // a quarter of the preview's width is a quarter of the video's width
        assertEquals(shot.getWidth() / 4.0, right, shot.getWidth() / 50.0);
        // the sticker (a magenta square) covers the photos where the layer is opaque
        assertTrue(red / n > 200 && green / n < 60);
    }

    @Test
    public void sticker_restoredFromAParcel_isDrawn() {
        // An 8 x 8 bitmap filled with magenta.
        Bitmap square = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.MAGENTA);
        BitmapSticker sticker = new BitmapSticker(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), square), "magenta", 0, false);
        Parcel parcel = Parcel.obtain();
        sticker.writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the start of what was written.
        parcel.setDataPosition(0);
        Bitmap shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The restored sticker is drawn on a fresh 8 x 8 bitmap through a canvas with no
        // transform.
        BitmapSticker.CREATOR.createFromParcel(parcel).draw(new Canvas(shot));
        // The centre pixel must be magenta, so the restored sticker drew its image.
        assertEquals(Color.MAGENTA, shot.getPixel(4, 4));
    }

    @Test
    public void transitionTool_tabButtonMarksItsTab() throws Exception {
        QuaveRioActivity preview = openPreview();
        // Index 0 is the tool with the btn_3d and btn_basic tabs; the test switches to 3D and
        // back.
        openTool(preview, 0);
        toolView(preview, R.id.btn_3d).performClick();
        start.idle();
        toolView(preview, R.id.btn_basic).performClick();
        start.idle();
        assertTrue(toolView(preview, R.id.btn_basic).isSelected());
        assertFalse(toolView(preview, R.id.btn_3d).isSelected());
    }

    @Test
    public void qualityDialog_unpaidUser_hdAndFullHdOpenTheVipScreen() throws Exception {
        openPreview();
        // Both HD (720) and Full HD (1080) are tried, each starting from the preview.
        for (int quality : new int[] {R.id.btn_720, R.id.btn_1080}) {
            start.click(R.id.btn_export);
            start.click(quality);
            assertTrue(start.next(5_000) instanceof VIPActivity);
            // Closing the VIP screen must return to the preview so the next quality can be tried
            // from it.
            start.current().finish();
            assertTrue(start.next(5_000) instanceof QuaveRioActivity);
        }
    }

    @Test
    public void exportFails_showsTheErrorDialog() throws Exception {
        QuaveRioActivity preview = openPreview();
        // Deleting the song file makes the export fail.
        assertTrue(new File(preview.getViewModel().audio.url).delete());
        start.click(R.id.btn_export);
        start.click(R.id.btn_480);
        QuaveRioExportActivity export = (QuaveRioExportActivity) start.next(10_000);
        // Runs the app's services while waiting up to 120 s for the error dialog.
        assertTrue(start.waitFor(() -> services()
                && export.getSupportFragmentManager().findFragmentByTag("ErrorDialog") instanceof ErrorDialog, 120_000));
        // A failed export publishes no file.
        assertNull(export.getViewModel().exportedFileLive.getValue());
    }

    @Test(timeout = 300_000)
    public void changePhotosTool_removedPhotoLeavesTheVideo() throws Exception {
        QuaveRioActivity preview = openPreview();
        // Paths of the first and second photos, read before the first is removed.
        File removed = new File(preview.getViewModel().images.get(0).url);
        File next = new File(preview.getViewModel().images.get(1).url);
        openTool(preview, 2);
        RecyclerView photos = toolView(preview, R.id.rvImage);
        assertTrue(start.waitFor(() -> photos.getChildCount() > 0, 10_000));
        // Removes the photo shown first in the tool's list.
        photos.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        start.idle();
        // fr_done applies the new photo list and starts a new render.
        toolView(preview, R.id.fr_done).performClick();
        start.idle();
        rendered();
        File video = export(preview, R.id.btn_480);
        File frame = tmp.newFile("first.png");
        Device.run("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-frames:v", "1", frame.getPath());
        Bitmap shown = BitmapFactory.decodeFile(frame.getPath());
        // A lower likeness value means closer; the first frame must be less than half as far from
        // the now-first photo as from the removed one.
        int toRemoved = likeness(shown, removed), toNext = likeness(shown, next);
        // the video opens on the photo that now comes first, not on the one taken out
        assertTrue(toNext * 2 < toRemoved);
    }

    @Test(timeout = 300_000)
    public void musicTool_pickedSongReplacesTheSong() throws Exception {
        QuaveRioActivity preview = openPreview();
        // Index 4 is the music tool; ln_cut opens the song picker as the next activity.
        openTool(preview, 4);
        toolView(preview, R.id.ln_cut).performClick();
        start.idle();
        Activity picker = start.next(5_000);
        assertTrue(start.waitFor(() -> tappable(picker.getWindow().getDecorView(), "song2.m4a") != null, 10_000));
        tappable(picker.getWindow().getDecorView(), "song2.m4a").performClick();
        start.idle();
        // btn_use takes the picked song back to the preview, as the next assertion checks.
        start.click(R.id.btn_use);
        assertTrue(start.next(10_000) instanceof QuaveRioActivity);
        toolView(preview, R.id.fr_done).performClick();
        start.idle();
        rendered();
        File video = export(preview, R.id.btn_480);
        // song2 is a 6 s tone of 550 Hz; the first song an 8 s tone of 330 Hz
        assertEquals(6.0, MediaProvider.probe(video).getJSONObject("format").getDouble("duration"), 0.3);
        File pcm = tmp.newFile("audio.raw");
        // Writes the audio track as mono 8 kHz raw signed 16-bit little-endian samples.
        Device.run("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-map", "0:a", "-ac", "1", "-ar", "8000", "-f", "s16le", pcm.getPath());
        byte[] raw = java.nio.file.Files.readAllBytes(pcm.toPath());
        int crossings = 0;
        // Each step pairs the previous sample (bytes i-2, i-1) with the current one (bytes i,
        // i+1); the low byte is masked and the high byte keeps the sign.
        for (int i = 2; i + 1 < raw.length; i += 2) {
            short previous = (short) ((raw[i - 1] << 8) | (raw[i - 2] & 0xff)), sample = (short) ((raw[i + 1] << 8) | (raw[i] & 0xff));
            // A change of sign between neighbours counts as one zero crossing.
            if ((previous < 0) != (sample < 0)) crossings++;
        }
        // A tone crosses zero twice per cycle, and the length in seconds is bytes / 2 / 8000: for
        // example 96000 bytes are 6 s, and 6600 crossings give 6600 / 2 / 6 = 550 Hz.
        double hz = crossings / 2.0 / (raw.length / 2 / 8000.0);
        assertEquals(550, hz, 40);
    }

    @Test(timeout = 300_000)
    public void textTool_textIsDrawnOnTheVideo() throws Exception {
        QuaveRioActivity preview = openPreview();
        // Opens the text tool with HELLO typed in.
        DialogFragment sheet = openTextSheet(preview);
        start.idle();
        // the text shows for about the first 4 s of the 8 s video
        sheet.requireDialog().findViewById(R.id.iv_edit_time).performClick();
        start.idle();
        // Each tap of btn_reduce_right pulls the end of the text's time earlier.
        for (int i = 0; i < 40; i++) sheet.requireDialog().findViewById(R.id.btn_reduce_right).performClick();
        start.idle();
        sheet.requireDialog().findViewById(R.id.fr_done).performClick();
        start.idle();
        // Closes the text tool so the preview shows its tool bar and Export again.
        toolView(preview, R.id.fr_done).performClick();
        start.idle();
        QuaveRioExportActivity export = exportScreen(preview, R.id.btn_480);
        File video = export.getViewModel().exportedFileLive.getValue();
        Bitmap layer = BitmapFactory.decodeFile(export.getViewModel().dataPreview.ratios.get(0).url);
        // At 1 s the text should be shown and at 6 s gone, so the frame must be close to the text
        // layer at 1 s and far from it at 6 s.
        int shown = textDiff(layer, frameAt(video, 1)), gone = textDiff(layer, frameAt(video, 6));
        assertTrue(shown < 40);
        assertTrue(gone > 100);
    }

    @Test
    public void textTool_removingTheLastTextEmptiesTheList() throws Exception {
        QuaveRioActivity preview = openPreview();
        DialogFragment sheet = openTextSheet(preview);
        // Done adds the typed text as one row in the text tool's list.
        sheet.requireDialog().findViewById(R.id.fr_done).performClick();
        start.idle();
        RecyclerView texts = toolView(preview, R.id.rv_text);
        assertTrue(start.waitFor(() -> texts.getChildCount() == 1, 5_000));
        texts.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        start.idle();
        // The adapter is checked, not only the visible rows, so the item is really removed.
        assertEquals(0, texts.getAdapter().getItemCount());
    }

    @Test
    public void textTool_pickedBackgroundColourIsDrawnBehindTheText() throws Exception {
        QuaveRioActivity preview = openPreview();
        DialogFragment sheet = openTextSheet(preview);
        // iv_edit_color opens the colour page, whose background list fills in after it opens.
        sheet.requireDialog().findViewById(R.id.iv_edit_color).performClick();
        start.idle();
        RecyclerView colours = sheet.requireDialog().findViewById(R.id.rvBackgroundColor);
        assertTrue(start.waitFor(() -> colours.getChildCount() > 2, 5_000));
        // the third colour, red
        colours.getChildAt(2).performClick();
        start.idle();
        sheet.requireDialog().findViewById(R.id.fr_done).performClick();
        start.idle();
        // The first subtitle is the text just added.
        TextSticker text = preview.getViewModel().subtitles().get(0);
        // With the matrix reset, the text draws at the origin without scaling, so a bitmap of its
        // own size holds all of it.
        text.matrix.reset();
        Bitmap shot = Bitmap.createBitmap(text.width, text.height, Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(shot));
        // Pixel (1, 1) is at the corner, where the background shows rather than a letter.
        assertEquals(Color.RED, shot.getPixel(1, 1));
    }

    /** Taps the tool at this place of the preview's tool bar. */
    private void openTool(QuaveRioActivity preview, int index) {
        // getChildAt counts only the rows laid out, so the tool at that index must be on the
        // screen.
        RecyclerView tools = preview.findViewById(R.id.rv_tools);
        tools.getChildAt(index).performClick();
        start.idle();
    }

    /** Opens the text tool and types HELLO in its sheet. */
    private DialogFragment openTextSheet(QuaveRioActivity preview) {
        openTool(preview, 5);
        // The text tool's sheet is the fragment tagged PagerTextBottomDialogFragment.
        DialogFragment sheet = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("PagerTextBottomDialogFragment");
        ((EditText) sheet.requireDialog().findViewById(R.id.edt_text)).setText("HELLO");
        return sheet;
    }

    /** From the app's start: Home's photo button, three photos, the first song; the preview rendered. */
    private QuaveRioActivity openPreview() throws Exception {
        // Each call builds a new Start on fresh sample media, so no test sees another test's
        // files.
        start = new Start(Device.makeSampleMedia(tmp.newFolder("media")));
        start.launch();
        start.next(5_000);
        // Two screens come up before Home; continue is tapped on the second.
        start.click(R.id.btn_continue);
        start.next(5_000);
        start.click(R.id.btnAddMusicToPhoto);
        Activity select = start.next(5_000);
        RecyclerView grid = select.findViewById(R.id.rv_image);
        // Waits until all three sample photos are shown before any is tapped.
        assertTrue(start.waitFor(() -> grid.getChildCount() == 3, 10_000));
        // Taps the photos in the order they are shown, so the first photo leads the video.
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
            start.idle();
        }
        start.click(R.id.fr_next);
        Activity picker = start.next(5_000);
        assertTrue(start.waitFor(() -> tappable(picker.getWindow().getDecorView(), "song.mp3") != null, 10_000));
        tappable(picker.getWindow().getDecorView(), "song.mp3").performClick();
        start.idle();
        start.click(R.id.btn_use);
        QuaveRioActivity preview = (QuaveRioActivity) start.next(10_000);
        // Waits for the first render before the screenshot and before any tool is used.
        rendered();
        start.screenshot("preview");
        return preview;
    }

    /** The user taps the row at this place of a list, where it shows on the screen. */
    private void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null until the row is laid out, hence the wait.
        assertTrue(start.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5_000));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getGlobalVisibleRect is false when the row is off the screen, so the tap is one a user
        // could make.
        assertTrue(row.getGlobalVisibleRect(new android.graphics.Rect()));
        row.performClick();
        start.idle();
    }

    /** The view with this id in the open tool. */
    private static <T extends View> T toolView(QuaveRioActivity preview, int id) {
        // The open tool is the fragment in the layout_tool container; requireView throws if it has
        // no view.
        return preview.getSupportFragmentManager().findFragmentById(R.id.layout_tool).requireView().findViewById(id);
    }

    /** Export in this quality; returns the video the export screen shows. */
    private File export(QuaveRioActivity preview, int quality) {
        return exportScreen(preview, quality).getViewModel().exportedFileLive.getValue();
    }

    /** The frame of this video at this second. */
    private Bitmap frameAt(File video, int second) throws Exception {
        // Naming the file by the second lets one test take several frames, since
        // TemporaryFolder.newFile throws if the file already exists.
        File frame = tmp.newFile("frame" + second + ".png");
        Device.run("ffmpeg", "-v", "error", "-y", "-ss", String.valueOf(second), "-i", video.getPath(), "-frames:v", "1", frame.getPath());
        return BitmapFactory.decodeFile(frame.getPath());
    }

    /** How far a frame is, on average, from the opaque pixels of a text layer. */
    private static int textDiff(Bitmap layer, Bitmap shot) {
        long diff = 0, n = 0;
        for (int y = 0; y < layer.getHeight(); y++) {
            for (int x = 0; x < layer.getWidth(); x++) {
                int c = layer.getPixel(x, y);
                if (Color.alpha(c) < 255) continue;
                diff += distance(c, shot.getPixel(x, y));
                n++;
            }
        }
        // At least 51 opaque pixels are needed for the average to mean anything.
        assertTrue(n > 50);
        // Mean distance over the opaque pixels; 0 means the frame matches the layer exactly there.
        return (int) (diff / n);
    }

    /** How far a frame is from a photo fitted in its middle, in mean colours of an 8 x 6 grid. */
    private static int likeness(Bitmap frame, File photo) {
        Bitmap picture = BitmapFactory.decodeFile(photo.getPath());
        // The photo is scaled to the frame's height, keeping its shape, and centred; for example
        // an 854 x 480 frame and a 4000 x 3000 photo give width 640 and left 107.
        int height = frame.getHeight(), width = height * picture.getWidth() / picture.getHeight(), left = (frame.getWidth() - width) / 2;
        int sum = 0;
        for (int gy = 0; gy < 6; gy++) {
            for (int gx = 0; gx < 8; gx++) {
                // Compares each of the 48 cells of the frame with the matching cell of the photo;
                // integer division trims the cell edges.
                sum += distance(mean(frame, left + gx * width / 8, gy * height / 6, width / 8, height / 6),
                        mean(picture, gx * picture.getWidth() / 8, gy * picture.getHeight() / 6, picture.getWidth() / 8, picture.getHeight() / 6));
            }
        }
        // The average cell distance, between 0 and 765.
        return sum / 48;
    }

    /**
     * Average colour of a rectangle of the bitmap; with a zero width or height, n stays 0 and the
     * long division throws ArithmeticException.
     */
    private static int mean(Bitmap bitmap, int left, int top, int width, int height) {
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /**
     * Sum of the red, green and blue differences, from 0 to 765, ignoring alpha; for example red
     * and magenta differ by 255 in blue only.
     */
    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }

    /** Export in SD; returns ffprobe's reading of the video the export screen shows. */
    private JSONObject export(QuaveRioActivity preview) {
        // Exports in SD and hands the exported file to MediaProvider.probe.
        return MediaProvider.probe(exportScreen(preview, R.id.btn_480).getViewModel().exportedFileLive.getValue());
    }

    /** Export in this quality; returns the export screen once it shows the video. */
    private QuaveRioExportActivity exportScreen(QuaveRioActivity preview, int quality) {
        start.click(R.id.btn_export);
        start.click(quality);
        QuaveRioExportActivity export = (QuaveRioExportActivity) start.next(10_000);
        // Polls for up to 120 s, running the app's services on each check, until the export screen
        // holds a file.
        assertTrue(start.waitFor(() -> services() && export.getViewModel().exportedFileLive.getValue() != null, 120_000));
        start.screenshot("exported");
        return export;
    }

    /** Waits for the preview to render its frames anew (EditorState outlives a test). */
    private void rendered() {
        // First waits for the flag to go false, meaning a new render has begun, then for it to go
        // true when that render is done.
        assertTrue(start.waitFor(() -> services() && !EditorState.ready, 30_000));
        assertTrue(start.waitFor(() -> services() && EditorState.ready, 60_000));
    }

    /** Runs the services the app started (the frame renderer), as the system does. */
    private boolean services() {
        Intent intent;
        // getNextStartedService takes each started intent off the queue, so the loop ends once all
        // have been handed over.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Created once, on the first intent; every later intent goes to the same instance.
            if (service == null) service = Robolectric.buildService(PrepareVideoService.class).create();
            service.withIntent(intent).startCommand(0, 1);
        }
        // Always true so it can lead an && inside a wait condition.
        return true;
    }

    /** The view that takes taps on this text (the text or the row holding it). */
    static View tappable(View root, String text) {
        // contentEquals compares the characters, so a Spanned or other CharSequence text still
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tappable(group.getChildAt(i), text);
                // A match climbs up the tree until a view with a click listener is found; for
                // example a title without a listener inside a clickable row gives the row, and if
                // no view has a listener the outermost root is returned.
                if (found != null) return found.hasOnClickListeners() ? found : root;
            }
        }
        return null;
    }
}
