package com.norderel.addmusictovideo.feature.audio_select;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.testing.Start;
import com.supereffect.musictovideo.videoeditor.R;

import catalogue.CatalogueServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class OnlineCatalogueTest {
    static CatalogueServer server;

    @BeforeClass
    public static void serve() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("catalogue").toFile();
        new ProcessBuilder("bash", "build/sample-catalogue.sh", dir.getPath()).inheritIO().start().waitFor();
        server = CatalogueServer.start(dir);
        server.writeRemoteConfig(new File(dir, "remote.properties"));
        System.out.println("BEFORECLASS " + server.baseUrl() + " loader " + CatalogueServer.class.getClassLoader());
    }

    @Test
    public void explore() throws Exception {
        System.out.println("TEST app pending=" + App.app.pendingValue + " loader " + CatalogueServer.class.getClassLoader());
        Start start = new Start(java.nio.file.Files.createTempDirectory("media").toFile());
        Activity picker = start.open(new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivity.class).putExtra("extra_select_for", 3));
        start.waitFor(() -> false, 3000);
        System.out.println("TEST app pending=" + App.app.pendingValue);
        ViewPager2 pager = picker.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        start.waitFor(() -> false, 3000);
        start.screenshot("featured");
        DeviceMusicTest.dump(picker.getWindow().getDecorView(), "");
    }
}
