/*
 * Tests the audio merge flow from the launcher. The pick helper goes through the feature tiles and
 * the picker to the arrange screen. The export helper taps Export there and waits on the export
 * screen's model until a merged file is posted. The tests compare the order of the two song paths
 * in the exporter's last command with the order on the arrange screen, and the merged length with
 * the sum of the inputs. With one song picked, no arrange screen opens.
 */
package com.norderel.addmusictovideo.feature.audio_merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.media.model.Audio;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class MergeAudioTest {
    /**
     * A fresh folder per test holds the sample media that the picker lists.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Two songs picked (mode 2), arranged, merged in the arranged order: one file, the sum of both. */
    @Test(timeout = 180_000)
    public void merge() {
        Start start = new Start(Device.makeSampleMedia(tmp.getRoot()));
        ArrangeAudioActivity arrange = pick(start, 2);
        // The arrange screen's adapter order is taken as the reference order for the merge command
        // checks.
        List<Audio> items = arrange.adapter.items;
        assertEquals(2, items.size());
        Audio first = items.get(0), second = items.get(1);
        ExportMergeAudioViewModel vm = export(start);
        // The merged file's path is read from the audio that the model posts once export ends.
        File merged = new File(vm.audioLiveData.getValue().url);
        String command = vm.exporter.lastCommand;
        // indexOf on the command text: the first song's path must appear before the second's. The
        // command is also the failure message, so a failed check shows it.
        assertTrue(command, command.indexOf(first.url) < command.indexOf(second.url));
        // The merged length must equal the sum of both inputs within 0.15, measured by the same
        // Clips.duration call.
        assertEquals(Clips.duration(new File(first.url)) + Clips.duration(new File(second.url)), Clips.duration(merged), 0.15);
    }

    /** The second song dragged by its handle above the first: the merge lists them in the new order. */
    @Test(timeout = 180_000)
    public void dragReorders() {
        Start start = new Start(Device.makeSampleMedia(tmp.getRoot()));
        ArrangeAudioActivity arrange = pick(start, 2);
        Audio first = arrange.adapter.items.get(0), second = arrange.adapter.items.get(1);
        RecyclerView list = arrange.findViewById(R.id.rv_audios);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        View handle = row.findViewById(R.id.swap_layout);
        // Centre of the drag handle in the list's coordinates: the row's offset in the list, plus
        // the handle's offset in the row, plus half the handle's size.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // Drags from that point up by one row height, so the second row ends above the first.
        start.drag(list, x, y, y - row.getHeight());
        assertEquals(List.of(second, first), arrange.adapter.items);
        String command = export(start).exporter.lastCommand;
        assertTrue(command, command.indexOf(second.url) < command.indexOf(first.url));
    }

    /** One song picked: Next gives the app's "Requires audio merge" toast and no arrange screen. */
    @Test(timeout = 60_000)
    public void oneSongNoMerge() {
        Start start = new Start(Device.makeSampleMedia(tmp.getRoot()));
        // pick returns null here because no new screen follows Next when only one song is picked.
        assertNull(pick(start, 1));
        assertEquals(start.current().getString(R.string.requires_audio_merge), ShadowToast.getTextOfLatestToast());
    }

    /** From the launcher through the picker (mode 2) with the first n songs picked, Next: the arrange screen, if it opens. */
    private static ArrangeAudioActivity pick(Start start, int n) {
        start.launch();
        // The first next is the screen the launcher leads to, where the continue button is tapped.
        start.next(5_000);
        start.click(R.id.btn_continue);
        RecyclerView tiles = start.next(5_000).findViewById(R.id.rcv_feature);
        // Position 2 of the feature tiles is the card that opens the picker in merge mode.
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView list = start.next(5_000).findViewById(R.id.rcv_list_music);
        // Waits until a second row is bound, so at least two songs have loaded before the taps.
        assertTrue(start.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 5_000));
        // Taps rows 0 to n-1, in list order; for n 2, row 0 becomes the first item on the arrange
        // screen in the merge test.
        for (int i = 0; i < n; i++) list.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Lets the selections be processed before Next reads them.
        start.idle();
        start.click(R.id.btn_next);
        return (ArrangeAudioActivity) start.next(5_000);
    }

    /** Export tapped on the arrange screen: the export screen's model, once the merged file shows. */
    private static ExportMergeAudioViewModel export(Start start) {
        start.click(R.id.btn_export);
        ExportMergeAudioViewModel vm = ((ExportMergeAudioActivity) start.next(5_000)).getViewModel();
        // The merged file can take up to 30 seconds to appear; the model's audio stays null until
        // then.
        assertTrue(start.waitFor(() -> vm.audioLiveData.getValue() != null, 30_000));
        start.screenshot("merged");
        return vm;
    }
}
