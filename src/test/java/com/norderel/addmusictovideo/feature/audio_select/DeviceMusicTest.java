package com.norderel.addmusictovideo.feature.audio_select;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class DeviceMusicTest {

    @Test
    public void explore() throws Exception {
        File media = Device.makeSampleMedia(java.nio.file.Files.createTempDirectory("media").toFile());
        Start start = new Start(media);
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        Activity main = start.next(5_000);
        RecyclerView features = main.findViewById(R.id.rcv_feature);
        features.getChildAt(0).performClick();
        start.idle();
        Activity picker = start.next(5_000);
        System.out.println("PICKER " + picker);
        start.waitFor(() -> false, 3000);
        start.screenshot("picker");
        dump(picker.getWindow().getDecorView(), "");
        RecyclerView list = picker.findViewById(R.id.rcv_list_music);
        System.out.println("ITEMS " + list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        start.waitFor(() -> false, 3000);
        start.screenshot("player");
        dump(picker.findViewById(R.id.layout_bottom_player), "");
        start.click(R.id.btn_use);
        Activity cut = start.next(5_000);
        System.out.println("CUT " + cut);
    }

    @Test
    public void merge() throws Exception {
        File media = Device.makeSampleMedia(java.nio.file.Files.createTempDirectory("media").toFile());
        Start start = new Start(media);
        start.launch();
        start.next(5_000);
        start.click(R.id.btn_continue);
        Activity main = start.next(5_000);
        RecyclerView features = main.findViewById(R.id.rcv_feature);
        features.getChildAt(2).performClick();
        start.idle();
        Activity picker = start.next(5_000);
        start.waitFor(() -> false, 3000);
        start.screenshot("merge");
        dump(picker.getWindow().getDecorView(), "");
        androidx.viewpager2.widget.ViewPager2 pager = picker.findViewById(R.id.view_pager);
        for (int t = 1; t < 5; t++) {
            pager.setCurrentItem(t);
            start.waitFor(() -> false, 1500);
            start.screenshot("tab" + t);
            //dump(pager, "");
        }
    }

    static void dump(View v, String indent) {
        String id = ""; try { id = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        String text = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + (v.isShown() ? "" : " (hidden)") + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
