/*
 * Coroutine body for the view model's transitionPreview. It records the chosen transition and
 * builds a new ImageThemeState from the view model's images. It copies that state, the images and
 * the total time into the static EditorState fields. It then starts PrepareVideoService with the
 * prepare_image_action action. Results are written to EditorState rather than returned, and with
 * no suspension points everything happens in one invokeSuspend call.
 */
package app.belmevan;

import android.content.Context;
import android.content.Intent;

import animate.AnimateState;

import app.media.EditorState;
import app.media.TransitionCatalog;
import app.media.model.Image;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.image_to_video.PrepareVideoService;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

import editor.model.ImageThemeState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel$transitionPreview$1", f = "QuaveRioViewModel.kt", l = {}, m = "invokeSuspend")
public final class TransitionPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuaveRioViewModel model;
    public final TransitionCatalog.Transition transition;

    public TransitionPreviewCoroutine(QuaveRioViewModel quaveRioViewModel, TransitionCatalog.Transition transition, Continuation<? super TransitionPreviewCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = quaveRioViewModel;
        this.transition = transition;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TransitionPreviewCoroutine(this.model, this.transition, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransitionPreviewCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in as the resume result before any work is done.
        ResultKt.throwOnFailure(result);;
        QuaveRioViewModel quaveRioViewModel = this.model;
        quaveRioViewModel.getClass();
        TransitionCatalog.Transition transition = this.transition;
        Intrinsics.checkNotNullParameter(transition, "<set-?>");
        // Stored first, so the view model's transition matches the state built below.
        quaveRioViewModel.transition = transition;
        ImageThemeState themePreview;
        // A single image is shown twice so the transition has two frames to work with
        if (!quaveRioViewModel.images.isEmpty() && quaveRioViewModel.images.size() <= 1) {
            ArrayList list = new ArrayList();
            list.add(quaveRioViewModel.images.get(0));
            list.add(quaveRioViewModel.images.get(0));
            themePreview = new ImageThemeState(list, transition);
        } else {
            // Lists with two or more images are passed through unchanged; an empty list gives a
            // state with no images.
            themePreview = new ImageThemeState(quaveRioViewModel.images, transition);
        }
        // The new state replaces the view model's preview, which ExportLaunchTask later sends to
        // export.
        quaveRioViewModel.themePreview = themePreview;
        ArrayList<Image> pickedFiles = EditorState.pickedFiles;
        ArrayList selectedImages = quaveRioViewModel.images;
        Integer d10 = quaveRioViewModel.totalTime.getValue();
        Intrinsics.checkNotNull(d10);
        int intValue = d10.intValue();
        Intrinsics.checkNotNullParameter(selectedImages, "imagesPreview");
        // selectedPosition receives the total time value taken from the view model.
        EditorState.selectedPosition = intValue;
        // pickedFiles is cleared and refilled in place with the view model's own images, not the
        // doubled preview list.
        EditorState.pickedFiles.clear();
        EditorState.pickedFiles.addAll(selectedImages);
        EditorState.selectedProject = themePreview;
        // Counts the gaps between images. For example, 4 images give 3 * SECONDS_PER_IMAGE, and a
        // single image, doubled above, gives one gap. An empty list gives -SECONDS_PER_IMAGE.
        EditorState.totalDuration = (themePreview.images.size() - 1) * EditorState.SECONDS_PER_IMAGE;
        AnimateState animateState = PrepareVideoService.animateState;
        App app = App.app;
        Context context = App.Instance.getAppContext();
        // The intent carries only the action; the data the service works on is passed through
        // EditorState.
        Intent prepareImageIntent = new Intent(context, PrepareVideoService.class);
        prepareImageIntent.setAction("prepare_image_action");
        App.Instance.getAppContext().startService(prepareImageIntent);
        return Unit.INSTANCE;
    }
}
