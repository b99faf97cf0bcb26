/*
 * A coroutine body that hides the long-press hint text of a MyMusicFragment. It finishes in a
 * single step without suspending, so it ignores the coroutine scope it is given. create makes a
 * fresh instance bound to the same fragment for each run, so every launch gets its own
 * continuation state. invoke builds that instance and runs it at once with Unit.
 */
package audio.select.ui;

import android.widget.TextView;

import com.norderel.addmusictovideo.databinding.FragmentMyMusicBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import app.util.ViewUtils;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.music_offline.MyMusicFragment$showTutorial$1$1", f = "MyMusicFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowTutorialSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyMusicFragment fragment;

    public ShowTutorialSuspendLambda(MyMusicFragment fragment, Continuation<? super ShowTutorialSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowTutorialSuspendLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTutorialSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the view is touched.
        ResultKt.throwOnFailure(obj);
        // This reads the fragment's binding, so it relies on the fragment's views still existing
        // when the coroutine runs.
        TextView textView = ((FragmentMyMusicBinding) this.fragment.getBinding()).tvLongPressToPreview;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLongPressToPreview");
        ViewUtils.hide(textView);
        return Unit.INSTANCE;
    }
}
