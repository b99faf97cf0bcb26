/*
 * Runs on the main dispatcher once InformationDialog's background task has computed a bitrate, and
 * shows or hides the dialog's bitrate label. The bitrate and the dialog are captured at
 * construction. create copies both into a fresh instance, and invoke calls create and then runs
 * invokeSuspend, which does all the work in one step.
 */
package app.confirmdialog;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import kotlin.ResultKt;
import app.util.ViewUtils;

import com.supereffect.musictovideo.videoeditor.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norderel.addmusictovideo.feature.common.InformationDialog$initConfig$1$1", f = "InformationDialog.kt", l = {}, m = "invokeSuspend")
public final class BitrateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Already divided by 1000 (integer division) by the caller, so any raw value below 1000
    // arrives here as 0.
    public final int bitrate;
    public final InformationDialog dialog;

    public BitrateCoroutine(int bitrate, InformationDialog dialog, Continuation<? super BitrateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.bitrate = bitrate;
        this.dialog = dialog;
    }


    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets its own instance carrying the same captured bitrate and dialog.
        return (Continuation<Unit>) (Continuation) new BitrateCoroutine(bitrate, dialog, (Continuation) completion);
    }




    @Override
    public Object invoke(Object p1, Object p2) {
        return ((BitrateCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }




    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        int bitrate = this.bitrate;
        InformationDialog informationDialog = dialog;
        // The dialog may have closed while the bitrate was read; its views are gone then.
        if (informationDialog.getView() == null) {
            return Unit.INSTANCE;
        }

        // A positive value such as 128 is formatted through R.string.bitrate and the label is made
        // visible. A value of 0 or below hides the label.
        if (bitrate > 0) {

          TextView textView = informationDialog.getBinding().tvBitrate;
          Intrinsics.checkNotNullExpressionValue(textView, "invokeSuspend$lambda$0");
          ViewUtils.show(textView);
          textView.setText(informationDialog.getString(R.string.bitrate, bitrate));

          return Unit.INSTANCE;
        } else {
          TextView textView1 = informationDialog.getBinding().tvBitrate;
          Intrinsics.checkNotNullExpressionValue(textView1, "binding.tvBitrate");
          ViewUtils.hide(textView1);
          return Unit.INSTANCE;
        }


    }

}
