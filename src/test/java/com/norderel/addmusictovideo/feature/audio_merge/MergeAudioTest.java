package com.norderel.addmusictovideo.feature.audio_merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity;
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel;
import com.norderel.addmusictovideo.testing.Clips;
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

import java.io.File;
import java.util.List;

import app.media.model.Audio;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class MergeAudioTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Two songs picked (mode 2), arranged, merged in the arranged order: one file, the sum of both. */
    @Test(timeout = 180_000)
    public void merge() {
        Start start = new Start(Device.makeSampleMedia(tmp.getRoot()));
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView tiles = start.next(5_000).findViewById(R.id.rcv_feature);
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView list = start.next(5_000).findViewById(R.id.rcv_list_music);
        assertTrue(start.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 5_000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        start.idle();
        start.click(R.id.btn_next);
        ArrangeAudioActivity arrange = (ArrangeAudioActivity) start.next(5_000);
        List<Audio> items = arrange.adapter.items;
        assertEquals(2, items.size());
        Audio first = items.get(0), second = items.get(1);
        start.click(R.id.btn_export);
        ExportMergeAudioViewModel vm = ((ExportMergeAudioActivity) start.next(5_000)).getViewModel();
        assertTrue(start.waitFor(() -> vm.audioLiveData.getValue() != null, 30_000));
        start.screenshot("merged");
        File merged = new File(vm.audioLiveData.getValue().url);
        String command = vm.exporter.lastCommand;
        assertTrue(command, command.indexOf(first.url) < command.indexOf(second.url));
        assertEquals(Clips.duration(new File(first.url)) + Clips.duration(new File(second.url)), Clips.duration(merged), 0.15);
    }
}
