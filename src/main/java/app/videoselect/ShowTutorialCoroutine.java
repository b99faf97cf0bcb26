/*
 * Coroutine body that hides the long-press-to-preview text in the activity's SelectVideoBinding.
 * create builds a new instance around the same activity. invoke creates that instance and runs
 * invokeSuspend directly, which has no suspension point and so completes in one resume.
 */
package app.videoselect;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.binding.SelectVideoBinding;

import kotlin.ResultKt;
import util.ViewUtils;

import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine step of the tutorial that updates the long-press-to-preview text.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity$showTutorial$1$1", f = "SelectVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowTutorialCoroutine extends ug.h_2 implements Function2 {
    // The activity whose binding is changed; it is captured again by every instance create builds.
    public final SelectVideoActivity activity;

    public ShowTutorialCoroutine(SelectVideoActivity activity, Continuation<? super ShowTutorialCoroutine> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is not used; only the captured activity is carried over.
        return (Continuation<Unit>) (Continuation) new ShowTutorialCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTutorialCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, so the text stays visible in that case.
        ResultKt.throwOnFailure(obj);
        // getBinding's result is cast to SelectVideoBinding, which the activity's binding must be.
        TextView textView = ((SelectVideoBinding) this.activity.getBinding()).tvLongPressToPreview;
        Intrinsics.e(textView, "binding.tvLongPressToPreview");
        ViewUtils.hide(textView);
        return Unit.INSTANCE;
    }
}
