package com.norderel.addmusictovideo.testing;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import catalogue.CatalogueServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * The start command (README): launches the app over the media in media.dir and follows it as far
 * as it goes by itself, saving each screen under target/screens/. With catalogue.dir set (a folder
 * made by build/sample-catalogue.sh) it first starts the catalogue server stand-in over it and
 * points the app's Remote Config at it. Not part of the normal test run (Surefire runs only *Test
 * classes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class StartApp {

    /** Before the app is made, so that App reads the catalogue's base URL at its start. */
    @BeforeClass
    public static void serveCatalogue() throws IOException {
        String dir = System.getProperty("catalogue.dir");
        if (dir != null) {
            CatalogueServer server = CatalogueServer.start(new File(dir));
            server.writeRemoteConfig(new File(dir, "remote.properties"));
            System.out.println("[start] catalogue server " + server.baseUrl() + " over " + dir);
        }
    }

    @Test
    public void start() {
        Start start = new Start();
        try (Cursor c = Device.app().getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null)) {
            System.out.println("[start] media store: " + c.getCount() + " files in " + System.getProperty("media.dir"));
        }
        Activity screen = start.launch();
        for (int step = 0; screen != null && step < 10; step++) {
            System.out.println("[start] on " + screen.getClass().getName());
            screen = start.next(15_000);
        }
    }
}
