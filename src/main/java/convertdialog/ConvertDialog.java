/*
 * Full-screen dialog that asks about converting an audio file, shows percentage progress and hands
 * the converted Audio back to the host. Its ConvertViewModel is scoped to this dialog: the
 * constructor feeds a lazy owner that is the dialog itself into the store, extras and factory
 * producers. setupObservers ties two LiveData streams to the dialog's lifecycle; a non-null result
 * marks the conversion done, notifies the listener and dismisses, while a null result or a
 * dismissal before completion finishes the host activity. The host gets results only when the
 * context passed to onAttach implements ConvertResultListener.
 */
package convertdialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.albetia.ui.ActionClickListener4;
import app.albetia.ui.MainClickListener;
import com.norderel.addmusictovideo.databinding.DialogConvertAudioNotificationBinding;
import app.media.model.Audio;
import app.ui.clicks.ViewClickListener;

import util.DimensionUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

public final class ConvertDialog extends
        BaseHiltFragment<DialogConvertAudioNotificationBinding> {

    public static final int INITIAL_VALUE = 0;
    public ConvertResultListener resultListener;
    /**
     * Set only by ResultHandler on a non-null result; onDismiss reads it to decide whether to
     * finish the activity.
     */
    public boolean isConvertDone;
    /**
     * Creates the view model on its first getValue and returns the same instance afterwards.
     */
    public final ViewModelLazy viewModel;

    public ConvertDialog() {
        // The owner producer returns this dialog, so the view model lives in the dialog's own
        // store; NONE mode computes the owner once without locking.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerLambda(new ConvertFragmentOwner(this)));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(ConvertViewModel.class),
                new ViewModelStoreLambda(owner),
                new CreationExtrasLambda(owner),
                new ViewModelFactoryLambda(this, owner)
        );
    }

    public interface ConvertResultListener {
        void onConvertResult(Audio audio);
    }

    @Override
    public DialogConvertAudioNotificationBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.dialog_convert_audio_notification, null, false);
        // missingId always names the view checked next, so the exception reports the first absent
        // view; if btn_no is missing, the message names btn_no.
        int missingId = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(root, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_no;
            TextView btnNo = (TextView) ViewBindings.findChildViewById(root, R.id.btn_no);
            if (btnNo != null) {
                missingId = R.id.btn_yes;
                TextView btnYes = (TextView) ViewBindings.findChildViewById(root, R.id.btn_yes);
                if (btnYes != null) {
                    missingId = R.id.layoutProgress;
                    FrameLayout layoutProgress = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layoutProgress);
                    if (layoutProgress != null) {
                        missingId = R.id.tv_notice;
                        TextView tvNotice = (TextView) ViewBindings.findChildViewById(root, R.id.tv_notice);
                        if (tvNotice != null) {
                            missingId = R.id.tvProgress;
                            AppCompatTextView tvProgress = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvProgress);
                            if (tvProgress != null) {
                                return new DialogConvertAudioNotificationBinding((FrameLayout) root,
                                        btnCancel, btnNo, btnYes, layoutProgress, tvNotice, tvProgress);
                            }
                        }
                    }
                }
            }
        }
        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void setupListeners() {
        getBinding().btnNo.setOnClickListener(new ViewClickListener(5, this));
        getBinding().btnYes.setOnClickListener(new ActionClickListener4(4, this));
        getBinding().btnCancel.setOnClickListener(new MainClickListener(3, this));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setupObservers() {
        ((ConvertViewModel) viewModel.getValue())
                .convertedAudio
                .observe(this, new FunctionObserver(new ResultHandler()));

        ((ConvertViewModel) viewModel.getValue())
                .convertInfo
                .progress
                .observe(this, new FunctionObserver(new ProgressHandler()));
    }

    private final class ResultHandler extends Lambda implements Function1 {
        ResultHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object result) {
            Audio audio = (Audio) result;

            if (audio != null) {
                // The flag is set before the listener and dismiss() run, so onDismiss sees a
                // finished conversion and keeps the activity open.
                isConvertDone = true;
                if (resultListener != null) {
                    resultListener.onConvertResult(audio);
                }
                dismiss();
            } else {
                // A null result counts as a failed conversion: a toast is shown and the host
                // activity closes.
                DimensionUtils.showToast(requireActivity(), R.string.convert_fail);
                requireActivity().finish();
            }
            return Unit.INSTANCE;
        }
    }

    private final class ProgressHandler extends Lambda implements Function1 {
        ProgressHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object p) {
            Integer progress = (Integer) p;
            // Renders the integer as a percentage, so 42 becomes "42%".
            getBinding().tvProgress.setText(progress + "%");
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass call runs injection first, so members are injected before the listener is
        // picked up.
        super.onAttach(context);
        if (context instanceof ConvertResultListener) {
            resultListener = (ConvertResultListener) context;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Any dismissal before a result arrives closes the host activity as well.
        if (!isConvertDone) {
            requireActivity().finish();
        }
    }
}
