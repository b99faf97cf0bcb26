package com.norderel.addmusictovideo.testing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * The platform's media readers as on a phone: any file they are pointed at (a path, a file URI or
 * a media store URI) is read, through Device.register (ffprobe), before Robolectric's shadows
 * answer. So files the app writes itself (exports) are read too. Named in robolectric.properties.
 */
public final class PhoneMedia {

    private PhoneMedia() {}

    static void read(String path) {
        if (path != null && new File(path).isFile()) Device.register(new File(path));
    }

    static void read(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            read(uri.getPath());
        } else if ("content".equals(uri.getScheme())) {
            try (Cursor c = context.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) Device.register(new File(c.getString(0)), uri);
            } catch (RuntimeException notMedia) {
                // another app's provider: nothing to read here
            }
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            read(path);
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected void setDataSource(Context context, Uri uri) {
            read(context, uri);
            super.setDataSource(context, uri);
        }
    }

    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            read(path);
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected void setDataSource(Context context, Uri uri, Map<String, String> headers) {
            read(context, uri);
            super.setDataSource(context, uri, headers);
        }
    }

    /**
     * The media store grants this app no write access to the items it lists (the app did not put
     * them there), as on a phone; so the app asks the user (MediaStore.createDeleteRequest).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class UriGrants extends ShadowContextImpl {
        @Implementation
        protected int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
            return "media".equals(uri.getAuthority()) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
    }

    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void setDataSource(String path) throws IOException {
            read(path);
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected void setDataSource(Context context, Uri uri) throws IOException {
            read(context, uri);
            super.setDataSource(context, uri);
        }

        @Implementation
        @Override
        protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
            read(context, uri);
            super.setDataSource(context, uri, headers);
        }
    }
}
