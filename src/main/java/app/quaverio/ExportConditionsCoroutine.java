package app.quaverio;

import android.content.Intent;

import animate.AnimateImage;

import kotlin.jvm.internal.Intrinsics;

import app.media.EditorState;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.image_to_video.PrepareVideoService;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel;

import editor.model.ImageThemeState;
import editor.model.Resolution;

import sticker.VideoTextExport;

import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * Coroutine class that handles the exporting conditions and export process for image-to-video conversion.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel$exportWithConditions$1", f = "QuaveRioExportViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportConditionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The ViewModel for the image-to-video export process.
    public final QuaveRioExportViewModel viewModel;

    /**
     * Constructor for initializing the coroutine with the QuaveRioExportViewModel.
     * @param viewModel The ViewModel for the image-to-video export process.
     * @param completion The continuation to be resumed after the coroutine completes.
     */
    public ExportConditionsCoroutine(
        QuaveRioExportViewModel viewModel,
        Continuation<? super ExportConditionsCoroutine> completion
    ) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    /**
     * Creates a new coroutine instance with the given completion.
     * @param value The value passed during the creation of the coroutine.
     * @param completion The continuation to be resumed after the coroutine completes.
     * @return The new coroutine instance.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the completion is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new ExportConditionsCoroutine(viewModel, (Continuation) completion);
    }

    /**
     * Creates a new coroutine instance and runs it.
     * @param p1 The first parameter for the coroutine.
     * @param p2 The continuation for the coroutine.
     * @return The result of the coroutine invocation.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance and runs its body with Unit, so no state carries over
        // from an earlier run.
        return ((ExportConditionsCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Runs the export logic for the image-to-video conversion.
     * @param result The result the coroutine is resumed with.
     * @return Unit after the coroutine finishes execution.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);

        // Ensures that the export process does not start if already in progress.
        if (this.viewModel.isExporting) {
            // Returning here stops a second call from starting another export while isExporting is
            // set; this method never resets the flag.
            return Unit.INSTANCE;
        }

        // Marks the export process as started.
        this.viewModel.isExporting = true;

        // The data counts as ready only when there are images, both sizes are equal and the ready
        // flag is set.
        boolean isExportWithData = false;

        // Checks if the image files are not empty, the sizes match, and 'ready' is true.
        if (!EditorState.imageFiles.isEmpty() && EditorState.secondarySize == EditorState.primarySize && EditorState.ready) {
            isExportWithData = true;
        }

        // Increments the step count if no data is available.
        if (!isExportWithData) {
            // The extra step covers the preparation done by the service started below, which
            // lowers each step's share. For example, 2 steps give 50 and 3 give 33, because
            // integer division makes the steps add up to 99. A stepCount of 0 throws
            // ArithmeticException.
            this.viewModel.stepCount = this.viewModel.stepCount + 1;
        }

        // Calculates the progress step based on the total step count.
        this.viewModel.progressStep = 100 / this.viewModel.stepCount;

        // The same conditions are checked again. The result matches the first check unless
        // EditorState changed in between.
        isExportWithData = false;

        // Rechecks for data availability to ensure that the export can proceed.
        if (!EditorState.imageFiles.isEmpty() && EditorState.secondarySize == EditorState.primarySize && EditorState.ready) {
            isExportWithData = true;
        }

        // If data is not ready, it sets up the project and starts the preparation service.
        if (!isExportWithData) {
            ImageThemeState dataPreview = this.viewModel.dataPreview;
            // An unset dataPreview throws here, before any project setup or service start.
            if (dataPreview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataPreview");
                throw null;
            }
            Resolution qualityValue = this.viewModel.qualityValue;
            if (qualityValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("qualityValue");
                throw null;
            }
            // Sets the editor project with the current preview data and quality settings.
            EditorState.setProject(this.viewModel.totalTime, dataPreview, qualityValue);
            App app = App.app;

            // Creates an intent to start the preparation service and initiates it.
            Intent intent = new Intent(App.Instance.getAppContext(), PrepareVideoService.class);
            // PrepareVideoService receives this request under this action string.
            intent.setAction("prepare_export_image_action");
            App.Instance.getAppContext().startService(intent);
        } else {
            // If data is ready, it directly proceeds to the video export phase.
            ArrayList<AnimateImage> imageFiles = EditorState.imageFiles;
            ImageThemeState dataPreview = this.viewModel.dataPreview;
            if (dataPreview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataPreview");
                throw null;
            }
            // Text overlays come from the preview data, not from the ViewModel.
            ArrayList<VideoTextExport> ratios = dataPreview.ratios;
            int totalTime = this.viewModel.totalTime;
            String audioUrl = this.viewModel.audioUrl;
            if (audioUrl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("audioUrl");
                throw null;
            }

            // imageFiles is the EditorState list itself, passed in without copying.
            QuaveRioInfo it = new QuaveRioInfo(ratios, totalTime,
                imageFiles, audioUrl);

            // Starts the coroutine to export the video within the specified dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportVideoCoroutine(this.viewModel, it, null));
        }

        // Returns Unit as a final result of the coroutine.
        return Unit.INSTANCE;
    }
}
