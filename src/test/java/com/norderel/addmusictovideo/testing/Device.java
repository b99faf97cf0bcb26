package com.norderel.addmusictovideo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.android.providers.media.MediaProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norderel.addmusictovideo.App;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the phone gives the app under Robolectric: the user's permissions, the media store over a
 * folder of real media files, what the platform's media classes read of a file (through ffprobe),
 * and the answer to the system's delete prompt.
 */
public final class Device {

    public static final String[] PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.RECORD_AUDIO,
    };

    /** ffprobe's answers, by file (path, size, time). */
    private static final Map<String, JSONObject> PROBED = new java.util.concurrent.ConcurrentHashMap<>();

    /** The sources registered in this test's run (Robolectric clears its shadows between tests). */
    private static final java.util.Set<String> registered = new java.util.HashSet<>();
    private static Application registeredFor;

    private Device() {}

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user allows what the app asks for. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
    }

    /**
     * Makes sample media in a folder with ffmpeg (build/sample-media.sh): a video with sound, a
     * song and three photos. Returns the folder.
     */
    public static File makeSampleMedia(File dir) {
        run("bash", "build/sample-media.sh", dir.getPath());
        return dir;
    }

    /**
     * Puts the media store in place over a folder (null: the system property media.dir, if set).
     * What the media readers read of its files comes from PhoneMedia, when they are asked.
     */
    public static MediaProvider installMediaStore(File dir) {
        if (dir != null) System.setProperty("media.dir", dir.getAbsolutePath());
        return Robolectric.setupContentProvider(MediaProvider.class, MediaProvider.AUTHORITY);
    }

    /**
     * Registers what MediaMetadataRetriever, MediaPlayer and MediaExtractor read of one file (as
     * ffprobe reads it), under its path, its file URI and the given URIs. PhoneMedia calls it for
     * each file the app points them at. Returns ffprobe's JSON, or null if the file isn't media.
     */
    public static JSONObject register(File file, Uri... uris) {
        String key = file.getAbsolutePath() + ":" + file.length() + ":" + file.lastModified();
        JSONObject probe = PROBED.computeIfAbsent(key, k -> MediaProvider.probe(file));
        if (probe == null) return null;
        Map<Integer, String> meta = new LinkedHashMap<>();
        JSONObject format = probe.optJSONObject("format");
        JSONObject video = MediaProvider.stream(probe, "video"), audio = MediaProvider.stream(probe, "audio");
        int type = MediaProvider.mediaType(probe);
        long durationMs = Math.round(format.optDouble("duration", 0) * 1000);
        if (type != MediaProvider.IMAGE) meta.put(MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        if (format.has("bit_rate")) meta.put(MediaMetadataRetriever.METADATA_KEY_BITRATE, format.optString("bit_rate"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS, String.valueOf(probe.optJSONArray("streams").length()));
        String[][] tags = {{"title", "7"}, {"artist", "2"}, {"album", "1"}, {"album_artist", "13"}, {"genre", "6"}, {"date", "5"}};
        for (String[] t : tags) {
            String value = MediaProvider.tag(probe, t[0]);
            if (value != null) meta.put(Integer.parseInt(t[1]), value);
        }
        String mime = MediaProvider.mimeType(file, type);
        meta.put(MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mime);
        if (type == MediaProvider.IMAGE && video != null) {
            meta.put(MediaMetadataRetriever.METADATA_KEY_HAS_IMAGE, "yes");
            meta.put(MediaMetadataRetriever.METADATA_KEY_IMAGE_WIDTH, video.optString("width"));
            meta.put(MediaMetadataRetriever.METADATA_KEY_IMAGE_HEIGHT, video.optString("height"));
        } else if (video != null) {
            meta.put(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            meta.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, video.optString("width"));
            meta.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, video.optString("height"));
            meta.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(MediaProvider.rotation(video)));
            if (video.has("nb_frames")) meta.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, video.optString("nb_frames"));
        }
        if (audio != null) meta.put(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");

        if (registeredFor != app()) {
            registeredFor = app();
            registered.clear();
        }
        List<DataSource> sources = new ArrayList<>();
        if (registered.add(key)) {
            sources.add(DataSource.toDataSource(file.getAbsolutePath()));
            sources.add(DataSource.toDataSource(app(), Uri.fromFile(file)));
        }
        for (Uri uri : uris) if (registered.add(key + uri)) sources.add(DataSource.toDataSource(app(), uri));
        for (DataSource source : sources) {
            for (Map.Entry<Integer, String> e : meta.entrySet()) ShadowMediaMetadataRetriever.addMetadata(source, e.getKey(), e.getValue());
            if (type == MediaProvider.IMAGE) continue;
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
            for (int i = 0; i < probe.optJSONArray("streams").length(); i++) {
                MediaFormat track = trackFormat(probe.optJSONArray("streams").optJSONObject(i), durationMs);
                if (track != null) ShadowMediaExtractor.addTrack(source, track, new byte[0]);
            }
        }
        return probe;
    }

    /** A stream as MediaExtractor describes it, or null for a stream it doesn't list. */
    private static MediaFormat trackFormat(JSONObject s, long durationMs) {
        String codec = s.optString("codec_name");
        MediaFormat f;
        if ("video".equals(s.optString("codec_type"))) {
            String mime = codec.equals("h264") ? "video/avc" : codec.equals("hevc") ? "video/hevc"
                    : codec.equals("mpeg4") ? "video/mp4v-es" : codec.startsWith("vp") ? "video/x-vnd.on2." + codec : "video/" + codec;
            f = MediaFormat.createVideoFormat(mime, s.optInt("width"), s.optInt("height"));
            String[] rate = s.optString("avg_frame_rate", "0/1").split("/");
            double fps = rate.length == 2 && !rate[1].equals("0") ? Double.parseDouble(rate[0]) / Double.parseDouble(rate[1]) : 0;
            f.setInteger(MediaFormat.KEY_FRAME_RATE, (int) Math.round(fps));
        } else if ("audio".equals(s.optString("codec_type"))) {
            String mime = codec.equals("aac") ? "audio/mp4a-latm" : codec.equals("mp3") ? "audio/mpeg"
                    : codec.startsWith("pcm") ? "audio/raw" : "audio/" + codec;
            f = MediaFormat.createAudioFormat(mime, s.optInt("sample_rate"), s.optInt("channels"));
        } else {
            return null;
        }
        f.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
        if (s.has("bit_rate")) f.setInteger(MediaFormat.KEY_BIT_RATE, s.optInt("bit_rate"));
        return f;
    }

    /**
     * Registers the frame MediaMetadataRetriever gives at a time (microseconds) of a video, drawn
     * by ffmpeg, under the file's path and file URI and the given URIs.
     */
    public static Bitmap registerFrame(File video, long timeUs, Uri... uris) {
        try {
            File png = File.createTempFile("frame", ".png");
            run("ffmpeg", "-v", "error", "-y", "-ss", String.valueOf(Math.max(timeUs, 0) / 1e6), "-i", video.getPath(),
                    "-frames:v", "1", png.getPath());
            Bitmap frame = BitmapFactory.decodeFile(png.getPath());
            png.delete();
            ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), timeUs, frame);
            ShadowMediaMetadataRetriever.addFrame(app(), Uri.fromFile(video), timeUs, frame);
            for (Uri uri : uris) ShadowMediaMetadataRetriever.addFrame(app(), uri, timeUs, frame);
            return frame;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user answers the system's delete prompt that the activity opened last (the app's
     * MediaStore.createDeleteRequest): allowed, the items are deleted; the app gets the result.
     * Returns the URIs asked about.
     */
    public static List<Uri> answerDeleteRequest(Activity activity, boolean allow) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        request.send();
        Intent prompt = shadowOf(app()).getNextStartedActivity();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = prompt.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (allow) for (Uri uri : uris) app().getContentResolver().delete(uri, null, null);
        shadowOf(activity).callOnActivityResult(request.requestCode, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        return uris;
    }

    /**
     * The remote config server answers these key=value lines: the app fetches and applies them
     * (App.fetchRemoteConfig, through the Remote Config stand-in). No lines: an empty answer, so
     * the defaults apply again (the stand-in keeps the last values it fetched).
     */
    public static void remoteConfig(String... lines) {
        try {
            File file = File.createTempFile("remote-config", ".properties");
            file.deleteOnExit();
            java.nio.file.Files.write(file.toPath(), java.util.Arrays.asList(lines));
            System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, file.getPath());
            ((App) app()).fetchRemoteConfig(done -> kotlin.Unit.INSTANCE);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void run(String... command) {
        try {
            Process p = new ProcessBuilder(command).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", command) + " failed");
        } catch (java.io.IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
