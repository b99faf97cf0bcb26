package com.norderel.addmusictovideo.feature.video_merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel;
import com.norderel.addmusictovideo.testing.Clips;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class MergeVideoTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void explore() {
        com.arthenica.mobileffmpeg.Config.enableLogCallback(m -> System.out.println("[ff] " + m.getText()));
        Clips.make(tmp.getRoot(), "a", "320x240", 25, 2);
        Clips.make(tmp.getRoot(), "b", "640x480", 30, 3);
        Start start = new Start(tmp.getRoot());
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView tiles = start.next(5_000).findViewById(R.id.rcv_feature);
        start.click(R.id.iv_next);
        start.waitFor(() -> tiles.findViewHolderForAdapterPosition(4) != null, 3_000);
        tiles.findViewHolderForAdapterPosition(4).itemView.performClick();
        RecyclerView videos = start.next(5_000).findViewById(R.id.rv_video);
        start.waitFor(() -> videos.findViewHolderForAdapterPosition(1) != null, 5_000);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        start.idle();
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        start.idle();
        start.screenshot("selected");
        start.click(R.id.btn_next);
        start.waitFor(() -> false, 1000);
        System.out.println("[x] dialog " + ShadowDialog.getLatestDialog());
        start.screenshot("warning");
        System.out.println("[x] " + start.next(3000));
    }
}
