/*
 * Full-screen dialog showing an audio item's title, duration and bitrate. Factory.newInstance
 * stores the Audio in the arguments. onInitViews reads it back into the audio field, fills in
 * title and duration right away, then launches InitConfigCoroutine on the IO dispatcher. That
 * coroutine reads the bitrate through LocalAudioProvider and launches a BitrateCoroutine on the
 * main dispatcher to update the label. The audio field is shared between onInitViews and the
 * background coroutine, so it has to be set before the launch.
 */
package app.confirmdialog;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.albetia.ui.ActionClickListener;
import app.binding.InformationDialogBinding;
import app.localaudio.LocalAudioProvider;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.TimeFormatter;
import app.media.model.Audio;
import app.player.BindingDialogFragment;

import kotlin.ResultKt;

import com.supereffect.musictovideo.videoeditor.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.Continuation;

import androidx.core.os.BundleKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class InformationDialog extends BindingDialogFragment<InformationDialogBinding> {
  public static final int DEFAULT_FLAG;
  public static final int defaultIndex = 0;
  public static final int INITIAL_VALUE = 0;
  /**
   * Assigned in onInitViews from the arguments and read afterwards from the IO thread by
   * InitConfigCoroutine.
   */
  public Audio audio;

  static {
    DEFAULT_FLAG = 0;
  }

  @Override 
  public final boolean isFullScreen() {
    return true;
  }

  @Override
  public final InformationDialogBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.dialog_information, null, false);
    // id always holds the view currently being looked up, so the exception names the first missing
    // one. For example, if btn_ok is found but tv_bitrate is not, the message names tv_bitrate.
    int id = R.id.btn_ok;
    CardView btnOk = (CardView) ViewBindings.findChildViewById(view, R.id.btn_ok);
    if (btnOk != null) {
      id = R.id.tv_bitrate;
      TextView tvBitrate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bitrate);
      if (tvBitrate != null) {
        id = R.id.tv_duration;
        TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tv_duration);
        if (tvDuration != null) {
          id = R.id.tv_title;
          TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
          if (tvTitle != null) {
            return new InformationDialogBinding((ConstraintLayout) view, btnOk, tvBitrate, tvDuration, tvTitle);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onInitViews(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    // If the arguments or the parcelable are absent, checkNotNull throws. The dialog must
    // therefore be created through Factory.newInstance, which sets "argument_audio".
    Audio argAudio = bundle != null ? (Audio) bundle.getParcelable("argument_audio") : null;
      Intrinsics.checkNotNull(argAudio);
      audio = argAudio;
    getBinding().tvTitle.setText(getString(R.string.title, audio.name));
    getBinding().tvDuration.setText(getString(R.string.duration_value, TimeFormatter.formatTime(audio.duration)));

    // Reads the bitrate off the main thread, then shows it on the main dispatcher.
    InitConfigCoroutine coroutine = new InitConfigCoroutine(null);
    // The scope is created on the spot and is not bound to the fragment's lifecycle, which is why
    // both coroutines check for a missing context or view before touching the dialog.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);

  }

  @DebugMetadata(c = "com.norderel.addmusictovideo.feature.common.InformationDialog$initConfig$1", f = "InformationDialog.kt", l = {}, m = "invokeSuspend")
  final class InitConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    InitConfigCoroutine(Continuation<? super InitConfigCoroutine> completion) {
      super(2, (Continuation) completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new InitConfigCoroutine((Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
      return ((InitConfigCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Context context = InformationDialog.this.getContext();
      // No context means the fragment is detached; the label is then left as the layout defines
      // it.
      if (context == null) {
        return Unit.INSTANCE;
      }
      LocalAudioProvider provider = new LocalAudioProvider(context);
      // Integer division by 1000: 320000 becomes 320, and anything under 1000 becomes 0, which
      // BitrateCoroutine treats as "hide".
      int bitrate = provider.getBitrate(audio.url) / 1000;
      // Views may only be touched on the main thread, so the result is handed to a second
      // coroutine on Dispatchers.getMain().
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new BitrateCoroutine(bitrate, InformationDialog.this, null));
      return Unit.INSTANCE;
    }
  }

  @Override
  public final void setupListeners() {
    getBinding().btnOk.setOnClickListener(new ActionClickListener(3, this));
  }

    public static final class Factory {
    /**
     * Stores the audio under "argument_audio", the same key onInitViews reads, and fragment
     * arguments are kept when the fragment is recreated.
     */
    public static InformationDialog newInstance(Audio audio) {
      Intrinsics.checkNotNullParameter(audio, "audio");
      InformationDialog dialog = new InformationDialog();
      Bundle args = BundleKt.bundleOf(new Pair<>("argument_audio", audio));
      dialog.setArguments(args);
      return dialog;
    }
  }
}
