/*
 * Shows a fade-in and fade-out editor for an audio cut. It keeps the chosen lengths in a
 * FadeSettings scoped to this fragment and reads the cut's bounds from a CutAudioViewModel held by
 * the host activity. createBinding inflates fragment_fade and checks every child view. setupViews
 * copies the current values and the clip length into FadeSettings and onto both seek bars, and
 * setupListeners wires the buttons and stops the two fades from adding up to more than the clip.
 * Each seek bar counts tenths, so progress 25 means 2.5. Both view models are created lazily on
 * their first getValue.
 */
package app.jallanix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.albetia.ui.ActionClickListener4;
import app.albetia.ui.MainClickListener;
import com.norderel.addmusictovideo.databinding.FragmentFadeBinding;
import app.player.BindingFragment;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FadeFragment extends BindingFragment {

    public static final int DEFAULT_STATE;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Built from three requireActivity() lookups: the activity's ViewModelStore, its creation
     * extras and its default factory. This CutAudioViewModel is therefore the one kept in the
     * activity's store, not a per-fragment instance, and first access throws IllegalStateException
     * if the fragment has no activity.
     */
    public final ViewModelLazy cutAudioViewModel =
            (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(FadeFragment.this, Reflection.getOrCreateKotlinClass(CutAudioViewModel.class),
            new ViewModelStoreLookup(FadeFragment.this),
            new CreationExtrasLookup(FadeFragment.this),
            new ProviderFactoryLookup(FadeFragment.this));

    public final ViewModelLazy fadeViewModel;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * FragmentHolder returns this fragment and StoreOwnerLookup casts it to ViewModelStoreOwner,
     * so FadeSettings lives in the fragment's own ViewModelStore. LazyThreadSafetyMode.NONE does
     * no locking, so the owner lazy may be built more than once if it is read from several threads
     * at the same time.
     */
    public FadeFragment() {
        FragmentHolder fragmentHolder = new FragmentHolder(this);
        // One owner lazy shared by the store, extras and factory lookups
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerLookup(fragmentHolder));
        // Extras and factory come from the owner when it offers defaults. The factory falls back
        // to this fragment's own default factory.
        fadeViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FadeSettings.class), new OwnerStoreLookup(ownerLazy),
                new OwnerCreationExtras(ownerLazy), new OwnerProviderFactory(this, ownerLazy));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the result is the layout's top view
        // itself, which is later cast to LinearLayout.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_fade, null, false);
        // id always holds the ID being looked up. When a lookup returns null, the nesting falls
        // through to the throw with that ID: if iv_fade_out is missing, for example, id is
        // R.id.iv_fade_out and the message names it.
        int id = R.id.btn_check;
        FrameLayout btnCheck = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_check);
        if (btnCheck != null) {
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_close);

            if (btnClose != null) {
                id = R.id.iv_fade_in;
                ImageView ivFadeIn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_fade_in);

                if (ivFadeIn != null) {
                    id = R.id.iv_fade_out;
                    ImageView ivFadeOut = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_fade_out);
                    if (ivFadeOut != null) {
                        id = R.id.label_fade;
                        ConstraintLayout labelFade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.label_fade);
                        if (labelFade != null) {
                            id = R.id.sb_fade_in;
                            SeekBar sbFadeIn = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.sb_fade_in);

                            if (sbFadeIn != null) {
                                id = R.id.sb_fade_out;
                                SeekBar sbFadeOut = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.sb_fade_out);
                                if (sbFadeOut != null) {
                                    id = R.id.tv_fade_in;
                                    TextView tvFadeIn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fade_in);
                                    if (tvFadeIn != null) {
                                        id = R.id.tv_fade_in_value;
                                        TextView tvFadeInValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fade_in_value);
                                        if (tvFadeInValue != null) {
                                            id = R.id.tv_fade_out;
                                            TextView tvFadeOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fade_out);
                                            if (tvFadeOut != null) {
                                                id = R.id.tv_fade_out_value;
                                                TextView tvFadeOutValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fade_out_value);
                                                if (tvFadeOutValue != null) {
                                                    id = R.id.view_center;
                                                    View viewCenter = ViewBindings.findChildViewById(rootView, R.id.view_center);
                                                    if (viewCenter != null) {
                                                        id = R.id.view_center_label;
                                                        View viewCenterLabel = ViewBindings.findChildViewById(rootView, R.id.view_center_label);

                                                        if (viewCenterLabel != null) {
                                                            // Reached only when all thirteen child views were
                                                            // found. The root must be a LinearLayout, or the
                                                            // cast throws ClassCastException.
                                                            return new FragmentFadeBinding((LinearLayout) rootView, btnCheck, btnClose, ivFadeIn, ivFadeOut, labelFade, sbFadeIn, sbFadeOut, tvFadeIn, tvFadeInValue, tvFadeOut, tvFadeOutValue, viewCenter, viewCenterLabel);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw(new NullPointerException("Missing required view with ID: ".concat(missingId)));
    }

    @Override
    public final void setupViews() {
        // Seeds FadeSettings from the shared view model on each setup: minValue becomes the
        // fade-in and maxValue the fade-out, and both labels and bars then show them. Bar progress
        // is the value times 10, truncated, so 1.25 gives 12.
        float currentFadeIn = ((CutAudioViewModel)this.cutAudioViewModel.getValue()).minValue;
        float currentFadeOut = ((CutAudioViewModel)this.cutAudioViewModel.getValue()).maxValue;
        FadeSettings settings = this.getSettings();
        settings.fadeIn = currentFadeIn;
        settings = this.getSettings();
        settings.fadeOut = currentFadeOut;
        settings = this.getSettings();
        // The fade limit is the cut length, endTime minus startTime. Start 4.0 and end 10.0 give
        // maxFade 6.0, which the listeners use as the cap for each fade and for their sum.
        settings.maxFade = ((CutAudioViewModel)this.cutAudioViewModel.getValue()).endTime - ((CutAudioViewModel)this.cutAudioViewModel.getValue()).startTime;
        ((FragmentFadeBinding)this.getBinding()).tvFadeInValue.setText(getString(R.string.fade_in_value, String.valueOf(currentFadeIn)));
        ((FragmentFadeBinding)this.getBinding()).tvFadeOutValue.setText(getString(R.string.fade_out_value, String.valueOf(currentFadeOut)));
        ((FragmentFadeBinding)this.getBinding()).sbFadeIn.setProgress((int)(currentFadeIn * (float)10));
        ((FragmentFadeBinding)this.getBinding()).sbFadeOut.setProgress((int)(currentFadeOut * (float)10));
    }

    @Override
    public final void setupListeners() {
        ((FragmentFadeBinding)this.getBinding()).btnClose.setOnClickListener(new ActionClickListener4(1, this));
        ((FragmentFadeBinding)this.getBinding()).btnCheck.setOnClickListener(new MainClickListener(1, this));
        ((FragmentFadeBinding)this.getBinding()).sbFadeIn.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Throws NullPointerException naming the parameter if a null bar is passed in.
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int defaultState = FadeFragment.DEFAULT_STATE;
                // Progress is in tenths, so progress 35 becomes fadeIn 3.5.
                FadeFragment.this.getSettings().fadeIn = progress / 10F;
                // Caps the single fade at the clip length, so with maxFade 3.0 a value of 3.5
                // becomes 3.0.
                if (FadeFragment.this.getSettings().fadeIn >= FadeFragment.this.getSettings().maxFade) {
                    FadeFragment.this.getSettings().fadeIn = FadeFragment.this.getSettings().maxFade;
                }

                ((FragmentFadeBinding)FadeFragment.this.getBinding()).tvFadeInValue.setText(FadeFragment.this.getString(R.string.fade_in_value, String.valueOf(FadeFragment.this.getSettings().fadeIn)));
                // Shrink the fade-out so both fades fit into the clip
                if (FadeFragment.this.getSettings().fadeIn + FadeFragment.this.getSettings().fadeOut > FadeFragment.this.getSettings().maxFade) {
                    // Worked case: maxFade 5.0 and fadeOut 3.0, with fadeIn moved to 2.5, give a
                    // sum of 5.5, so fadeOut becomes 2.5. setProgress(25) then runs the fade-out
                    // listener with fromUser false, which reads 2.5 back from the bar and updates
                    // the fade-out label.
                    FadeFragment.this.getSettings().fadeOut = FadeFragment.this.getSettings().maxFade - FadeFragment.this.getSettings().fadeIn;
                    ((FragmentFadeBinding)FadeFragment.this.getBinding()).sbFadeOut.setProgress((int)(FadeFragment.this.getSettings().fadeOut * (float)10));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        }));
        ((FragmentFadeBinding)this.getBinding()).sbFadeOut.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int defaultState = FadeFragment.DEFAULT_STATE;
                // Mirrors the fade-in handler with the roles swapped, so progress 20 becomes
                // fadeOut 2.0.
                FadeFragment.this.getSettings().fadeOut = progress / 10F;
                // Caps the fade-out on its own at maxFade before the sum is checked.
                if (FadeFragment.this.getSettings().fadeOut >= FadeFragment.this.getSettings().maxFade) {
                    FadeFragment.this.getSettings().fadeOut = FadeFragment.this.getSettings().maxFade;
                }

                ((FragmentFadeBinding)FadeFragment.this.getBinding()).tvFadeOutValue.setText(FadeFragment.this.getString(R.string.fade_out_value, String.valueOf(FadeFragment.this.getSettings().fadeOut)));
                // Shrink the fade-in so both fades fit into the clip
                if (FadeFragment.this.getSettings().fadeIn + FadeFragment.this.getSettings().fadeOut > FadeFragment.this.getSettings().maxFade) {
                    // Gives the fade-in whatever room the fade-out leaves: maxFade 6.0 and fadeOut
                    // 4.5 cut fadeIn to 1.5. Moving sbFadeIn re-enters the fade-in listener, which
                    // sets that label from the new progress.
                    FadeFragment.this.getSettings().fadeIn = FadeFragment.this.getSettings().maxFade - FadeFragment.this.getSettings().fadeOut;
                    ((FragmentFadeBinding)FadeFragment.this.getBinding()).sbFadeIn.setProgress((int)(FadeFragment.this.getSettings().fadeIn * (float)10));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        }));
    }

    /**
     * Returns the same FadeSettings instance as getSettings.
     */
    public final FadeSettings getFadeViewModel() {
        return getSettings();
    }

    /**
     * The first call creates or fetches FadeSettings from this fragment's ViewModelStore, and
     * later calls return the cached instance. The fragment must be attached, because a detached
     * fragment's ViewModelStore access throws IllegalStateException.
     */
    public final FadeSettings getSettings() {
        return (FadeSettings)this.fadeViewModel.getValue();
    }
}
