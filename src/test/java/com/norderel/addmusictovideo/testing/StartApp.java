package com.norderel.addmusictovideo.testing;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app over the media in media.dir and follows it as far
 * as it goes by itself, saving each screen under target/screens/. Not part of the normal test run
 * (Surefire runs only *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class StartApp {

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
