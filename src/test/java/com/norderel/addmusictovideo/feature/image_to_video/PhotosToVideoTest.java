package com.norderel.addmusictovideo.feature.image_to_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.EditorState;

import com.android.providers.media.MediaProvider;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import org.json.JSONObject;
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
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private Start start;
    private ServiceController<PrepareVideoService> service;

    @Test
    public void threePhotosAndASong_exportToMp4() throws Exception {
        QuaveRioActivity preview = openPreview();
        JSONObject probe = export(preview);
        System.out.println("[t] out " + probe);
    }

    @Test
    public void explore() throws Exception {
        QuaveRioActivity preview = openPreview();
        RecyclerView tools = preview.findViewById(R.id.rv_tools);
        System.out.println("[t] tools " + tools.getChildCount());
        for (int i = 0; i < tools.getChildCount(); i++) {
            try {
                tools.getChildAt(i).performClick();
                start.waitFor(() -> services() && false, 1_000);
                start.screenshot("tool" + i);
                start.pressBack();
                start.waitFor(() -> services() && false, 1_000);
            } catch (Throwable e) {
                System.out.println("[t] tool " + i + " failed");
                e.printStackTrace(System.out);
            }
        }
    }

    /** From the app's start: Home's photo button, three photos, the first song; the preview rendered. */
    private QuaveRioActivity openPreview() throws Exception {
        start = new Start(Device.makeSampleMedia(tmp.newFolder("media")));
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        start.next(5_000);
        start.click(R.id.btnAddMusicToPhoto);
        Activity select = start.next(5_000);
        RecyclerView grid = select.findViewById(R.id.rv_image);
        assertTrue(start.waitFor(() -> grid.getChildCount() == 3, 10_000));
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
        assertTrue(start.waitFor(() -> services() && EditorState.ready, 60_000));
        start.screenshot("preview");
        return preview;
    }

    /** Export in SD; returns ffprobe's reading of the video the export screen shows. */
    private JSONObject export(QuaveRioActivity preview) {
        start.click(R.id.btn_export);
        start.click(R.id.btn_480);
        QuaveRioExportActivity export = (QuaveRioExportActivity) start.next(10_000);
        assertTrue(start.waitFor(() -> services() && export.getViewModel().exportedFileLive.getValue() != null, 120_000));
        start.screenshot("exported");
        return MediaProvider.probe(export.getViewModel().exportedFileLive.getValue());
    }

    /** Runs the services the app started (the frame renderer), as the system does. */
    private boolean services() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) service = Robolectric.buildService(PrepareVideoService.class).create();
            service.withIntent(intent).startCommand(0, 1);
        }
        return true;
    }

    /** The view that takes taps on this text (the text or the row holding it). */
    static View tappable(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tappable(group.getChildAt(i), text);
                if (found != null) return found.hasOnClickListeners() ? found : root;
            }
        }
        return null;
    }
}
