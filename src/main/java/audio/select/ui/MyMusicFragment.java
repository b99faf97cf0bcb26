/*
 * Shows the device's audio tracks in a list and routes taps and long presses to view models and an
 * information dialog. The constructor sets up two lazy view models: a list model scoped to this
 * fragment and a selection model shared through the hosting activity. setupViews creates the
 * adapter, and the LiveData callbacks from setupObservers then update it. Those callbacks fail if
 * they run before the adapter exists. onResume toggles a long-press hint and posts a delayed task
 * on a main-thread handler. releaseResources cancels that task.
 */
package audio.select.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import kotlin.LazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.audio.ui.TrackAdapter;
import com.norderel.addmusictovideo.databinding.FragmentMyMusicBinding;
import app.confirmdialog.InformationDialog;
import app.media.model.Audio;
import app.media.model.SongSource;
import app.player.BindingDialogFragment;
import app.tasks.DelayedTask;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.norderel.addmusictovideo.cache.SharedPref;

import app.util.ViewUtils;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class MyMusicFragment extends BaseHiltFragment {
    /**
     * Shared with the activity's other fragments, so the selection and queue state survive
     * switching between them.
     */
    public final ViewModelLazy selectMusicViewModel;
    public TrackAdapter audioAdapter;
    public SharedPref sharedPref;
    /**
     * Scoped to this fragment through OwnerProducer, so the track list is cleared together with
     * the fragment.
     */
    public final ViewModelLazy myMusicViewModel;
    /**
     * Created on the first onResume that shows the hint, and cleared again in releaseResources.
     */
    public Handler mainHandler;
    public static final int defaultIndex = 0;

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated without a parent. Each required child is then looked up in turn
        // before binding.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_my_music, null, false);
        // i always holds the id of the last child looked up, so the exception below names the
        // first one missing. For example, if layout_no_video is absent, i still holds that id at
        // the throw.
        int i = R.id.layout_loading;
        LinearLayoutCompat findViewByIdRecursive = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
        if (findViewByIdRecursive != null) {
            i = R.id.layout_no_video;
            LinearLayoutCompat findViewByIdRecursive2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
            if (findViewByIdRecursive2 != null) {
                i = R.id.rcv_list_music;
                RecyclerView findViewByIdRecursive3 = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (findViewByIdRecursive3 != null) {
                    i = R.id.tv_long_press_to_preview;
                    TextView findViewByIdRecursive4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (findViewByIdRecursive4 != null) {
                        return FragmentMyMusicBinding.bind(inflate);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public MyMusicFragment() {
        // The owner lazy uses LazyThreadSafetyMode.NONE and is not synchronized, so it is meant to
        // be read from a single thread. It resolves to this fragment.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(new FragmentOwnerProducer(this)));
        // The store, extras and factory producers share the same owner lazy, so all three resolve
        // against one owner. The view model is only created on the first getValue.
        this.myMusicViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MyMusicViewModel.class), new OwnerStoreProducer(owner), new OwnerExtrasProducer(owner), new OwnerFactoryProducer(this, owner));
        // These producers read from requireActivity, so this view model must not be accessed
        // before the fragment is attached.
        this.selectMusicViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectMusicViewModel.class), new ActivityStoreProducer(this), new ActivityExtrasProducer(this), new ActivityFactoryProducer(this));
    }

    public final SelectMusicViewModel getSelectViewModel() {
        return (SelectMusicViewModel) this.selectMusicViewModel.getValue();
    }

    @Override
    public final void setupViews() {
        Log.d("sfdsfdsf", "initConfig 0");
        // A tap routes to onAudioClick and a long press to onAudioLongClick. Each receives the
        // row's Audio.
        TrackAdapter trackAdapter = new TrackAdapter(
                audio -> onAudioClick(this, audio),
                audio -> onAudioLongClick(this, audio));
        this.audioAdapter = trackAdapter;
        RecyclerView recyclerView = ((FragmentMyMusicBinding) getBinding()).rcvListMusic;
        TrackAdapter trackAdapter2 = this.audioAdapter;
        if (trackAdapter2 != null) {
            recyclerView.setAdapter(trackAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }
    }

    private static final Unit onAudioClick(MyMusicFragment myMusicFragment, Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "it");
        int i = defaultIndex;
        Log.d("sfdsfdsf", "initConfig 0: " + myMusicFragment.getSelectViewModel().selectFor);
        Log.d("sfdsfdsf", "it 0: " + audio);
        // When selectFor equals 2, the tapped track is appended to the queue. Any other value
        // makes it the selected playable.
        if (myMusicFragment.getSelectViewModel().selectFor == 2) {
            myMusicFragment.getSelectViewModel().addAudioToQueue(audio);
        } else {
            myMusicFragment.getSelectViewModel().selectPlayable(audio);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onAudioLongClick(MyMusicFragment myMusicFragment, Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "it");
        int i = InformationDialog.defaultIndex;
        // The dialog goes on the activity's fragment manager, so it does not depend on this
        // fragment's child manager.
        BindingDialogFragment newInstance = InformationDialog.Factory.newInstance(audio);
        FragmentManager supportFragmentManager = myMusicFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        newInstance.show(supportFragmentManager, "InformationDialog");
        return Unit.INSTANCE;
    }

    @Override
    public final void setupObservers() {
        // Every observer here uses the fragment as lifecycle owner. LiveData delivers values only
        // while the fragment is at least started and removes the observers on destroy.
        LiveData playableState = getSelectViewModel().playableState;
        Function1 playableObserver = value -> onPlayableChanged(this, (SongSource) value);
        playableState.observe(this, new LiveDataObserver(playableObserver));
        getSelectViewModel().processingState.observe(this, new LiveDataObserver(value -> onProcessingChanged(this, (Boolean) value)));
        ((MyMusicViewModel) this.myMusicViewModel.getValue()).loading.observe(this, new LiveDataObserver(value -> onLoadingChanged(this, (Boolean) value)));
        ((MyMusicViewModel) this.myMusicViewModel.getValue()).audios.observe(this, new LiveDataObserver(value -> onAudioListChanged(this, (List) value)));
    }

    private static final Unit onPlayableChanged(MyMusicFragment myMusicFragment, SongSource songSource) {
        // Only Audio sources move the highlight. Other SongSource kinds leave the adapter
        // untouched.
        if (songSource instanceof Audio) {
            TrackAdapter trackAdapter = myMusicFragment.audioAdapter;
            if (trackAdapter != null) {
                Audio audio = (Audio) songSource;
                Intrinsics.checkNotNullParameter(audio, "audio");
                try {
                    // indexOf gives -1 for a track not in the list, which clears the highlight.
                    // For example, with the list [A, B, C] and B playing, the result is
                    // playingPosition 1.
                    trackAdapter.playingPosition = trackAdapter.dataList.indexOf(audio);
                    trackAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit onProcessingChanged(MyMusicFragment myMusicFragment, Boolean bool) {
        TrackAdapter trackAdapter = myMusicFragment.audioAdapter;
        if (trackAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            // The flag applies to the whole adapter, so every row is redrawn.
            trackAdapter.animate = bool.booleanValue();
            trackAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
        throw null;
    }

    private static final Unit onLoadingChanged(MyMusicFragment myMusicFragment, Boolean bool) {
        Intrinsics.checkNotNullExpressionValue(bool, "isLoading");
        // True shows the loading layout and false hides it. The unboxing assumes the LiveData
        // never emits null.
        if (bool.booleanValue()) {
            LinearLayoutCompat linearLayoutCompat2 = ((FragmentMyMusicBinding) myMusicFragment.getBinding()).layoutLoading;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "binding.layoutLoading");
            ViewUtils.show(linearLayoutCompat2);
        } else {
            LinearLayoutCompat linearLayoutCompat3 = ((FragmentMyMusicBinding) myMusicFragment.getBinding()).layoutLoading;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "binding.layoutLoading");
            ViewUtils.hide(linearLayoutCompat3);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onAudioListChanged(MyMusicFragment myMusicFragment, List list) {
        // A null list changes nothing, so the views keep whatever state they had before.
        if (list != null) {
            if (!list.isEmpty()) {
                TrackAdapter trackAdapter = myMusicFragment.audioAdapter;
                if (trackAdapter != null) {
                    trackAdapter.addAudios(list);
                    // The playable may have been chosen before the list arrived, so its position
                    // is looked up again in the newly added data.
                    SongSource songSource = myMusicFragment.getSelectViewModel().playableState.getValue();
                    if (songSource != null && songSource instanceof Audio) {
                        TrackAdapter trackAdapter2 = myMusicFragment.audioAdapter;
                        if (trackAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                            throw null;
                        }
                        Audio audio = (Audio) songSource;
                        try {
                            trackAdapter2.playingPosition = trackAdapter2.dataList.indexOf(audio);
                            trackAdapter2.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    RecyclerView recyclerView = ((FragmentMyMusicBinding) myMusicFragment.getBinding()).rcvListMusic;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvListMusic");
                    ViewUtils.show(recyclerView);
                    LinearLayoutCompat linearLayoutCompat = ((FragmentMyMusicBinding) myMusicFragment.getBinding()).layoutNoVideo;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.layoutNoVideo");
                    // GONE, so the placeholder takes no space.
                    linearLayoutCompat.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                throw null;
            }
            // With an empty list, the RecyclerView is hidden and the empty-state layout is shown
            // instead.
            RecyclerView recyclerView2 = ((FragmentMyMusicBinding) myMusicFragment.getBinding()).rcvListMusic;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rcvListMusic");
            recyclerView2.setVisibility(View.GONE);
            LinearLayoutCompat linearLayoutCompat2 = ((FragmentMyMusicBinding) myMusicFragment.getBinding()).layoutNoVideo;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "binding.layoutNoVideo");
            ViewUtils.show(linearLayoutCompat2);
        }
        return Unit.INSTANCE;
    }

    // Shows the long-press hint once per interval, then clears the playing marker
    // when the current audio is not in the adapter's list.
    @Override
    public final void onResume() {
        TrackAdapter trackAdapter;
        Audio audio;
        super.onResume();
        // Reading the preferences throws an uninitialized-property error if sharedPref was never
        // set.
        SharedPref sharedPrefs = this.sharedPref;
        if (sharedPrefs != null) {
            boolean z = false;
            // A missing key reads as 0, so on first run the elapsed time equals the whole clock
            // value.
            long lastShown = sharedPrefs.preferences.getLong("long_press_to_view_detail", 0L);
            // The hint shows once the elapsed time reaches the interval. For example, last shown
            // at 1,000 ms, now 61,000 ms and an interval of 60,000 give 60,000 ≥ 60,000, so the
            // hint shows.
            if (System.currentTimeMillis() - lastShown >= sharedPrefs.hintInterval) {
                z = true;
            }
            if (z) {
                TextView textView = ((FragmentMyMusicBinding) getBinding()).tvLongPressToPreview;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLongPressToPreview");
                ViewUtils.show(textView);
                SharedPref sharedPrefs2 = this.sharedPref;
                if (sharedPrefs2 != null) {
                    // The time is stored immediately, so resumes within the interval take the hide
                    // branch.
                    sharedPrefs2.preferences.edit().putLong("long_press_to_view_detail", System.currentTimeMillis()).apply();
                    if (this.mainHandler == null) {
                        this.mainHandler = new Handler(Looper.getMainLooper());
                    }
                    Handler handler = this.mainHandler;
                    if (handler != null) {
                        // Runs a DelayedTask with this fragment after 5000 ms on the main looper.
                        // releaseResources removes it if the fragment is released first.
                        handler.postDelayed(new DelayedTask(1, this), 5000L);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
            } else {
                TextView textView2 = ((FragmentMyMusicBinding) getBinding()).tvLongPressToPreview;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvLongPressToPreview");
                textView2.setVisibility(View.GONE);
            }
            // A null playable means nothing is selected, so the adapter is left alone.
            SongSource songSource = getSelectViewModel().playableState.getValue();
            if (songSource != null) {
                trackAdapter = this.audioAdapter;
                if (trackAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                    throw null;
                }
                if (songSource instanceof Audio) {
                    // Looks through the adapter's data for an equal track. audio stays null when
                    // no element matches.
                    Iterator it = trackAdapter.dataList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            audio = null;
                            break;
                        }
                        audio = (Audio) it.next();
                        if (Intrinsics.areEqual(songSource, audio)) {
                            break;
                        }
                    }
                    // The selected track is not in this list, so the highlight and the animation
                    // are cleared.
                    if (audio == null) {
                        trackAdapter.playingPosition = -1;
                        trackAdapter.animate = false;
                        trackAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                // A non-Audio playable can never match a row here, so the highlight is cleared
                // without searching.
                trackAdapter.playingPosition = -1;
                trackAdapter.animate = false;
                trackAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public final void releaseResources() {
        Handler handler = this.mainHandler;
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed hint
            // task.
            handler.removeCallbacksAndMessages(null);
        }
        // Cleared so the next onResume that shows the hint creates a new handler.
        this.mainHandler = null;
    }
}
