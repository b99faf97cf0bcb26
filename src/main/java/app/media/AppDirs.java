package app.media;

import com.supereffect.musictovideo.videoeditor.R;

import java.io.File;

/**
 * Where an export is saved: a folder under the app's music or movies root, or the app's own files
 * folder (INTERNAL_FILE). tagRes names the feature; FileUtils puts it before the file name.
 */
public enum AppDirs {
    INTERNAL_FILE(0, false, null),
    AUDIO_CUTTER_DIR(R.string.cut_audio, false, "/Audio cut"),
    AUDIO_MERGE_DIR(R.string.merge_audio, false, "/Audio merge"),
    VIDEO_TO_AUDIO_DIR(R.string.video_to_audio, false, "/Video to audio"),
    ADD_AUDIO_TO_VIDEO_DIR(R.string.add_music_to_video, false, "/Add audio to video"),
    VIDEO_CUTTER_DIR(R.string.cut_video, true, "/Video cut"),
    VIDEO_MERGE_DIR(R.string.merge_video, true, "/Video merge"),
    ADD_AUDIO_TO_IMAGE_DIR(R.string.add_music_to_photo, true, "/Add audio to image");

    public final int tagRes;
    public final boolean video;
    public final String folder;

    AppDirs(int tagRes, boolean video, String folder) {
        this.tagRes = tagRes;
        this.video = video;
        this.folder = folder;
    }

    /** The folder, made if missing; INTERNAL_FILE is the app's files folder. */
    public File getDir() {
        if (folder == null) {
            return FilesDirHolder.filesDir;
        }
        File dir = new File(video ? StoragePaths.getRootVideoDir() : StoragePaths.getRootMusicDir(), folder);
        dir.mkdirs();
        return dir;
    }
}
