package com.norderel.addmusictovideo.feature.video_select;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.testing.Device;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class SelectVideoTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static void item(Start start, int list, int position) {
        RecyclerView rv = start.current().findViewById(list);
        start.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null, 5000);
        System.out.println("[x] items " + rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        start.idle();
    }

    @Test
    public void explore() throws Exception {
        com.arthenica.mobileffmpeg.Config.enableLogCallback(m -> System.out.println("[ff] " + m.getText()));
        Start start = new Start(Device.makeSampleMedia(tmp.newFolder("media")));
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        Activity main = start.next(5_000);
        item(start, R.id.rcv_feature, 1);
        Activity select = start.next(5_000);
        System.out.println("[x] select " + select);
        item(start, R.id.rv_video, 0);
        Activity cut = start.next(5_000);
        System.out.println("[x] cut " + cut);
        start.click(R.id.btn_end_time_minus);
        start.click(R.id.btn_export);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("[x] dialog " + d);
        start.screenshot("dialog");
        start.click(R.id.btn_quick_export);
        Activity next = start.next(5_000);
        System.out.println("[x] next " + next);
        start.waitFor(() -> start.current().findViewById(R.id.btn_play).isShown(), 20000);
        com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel vm = ((com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity) next).getViewModel();
        System.out.println("[x] vm " + vm.isExporting + " " + vm.exportedVideo.getValue() + " " + vm.outputFileLiveData.getValue()+ " " + vm.progress.getValue());
        start.screenshot("exported");
        start.click(R.id.btn_play);
        System.out.println("[x] next " + start.next(5_000));
    }
}
