/*
 * Full-screen dialog fragment for picking an audio bitrate and three checkbox options. The
 * constructor wires a lazily created QualityViewModel scoped to the fragment's own ViewModelStore.
 * createBinding inflates the layout and checks every required child. onInitViews reads the binding
 * and view model to label up to three buttons from the bitrate list and to seed the view model's
 * CutAudioInfo. setupListeners hands this fragment to listener objects on each button and
 * checkbox. The host context is expected to implement QualitySelectionListener, which onAttach
 * picks up.
 */
package app.audiotag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.binding.DialogQualityBinding;
import app.click.ActionClickListener3;
import app.click.MultiClickListener;
import timber.log.Timber;
import app.media.AudioBitrate;
import app.media.model.CutAudioInfo;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBindings;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.QualityViewModel;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class QualityDialogFragment extends HiltBaseFragment {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onAttach from the host context; it stays null when the host does not implement the
     * interface, so callers must check it before use.
     */
    public QualitySelectionListener listener;
    /**
     * Resolves the QualityViewModel on its first getValue, going through the store, extras and
     * factory suppliers built in the constructor.
     */
    public final ViewModelLazy viewModelDelegate;

    public QualityDialogFragment() {
        // The chain starts from this fragment, so the view model lives in the fragment's own
        // ViewModelStore rather than the activity's.
        OwnerFragmentSupplier ownerSupplier = new OwnerFragmentSupplier(this);
        // NONE mode takes no lock, so the owner lazy must be read from a single thread; the store,
        // extras and factory suppliers all share this one Lazy.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(ownerSupplier));
        this.viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QualityViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so no container layout params are applied to the root.
        View view = getLayoutInflater().inflate(R.layout.dialog_quality, null, false);
        // Each required child is looked up in turn; the first missing one is reported by its id
        int id = R.id.btn_info;
        ImageView btnInfo = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_info);
        if (btnInfo != null) {
            id = R.id.btn_lower;
            TextView btnLower = (TextView) ViewBindings.findChildViewById(view, R.id.btn_lower);
            if (btnLower != null) {
                id = R.id.btn_normal;
                TextView btnNormal = (TextView) ViewBindings.findChildViewById(view, R.id.btn_normal);
                if (btnNormal != null) {
                    id = R.id.btn_original;
                    TextView btnOriginal = (TextView) ViewBindings.findChildViewById(view, R.id.btn_original);
                    if (btnOriginal != null) {
                        // The layout's root must be a LinearLayout or this cast throws; it is
                        // passed twice to the binding constructor below.
                        LinearLayout root = (LinearLayout) view;
                        id = R.id.cb_alarm;
                        CheckBox cbAlarm = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_alarm);
                        if (cbAlarm != null) {
                            id = R.id.cb_music;
                            CheckBox cbMusic = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_music);
                            if (cbMusic != null) {
                                id = R.id.cb_ringtone;
                                CheckBox cbRingtone = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_ringtone);
                                if (cbRingtone != null) {
                                    id = R.id.gl_center;
                                    // gl_center and tv_quality are only checked for presence and
                                    // are not handed to the binding.
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.gl_center) != null) {
                                        id = R.id.tv_audio_quality;
                                        TextView tvAudioQuality = (TextView) ViewBindings.findChildViewById(view, R.id.tv_audio_quality);
                                        if (tvAudioQuality != null) {
                                            id = R.id.tv_quality;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_quality) != null) {
                                                return new DialogQualityBinding(root, btnInfo, btnLower, btnNormal, btnOriginal, root, cbAlarm, cbMusic, cbRingtone, tvAudioQuality);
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
        // getResourceName turns the last looked-up id into its full resource name for the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final QualityViewModel getViewModel() {
        // The first call creates or fetches the view model through the fragment's store, so the
        // fragment must be attached by then.
        return (QualityViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Returns the same instance as getViewModel, because both read the one lazy delegate.
     */
    public final QualityViewModel getQualityViewModel() {
        return getViewModel();
    }


    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final void onInitViews(Bundle bundle) {
        // Guarantees at least one bitrate, so every get(0) below finds an element even when the
        // list starts empty.
        if (getViewModel().bitRates.size() <= 0) {
            getViewModel().bitRates.add(AudioBitrate.B128kbs);
        }
        ((DialogQualityBinding) getBinding()).tvAudioQuality.setText(getString(R.string.original_quality, Integer.valueOf(getViewModel().bitRates.get(0).bitrate / 1000)));
        QualityViewModel qualityViewModel = getViewModel();
        // The checkbox states are read once here, so the seeded info reflects the layout's initial
        // checks; later toggles are not read by this method.
        boolean isChecked = ((DialogQualityBinding) getBinding()).cbMusic.isChecked();
        boolean isChecked2 = ((DialogQualityBinding) getBinding()).cbRingtone.isChecked();
        boolean isChecked3 = ((DialogQualityBinding) getBinding()).cbAlarm.isChecked();
        AudioBitrate firstBitrate = getViewModel().bitRates.get(0);
        // Seeds the view model's CutAudioInfo from the first bitrate, with the four float fields
        // zeroed and an .mp3 extension; each call replaces any earlier info.
        qualityViewModel.cutAudioInfo = new CutAudioInfo(isChecked, isChecked2, isChecked3, firstBitrate, 0.0f, 0.0f, 0.0f, 0.0f, ".mp3", null);
        int index = 0;
        for (Iterator<AudioBitrate> it = getViewModel().bitRates.iterator(); it.hasNext(); ) {
            Object obj = it.next();
            int nextIndex = index + 1;
            // Index overflow guard that throws once the counter wraps negative, which would need
            // more than Integer.MAX_VALUE entries.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AudioBitrate bitrate = (AudioBitrate) obj;
            // Only the first three bitrates get a button: index 0 labels original, 1 labels normal
            // and 2 labels lower. Further entries are skipped, and a button with no entry keeps
            // its layout text. Labels show bitrate / 1000 by integer division, so 192000 shows
            // 192.
            if (index == 0) {
                ((DialogQualityBinding) getBinding()).btnOriginal.setText(getString(R.string.audio_quality, Integer.valueOf(bitrate.bitrate / 1000)));
            } else if (index == 1) {
                ((DialogQualityBinding) getBinding()).btnNormal.setText(getString(R.string.audio_quality, Integer.valueOf(bitrate.bitrate / 1000)));
                // markSelected runs only for index 1 and index 2; the original button is never
                // marked here.
                ViewUtils.markSelected(((DialogQualityBinding) getBinding()).btnNormal);
            } else if (index == 2) {
                ((DialogQualityBinding) getBinding()).btnLower.setText(getString(R.string.audio_quality, Integer.valueOf(bitrate.bitrate / 1000)));
                ViewUtils.markSelected(((DialogQualityBinding) getBinding()).btnLower);
            }
            index = nextIndex;
        }
    }

    /**
     * Every listener receives this fragment, and the integer arguments are passed to them as
     * given. btnInfo and btnLower use two different classes that share the name
     * ActionClickListener: one from this package and one from app.click.
     */
    @Override
    public final void setupListeners() {
        ((DialogQualityBinding) getBinding()).btnInfo.setOnClickListener(new ActionClickListener(0, this));
        ((DialogQualityBinding) getBinding()).btnOriginal.setOnClickListener(new ClickActions(0, this));
        ((DialogQualityBinding) getBinding()).btnNormal.setOnClickListener(new MultiClickListener(1, this));
        ((DialogQualityBinding) getBinding()).btnLower.setOnClickListener(new app.click.ActionClickListener(1, this));
        ((DialogQualityBinding) getBinding()).cbMusic.setOnCheckedChangeListener(new CheckedActions(this, 0));
        ((DialogQualityBinding) getBinding()).cbRingtone.setOnCheckedChangeListener(new QualityCheckListener(this));
        ((DialogQualityBinding) getBinding()).cbAlarm.setOnCheckedChangeListener(new AudioCheckListener(this));
        ((DialogQualityBinding) getBinding()).actionView.setOnClickListener(new ActionClickListener3(2, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast throws ClassCastException when the host does not implement the interface;
            // the catch logs it and leaves listener unchanged, which is null on a first attach.
            listener = (QualitySelectionListener) context;
        } catch (Exception e) {
            Timber.d("onAttach: " + e.getMessage());
        }
    }

    /**
     * Callback interface for quality selection
     */
    public interface QualitySelectionListener {
        /**
         * Implemented by the host, which onAttach finds through the attach context.
         */
        void onQualitySelected(CutAudioInfo cutAudioInfo);
    }

}
