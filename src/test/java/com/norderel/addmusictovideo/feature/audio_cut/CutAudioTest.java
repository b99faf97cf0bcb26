package com.norderel.addmusictovideo.feature.audio_cut;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class CutAudioTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cut() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Start start = new Start(Device.makeSampleMedia(tmp.getRoot()));
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        Activity main = start.next(5_000);
        RecyclerView tiles = main.findViewById(R.id.rcv_feature);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity picker = start.next(5_000);
        System.out.println("[t] picker " + picker);
        start.waitFor(() -> false, 2000);
        RecyclerView list = picker.findViewById(R.id.rcv_list_music);
        System.out.println("[t] list " + list + " " + (list == null ? -1 : list.getAdapter().getItemCount()));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        start.waitFor(() -> false, 2000);
        start.screenshot("bottom");
        start.click(R.id.btn_use);
        Activity cut = start.next(5_000);
        System.out.println("[t] cut " + cut);
        start.waitFor(() -> false, 1000);
        for (int i = 0; i < 10; i++) start.click(R.id.btn_start_increase);
        for (int i = 0; i < 20; i++) start.click(R.id.btn_end_reduced);
        start.screenshot("range");
        start.click(R.id.btn_export);
        start.screenshot("quality");
        start.click(R.id.cb_ringtone);
        start.click(R.id.btn_original);
        Activity export = start.next(5_000);
        System.out.println("[t] export " + export);
        start.waitFor(() -> false, 10000);
        start.screenshot("exported");
        com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel vm = ((com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity) export).getViewModel();
        System.out.println("[t] vm " + vm.exportInProgress + " " + vm.progressLiveData.getValue() + " " + vm.exportedAudioLiveData.getValue() + " " + vm.progressProvider.lastCommand + " " + vm.progressProvider.executionId + " " + vm.cutAudioInfo);
    }
}
