package app.confirmdialog;

import ah.Intrinsics;
import android.widget.TextView;

import c8.ResultKt;
import app.util.ViewUtils;

import com.supereffect.musictovideo.videoeditor.R;

import ih.CoroutineScope;

import core.Unit;

import sg.Continuation;

import ug.DebugMetadata;
import ug.SuspendLambda;

import zg.Function2;

/**
 * Applies a bitrate already computed by InformationDialog's background step. This only touches the
 * dialog's views, so it is launched on its own dispatcher.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.common.InformationDialog$initConfig$1$1", f = "InformationDialog.kt", l = {}, m = "invokeSuspend")
public final class BitrateCoroutine extends SuspendLambda implements Function2 {
    public final int bitrate;
    public final InformationDialog dialog;

    public BitrateCoroutine(int bitrate, InformationDialog dialog, Continuation<? super BitrateCoroutine> $completion) {
        super($completion);
        this.bitrate = bitrate;
        this.dialog = dialog;
    }


    @Override
    public Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new BitrateCoroutine(bitrate, dialog, (Continuation) $completion);
    }




    @Override
    public Object invoke(Object p1, Object p2) {
        return (Object) ((BitrateCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.a);
    }




    public Object invokeSuspend(Object $result) {
        ResultKt.k($result);
        int bitrate = this.bitrate;
        InformationDialog informationDialog = dialog;

        // Zero or negative hides the row. For example, a raw reading of 999 truncates to 0 and is
        // hidden. Any positive value shows the row with the formatted bitrate.
        if (bitrate > 0) {

          TextView textView = informationDialog.getBinding().tvBitrate;
          Intrinsics.e(textView, "invokeSuspend$lambda$0");
          ViewUtils.show(textView);
          textView.setText(informationDialog.X(R.string.bitrate, bitrate));

          return Unit.a;
        } else {
          TextView textView1 = informationDialog.getBinding().tvBitrate;
          Intrinsics.e(textView1, "binding.tvBitrate");
          ViewUtils.hide(textView1);
          return Unit.a;
        }


    }

}
