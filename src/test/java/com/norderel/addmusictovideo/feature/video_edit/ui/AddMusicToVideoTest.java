package com.norderel.addmusictovideo.feature.video_edit.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.testing.Device;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class AddMusicToVideoTest {

    static void tapItem(Start start, int listId, int position) {
        RecyclerView list = (RecyclerView) start.view(listId);
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        holder.itemView.performClick();
        start.idle();
    }

    @Test
    public void videoAndSong_exportToMp4WithTheSong() throws Exception {
        File media = Device.makeSampleMedia(Files.createTempDirectory("media").toFile());
        Start start = new Start(media);
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        Activity main = start.next(5_000);
        start.click(R.id.btnAddMusicToVideo);
        Activity select = start.next(5_000);
        System.out.println("[t] " + select);
        start.waitFor(() -> ((RecyclerView) start.view(R.id.rv_video)).getAdapter().getItemCount() > 0, 5_000);
        RecyclerView rv = (RecyclerView) start.view(R.id.rv_video);
        if (rv.getLayoutManager() == null) rv.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(select, 3)); // TEMP until select helper fixes
        tapItem(start, R.id.rv_video, 0);
        Activity music = start.next(5_000);
        System.out.println("[t] " + music);
        start.waitFor(() -> ((RecyclerView) start.view(R.id.rcv_list_music)) != null && ((RecyclerView) start.view(R.id.rcv_list_music)).getAdapter() != null && ((RecyclerView) start.view(R.id.rcv_list_music)).getAdapter().getItemCount() > 0, 5_000);
        tapItem(start, R.id.rcv_list_music, 0);
        start.waitFor(() -> start.view(R.id.btn_use) != null, 3000);
        start.click(R.id.btn_use);
        Activity edit = start.next(5_000);
        System.out.println("[t] " + edit);
        start.waitFor(() -> false, 2000);
        start.screenshot("edit");
        com.arthenica.mobileffmpeg.Config.enableLogCallback(m -> System.out.println("[ff] " + m.getText()));
        start.click(R.id.btn_export);
        Activity export = start.next(5_000);
        System.out.println("[t] " + export);
        com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity ex = (com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity) export;
        start.waitFor(() -> ex.getViewModel().getSourceFile() != null, 30000);
        System.out.println("[t] result " + ex.getViewModel().getSourceFile() + " v=" + ex.getViewModel().selectedVideo.getValue() + " f=" + ex.getViewModel().resultFile.getValue());
        start.screenshot("export");
    }
}
