/*
 * Listener for the re-encoding cut. onStart records the cutReEncoding step with
 * FfmpegSession.lastCommand, onProgress posts the percentage to the view model, and onComplete
 * starts HandleFfmpegSuccessCoroutine with the cut info and output file.
 */
package app.export.cutter;

import app.ffmpeg.FfmpegSession;
import app.ffmpeg.ProcessListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.model.CutVideoInfo;

import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import androidx.lifecycle.ViewModelKt;

public final class ReEncodeCutCallback implements ProcessListener {

    public final ExportCutVideoViewModel viewModel;
    public final CutVideoInfo cutInfo;

    public ReEncodeCutCallback(ExportCutVideoViewModel viewModel, CutVideoInfo cutInfo) {
        this.viewModel = viewModel;
        this.cutInfo = cutInfo;
    }

    @Override
    public final void onStart() {
        ExportCutVideoViewModel.recordStep(viewModel, "cutReEncoding",
                FfmpegSession.lastCommand, null, 4);
    }

    @Override
    public final void onProgress(float progress) {
        // Scales the fraction to a percent with two decimals using half-even rounding, e.g. 0.731
        // → 73.10.
        BigDecimal decimal =
                new BigDecimal(progress * 100)
                        .setScale(2, RoundingMode.HALF_EVEN);
        String valueInt = String.valueOf(decimal.intValue());
        // Skips any update whose integer part prints longer than three characters, so 999.99 still
        // posts but 1000 does not.
        if (valueInt.length() > 3) return;

        viewModel.progress.postValue(decimal.floatValue());
    }

    @Override
    public final void onComplete(File file) {

        ExportCutVideoViewModel viewModel = this.viewModel;
        CutVideoInfo cutInfo = this.cutInfo;
        viewModel.getClass();
        // The success work runs as a coroutine in viewModelScope rather than inside this callback.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new HandleFfmpegSuccessCoroutine(cutInfo, file, viewModel, null));
    }
}
