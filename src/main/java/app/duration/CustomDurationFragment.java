/*
 * Shows a bottom sheet for picking a custom duration: an EditText holds the number, and two
 * buttons step it by one while keeping it between 10 and 600. A long press on either button starts
 * repeatRunnable on a main-thread handler, which steps every 100 ms until onTouch sees the finger
 * lift or the gesture cancel. A text watcher hides each button once the value reaches its bound.
 * The height of the custom layout follows a height LiveData from a view model that belongs to the
 * host activity.
 */
package app.duration;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.audiotag.ActionClickListener;
import app.audiotag.ClickActions;
import app.binding.FragmentCustomDurationTimeBinding;
import app.player.BindingBottomSheetDialogFragment;
import app.ui.events.ClickDispatcher;
import app.util.ViewUtils;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CustomDurationFragment extends BindingBottomSheetDialogFragment<FragmentCustomDurationTimeBinding>
        implements View.OnTouchListener, View.OnLongClickListener {
    /**
     * The button being held down. It is assigned only in onLongClick, just before repeatRunnable
     * is posted, so the runnable finds it set.
     */
    public FrameLayout currentView;
    /**
     * Set by onLongClick and cleared by onTouch on lift or cancel; repeatRunnable reposts itself
     * only while this is true.
     */
    public boolean isRepeating;
    /**
     * Bound to the main looper, so the repeated steps run on the UI thread, where the views may be
     * changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int customDuration;
    /**
     * Each of the three providers reads from requireActivity(), so this resolves the view model
     * held by the host activity rather than one owned by this dialog.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(QuaveRioViewModel.class),
            new FragmentActivityStoreProvider(this),
            new FragmentCreationExtrasProvider(this),
            new FragmentViewModelFactoryProvider(this));
    /**
     * Fallback start value when the dialog has no arguments bundle.
     */
    public static final int INITIAL_DURATION = 0;

    // Keeps stepping the value every 100 ms while a button is held down.
    public final Runnable repeatRunnable =
            new Runnable() {
                @Override
                public final void run() {
                    FrameLayout view = currentView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentView");
                        throw null;
                    }
                    // Steps in the direction of the held button. For any other view it changes
                    // nothing but still reposts.
                    if (Intrinsics.areEqual(view, getBinding().btnPlus)) {
                        increaseValue();
                    } else if (Intrinsics.areEqual(view, getBinding().btnDown)) {
                        decreaseValue();
                    }
                    // Reposting only while the flag holds ends the loop on release, and onTouch
                    // also removes the run that is already queued.
                    if (isRepeating) {
                        handler.postDelayed(this, 100L);
                    }
                }
            };


    @Override
    public FragmentCustomDurationTimeBinding createBinding() {
        View root = getLayoutInflater()
                .inflate(R.layout.fragment_custom_dration_time, null, false);
        // id always names the view being looked up, so when a lookup returns null the exception
        // below reports the first missing view. The root itself is cast to ConstraintLayout.
        int id = R.id.btn_custom_ok;
        TextView btnCustomOk = (TextView) ViewBindings.findChildViewById(root, R.id.btn_custom_ok);

        if (btnCustomOk != null) {
            id = R.id.btn_down;
            FrameLayout btnDown = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_down);

            if (btnDown != null) {
                id = R.id.btn_plus;
                FrameLayout btnPlus = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_plus);

                if (btnPlus != null) {
                    id = R.id.edt_custom_value;
                    EditText edtCustomValue = (EditText) ViewBindings.findChildViewById(root, R.id.edt_custom_value);

                    if (edtCustomValue != null) {
                        id = R.id.layout_custom;
                        LinearLayout layoutCustom = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_custom);

                        if (layoutCustom != null) {

                            return new FragmentCustomDurationTimeBinding((ConstraintLayout) root, btnCustomOk, btnDown, btnPlus, edtCustomValue, layoutCustom);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void setupListeners() {
        // getInt returns 0 for a bundle without the custom_duration key, and the same as
        // INITIAL_DURATION when there is no bundle.
        Bundle arguments = getArguments();
        customDuration = arguments != null ? arguments.getInt("custom_duration") : INITIAL_DURATION;
        getBinding().edtCustomValue.setText(String.valueOf(customDuration));
    }

    @Override
    public void setupObservers() {
        getBinding().btnDown.setOnClickListener(new ClickDispatcher(9, this));
        getBinding().btnPlus.setOnClickListener(new ActionClickListener(8, this));

        // onTouch returns false, so clicks and long clicks are still delivered. It only stops the
        // repetition.
        getBinding().btnDown.setOnTouchListener(this);
        getBinding().btnPlus.setOnTouchListener(this);

        getBinding().btnDown.setOnLongClickListener(this);
        getBinding().btnPlus.setOnLongClickListener(this);

        getBinding().btnCustomOk.setOnClickListener(new ClickActions(7, this));
        getBinding().edtCustomValue.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public final void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public final void beforeTextChanged(
                            CharSequence charSequence, int i, int i2, int i3) {
                    }

                    @Override
                    public final void onTextChanged(
                            CharSequence charSequence, int i, int i2, int i3) {
                        Intrinsics.checkNotNullParameter(charSequence, "s");
                        // Empty text leaves both buttons as they are. Example: typing 10 hides
                        // btnDown and 11 shows it again; 600 hides btnPlus and 599 shows it.
                        if (charSequence.length() > 0) {
                            if (Integer.parseInt(charSequence.toString()) <= 10) {
                                FrameLayout frameLayout = getBinding().btnDown;
                                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.btnDown");
                                ViewUtils.hide(frameLayout);
                            } else {
                                FrameLayout frameLayout2 = getBinding().btnDown;
                                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.btnDown");
                                ViewUtils.show(frameLayout2);
                            }
                            if (Integer.parseInt(charSequence.toString()) >= 600) {
                                FrameLayout frameLayout3 = getBinding().btnPlus;
                                Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.btnPlus");
                                ViewUtils.hide(frameLayout3);
                                return;
                            }
                            FrameLayout frameLayout4 = getBinding().btnPlus;
                            Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.btnPlus");
                            ViewUtils.show(frameLayout4);
                        }
                    }
                });
    }

    @Override
    public void setupViews() {

        ((QuaveRioViewModel) viewModel.getValue())
                .height
                .observe(
                        this,
                        new LiveDataObserverAdapter(new HeightObserverCallback(this)));
    }


    @Override
    public void releaseResources() {
        // Drops any pending repeat run so it cannot fire after release.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Lowers by one only while the value is above 10, so 11 becomes 10 and 10 stays. Empty text is
     * left alone. The new text then reaches the watcher, which hides btnDown at 10.
     */
    public final void decreaseValue() {
        String value = getBinding().edtCustomValue.getText().toString();
        if (value.length() > 0 && Integer.parseInt(value) > 10) {
            getBinding().edtCustomValue.setText(String.valueOf(Integer.parseInt(value) - 1));
        }
    }
    /**
     * Raises by one only while the value is below 600, so 599 becomes 600 and the watcher then
     * hides btnPlus.
     */
    public final void increaseValue() {
        String value = getBinding().edtCustomValue.getText().toString();
        if (value.length() > 0 && Integer.parseInt(value) < 600) {
            getBinding().edtCustomValue.setText(String.valueOf(Integer.parseInt(value) + 1));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, getBinding().btnDown)) {
            isRepeating = true;
            FrameLayout frameLayout = getBinding().btnDown;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.btnDown");
            currentView = frameLayout;
            // A delay of 0 runs the first step on the next pass of the main loop, so the value
            // changes at once rather than after 100 ms.
            handler.postDelayed(repeatRunnable, 0);
        } else if (Intrinsics.areEqual(v, getBinding().btnPlus)) {
            isRepeating = true;
            FrameLayout frameLayout2 = getBinding().btnPlus;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.btnPlus");
            currentView = frameLayout2;
            handler.postDelayed(repeatRunnable, 0);
        }
        return true;
    }
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(e, "e");
        // removeCallbacksAndMessages(null) drops every
        // message on this handler, not only the repeat.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            isRepeating = false;
            handler.removeCallbacksAndMessages(null);
        }
        return false;
    }
}
