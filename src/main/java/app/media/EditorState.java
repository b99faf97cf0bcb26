/*
 * Holds the editor's working state in static fields shared across screens: the picked images, the
 * image and video lists, the selected project and two candidate output resolutions. setProject
 * fills this state from a project. The size getters choose between the two stored resolutions
 * according to usePrimarySize.
 */
package app.media;

import animate.AnimateImage;
import app.media.model.Image;
import editor.model.ImageThemeState;
import editor.model.Resolution;

import java.util.ArrayList;

public final class EditorState {

    /**
     * A final list that setProject refills in place, so other holders of this reference see the
     * new contents.
     */
    public static final ArrayList<Image> pickedFiles = new ArrayList<>();

    public static ArrayList<AnimateImage> videoFiles = new ArrayList<>();

    /**
     * Source of the lines that savePickedFiles writes; pickedFiles is not read there.
     */
    public static ArrayList<AnimateImage> imageFiles = new ArrayList<>();

    public static ImageThemeState selectedProject;

    public static int selectedPosition = 0;

    public static final int TRANSITION_SECONDS = 2;


    public static final int MAX_DURATION_SECONDS = 10;

    public static final int SECONDS_PER_IMAGE = 15;
    public static final int DEFAULT_DURATION_SECONDS = 14;
    public static int totalDuration;
    public static Integer pendingSelection = null;

    public static Resolution primarySize = Resolution.SD_16_9;
    public static Resolution secondarySize = Resolution.SD_16_9;

    /**
     * Chooses which resolution getVideoWidth and getVideoHeight return; setProject changes only
     * secondarySize.
     */
    public static boolean usePrimarySize = true;

    public static boolean ready = false;

    public static int counter = 0;

    public static int getVideoHeight() {
        return (usePrimarySize ? primarySize : secondarySize).height;
    }

    public static int getVideoWidth() {
        return (usePrimarySize ? primarySize : secondarySize).width;
    }



    public static void setProject(
            final int position, final ImageThemeState project, final Resolution ratio) {
        selectedProject = project;
        pickedFiles.clear();
        pickedFiles.addAll(project.images);
        selectedPosition = position;
        secondarySize = ratio;
        // Gives SECONDS_PER_IMAGE to each image after the first, so a project with 4 images gets
        // 45.
        totalDuration = (project.images.size() - 1) * SECONDS_PER_IMAGE;
    }

    /** Writes the frame list the export reads (audio_dir/txt_images_to_video.txt). */
    public static void savePickedFiles() {
        // Runs the export task directly on the calling thread, so the file I/O happens there and
        // any I/O error is rethrown to the caller.
        new ImageListExportTask(null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
