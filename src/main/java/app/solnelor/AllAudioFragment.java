/*
 * Lists audio tracks in a RecyclerView through TrackAdapter and reacts to row taps, info taps,
 * loading results and player state. The view binding is built by hand from the inflated layout,
 * and the activity-scoped SelectMusicViewModel supplies selectFor, processingState and audioList.
 * exoPlayer has to be assigned before setupViews and setupObservers run, since both throw if it is
 * still null. audioAdapter is created in setupViews and then read by every observer and by
 * onPause. A tap either queues or selects the track depending on selectFor, and a PAUSE from the
 * player stops the adapter's playback.
 */
package app.solnelor;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.ui.TrackAdapter;
import app.media.model.Audio;
import app.support.AppUtils;
import app.confirmdialog.InformationDialog;
import app.player.BindingDialogFragment;
import media.player.ExoPlayerWrapper;
import media.player.PlayerState;
import ui.binding.StateLayoutBinding;

import app.util.ViewUtils;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import app.binding.LayoutLoadingBinding;
import app.binding.FragmentAllAudioBinding;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AllAudioFragment extends AllAudioComponentFragment {
    /**
     * Fixed at 0 by the static block, and copied into locals by the handlers below.
     */
    public static final int defaultIndex;
    /**
     * Not assigned anywhere in this class, so it must be set before setupViews, which hands it to
     * the adapter.
     */
    public ExoPlayerWrapper exoPlayer;
    /**
     * Created in setupViews; every observer and onPause read it and throw if it is still null.
     */
    public TrackAdapter audioAdapter;
    /**
     * Resolved lazily on the first getValue, which getViewModel performs.
     */
    public final ViewModelLazy viewModel;

    public AllAudioFragment() {
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectMusicViewModel.class), new AudioViewModelStoreProvider(this), new AudioCreationExtrasProvider(this), new AudioViewModelFactoryProvider(this));

    }

    @Override
    public final ViewBinding createBinding() {

        View view;
        // Inflated with no parent and not attached; the root must be a FrameLayout for the binding
        // constructor's cast.
        view = this.getLayoutInflater().inflate(R.layout.fragment_all_audio, null, false);

        // Holds the id currently being looked up, so a failed lookup reports that view's resource
        // name.
        int id;
        id = R.id.layout_error;
        View errorView;
        // Required views are searched recursively in this order, and the first one missing jumps
        // to the exception. For example, if layout_error is found but layout_loading is not, id
        // still holds R.id.layout_loading and the message names it.
        if ((errorView = AppUtils.findViewByIdRecursive(view, R.id.layout_error)) != null) {
            StateLayoutBinding errorBinding = StateLayoutBinding.bind(errorView);

            id = R.id.layout_loading;
            View loadingView;
            if ((loadingView = AppUtils.findViewByIdRecursive(view, R.id.layout_loading)) != null) {
                // The loading view is cast to LinearLayoutCompat, so a view of another type throws
                // ClassCastException instead of the missing-view exception.
                LayoutLoadingBinding loadingBinding = new LayoutLoadingBinding((LinearLayoutCompat) loadingView);

                id = R.id.layout_no_data;
                LinearLayoutCompat noDataLayout;
                if ((noDataLayout = (LinearLayoutCompat) AppUtils.findViewByIdRecursive(view, R.id.layout_no_data)) != null) {

                    id = R.id.layout_root_view;
                    // layout_root_view is only checked for presence and is not kept in the
                    // binding.
                    if (((ConstraintLayout) AppUtils.findViewByIdRecursive(view, R.id.layout_root_view)) != null) {

                        id = R.id.rcv_list_music;
                        RecyclerView rcvListMusic;
                        if ((rcvListMusic = (RecyclerView) AppUtils.findViewByIdRecursive(view, R.id.rcv_list_music)) != null) {

                            // Reached only when all five lookups succeed.
                            return new FragmentAllAudioBinding((FrameLayout) view, errorBinding, loadingBinding, noDataLayout, rcvListMusic);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A layout that lacks a required id fails here, with the resource name appended to the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Row tap: when selectFor equals 2 the track is added through addAudioToQueue, and
        // otherwise selectPlayable is called. AudioItemSelectHandler applies the same rule.
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                Audio audio = (Audio) arg;
                // A null track throws here, before the view model is touched.
                Intrinsics.checkNotNullParameter(audio, "it");
                int defaultIndex = AllAudioFragment.defaultIndex;
                AllAudioFragment fragment = AllAudioFragment.this;
                

                // selectFor is read on every tap, so the value current at tap time decides the
                // branch.
                if (fragment.getViewModel().selectFor == 2) {
                    fragment.getViewModel().addAudioToQueue(audio);
                } else {
                    fragment.getViewModel().selectPlayable(audio);
                }
                return Unit.INSTANCE;
            }
        }

        // Info tap: opens an InformationDialog for the track on the activity's support fragment
        // manager, under the tag InformationDialog.
        final class InfoClickHandler extends Lambda implements Function1 {
            InfoClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                Audio audio = (Audio) arg;
                Intrinsics.checkNotNullParameter(audio, "it");
                int defaultIndex = InformationDialog.defaultIndex;
                BindingDialogFragment dialog = InformationDialog.Factory.newInstance(audio);

                // requireActivity throws if the fragment is no longer attached when the tap
                // arrives.
                FragmentManager fragmentManager = AllAudioFragment.this.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");

                dialog.show(fragmentManager, "InformationDialog");
                return Unit.INSTANCE;
            }
        }

        // The adapter receives both handlers at construction, and its mode and player are set
        // right after.
        TrackAdapter trackAdapter = new TrackAdapter(new ItemClickHandler(), new InfoClickHandler());
        this.audioAdapter = trackAdapter;
        SelectMusicViewModel p = this.getViewModel();

        ExoPlayerWrapper player;
        // If exoPlayer is still null this throws after audioAdapter is already assigned, but
        // before that adapter is configured or attached.
        if ((player = this.exoPlayer) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }

        // viewMode is copied once from selectFor, so a later change to selectFor does not reach
        // the adapter through this line.
        trackAdapter.viewMode = p.selectFor;
        trackAdapter.player = player;


        RecyclerView recyclerView = ((FragmentAllAudioBinding) getBinding()).rcvListMusic;
        TrackAdapter adapter;
        if ((adapter = this.audioAdapter) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }

        // Attached last, after viewMode and player are already set.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setupObservers() {
        SelectMusicViewModel viewModel = getViewModel();

        LiveData processingState = viewModel.processingState;

        // Each processingState value is a Boolean that becomes adapter.animate. A full refresh
        // follows, so every visible row rebinds with the new flag.
        final class SelectionHandler extends Lambda implements Function1 {
            SelectionHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                Boolean animate = (Boolean) arg;
                TrackAdapter adapter;
                if ((adapter = AllAudioFragment.this.audioAdapter) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                    throw null;
                }

                // A null Boolean throws here instead of being stored.
                Intrinsics.checkNotNullExpressionValue(animate, "it");
                adapter.animate = animate;
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }

        AudioObserverWrapper observer = new AudioObserverWrapper(new SelectionHandler());

        // Observed with the view as lifecycle owner, as are audioList and stateLive below.
        processingState.observe(getViewLifecycleOwner(), observer);

        LiveData audioList = getViewModel().audioList;

        // Handles audioList. A null list is ignored and leaves every layout as it was. A non-null
        // list hides the loading and error layouts, then shows either the list or layoutNoData.
        final class AudioListHandler extends Lambda implements Function1 {
            AudioListHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                List audios = (List) arg;
                if (audios != null) {
                    int defaultIndex = AllAudioFragment.defaultIndex;
                    AllAudioFragment fragment = AllAudioFragment.this;

                    LinearLayoutCompat loadingContainer = ((FragmentAllAudioBinding) fragment.getBinding()).loadingLayout.root;
                    Intrinsics.checkNotNullExpressionValue(loadingContainer, "binding.layoutLoading.root");
                    ViewUtils.hide(loadingContainer);

                    LinearLayoutCompat errorContainer = (LinearLayoutCompat) ((FragmentAllAudioBinding) fragment.getBinding()).errorLayout.container;
                    Intrinsics.checkNotNullExpressionValue(errorContainer, "binding.layoutError.root");
                    ViewUtils.hide(errorContainer);

                    // An empty list never reaches addAudios, so rows already in the adapter stay
                    // there while the list view is hidden.
                    if (!((Collection) audios).isEmpty()) {
                        TrackAdapter adapter;
                        if ((adapter = fragment.audioAdapter) == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                            throw null;
                        }

                        adapter.addAudios(audios);

                        RecyclerView recyclerView = ((FragmentAllAudioBinding) fragment.getBinding()).rcvListMusic;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvListMusic");
                        ViewUtils.show(recyclerView);

                        LinearLayoutCompat noDataLayout = ((FragmentAllAudioBinding) fragment.getBinding()).layoutNoData;
                        Intrinsics.checkNotNullExpressionValue(noDataLayout, "binding.layoutNoData");
                        ViewUtils.hide(noDataLayout);
                    } else {
                        RecyclerView recyclerView2 = ((FragmentAllAudioBinding) fragment.getBinding()).rcvListMusic;
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rcvListMusic");
                        ViewUtils.hide(recyclerView2);

                        LinearLayoutCompat noDataLayout2 = ((FragmentAllAudioBinding) fragment.getBinding()).layoutNoData;
                        Intrinsics.checkNotNullExpressionValue(noDataLayout2, "binding.layoutNoData");
                        ViewUtils.show(noDataLayout2);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        audioList.observe(getViewLifecycleOwner(), new AudioObserverWrapper(new AudioListHandler()));

        // setupObservers also needs exoPlayer; a null player throws here after the first two
        // observers are already registered.
        ExoPlayerWrapper player;
        if ((player = this.exoPlayer) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }

        LiveData stateLive = player.stateLive;

        // Only PlayerState.PAUSE has an effect, which is to stop the adapter's playback; every
        // other state is ignored.
        final class PlaybackStateHandler extends Lambda implements Function1 {
            PlaybackStateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                PlayerState state = (PlayerState) arg;
                if (state == PlayerState.PAUSE) {
                    TrackAdapter audioAdapter;
                    if ((audioAdapter = AllAudioFragment.this.audioAdapter) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                        throw null;
                    }

                    audioAdapter.stopPlayback();
                }
                return Unit.INSTANCE;
            }
        }

        stateLive.observe(getViewLifecycleOwner(), new AudioObserverWrapper(new PlaybackStateHandler()));
    }

    /**
     * The first call resolves the lazy through the activity's store, extras and factory, and later
     * calls return the same instance.
     */
    public final SelectMusicViewModel getViewModel() {

        return (SelectMusicViewModel) viewModel.getValue();
    }

    /**
     * super.onPause runs before the adapter's playback is stopped. This throws if setupViews never
     * created audioAdapter.
     */
    @Override
    public final void onPause() {
        super.onPause();

        TrackAdapter adapter;
        if ((adapter = this.audioAdapter) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }

        adapter.stopPlayback();
    }

    static {
        defaultIndex = 0;
    }
}
