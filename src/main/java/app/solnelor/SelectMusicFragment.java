/*
 * Screen for picking music that lists audio folders and, once one is chosen, that folder's tracks.
 * ComponentFragment injects the player during attach. createBinding inflates the layout and checks
 * it, setupViews builds the folder and track adapters, and setupObservers ties view-model and
 * player LiveData to those adapters under the view's lifecycle. The view model is scoped to the
 * hosting activity, since its store, factory and extras all come from requireActivity. Playback in
 * the track adapter stops when the player reports PAUSE and whenever the fragment pauses.
 */
package app.solnelor;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.audio.ui.FolderAdapter;
import app.audio.ui.TrackAdapter;
import com.norderel.addmusictovideo.databinding.FragmentFoldersBinding;
import app.binding.LayoutLoadingBinding;
import app.media.model.AudioFolder;
import media.player.ExoPlayerWrapper;
import media.player.PlayerState;
import app.util.ViewUtils;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SelectMusicFragment extends ComponentFragment<FragmentFoldersBinding> {
    public static final int DEFAULT_INDEX;
    /**
     * Stays null until setupViews; every handler below checks it before use.
     */
    public TrackAdapter musicAdapter;
    public FolderAdapter folderAdapter;

    /**
     * Filled by injection in onAttach through ComponentFragment; setupViews and setupObservers
     * throw if it is still null.
     */
    @Inject
    public ExoPlayerWrapper player;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * All three producers read from requireActivity, so this resolves to the activity-scoped
     * SelectMusicViewModel instance, shared with anything else using the activity's store.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectMusicViewModel.class), new FragmentViewModelStoreProducer(this), new FragmentCreationExtrasProducer(this), new FragmentViewModelFactoryProducer(this));

    @Override // app.player.BindingFragment
    public final FragmentFoldersBinding createBinding() {
        // Inflated with no parent, so the root element's layout params are not applied against a
        // container here.
        View view = getLayoutInflater().inflate(R.layout.fragment_folders, null, false);
        // i holds the ID being checked, so the exception below names the first missing view; for
        // example, if layout_loading is absent, i stays R.id.layout_loading and its resource name
        // goes into the message.
        int i = R.id.layout_folder_name;
        LinearLayoutCompat layoutFolderName = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_folder_name);
        if (layoutFolderName != null) {
            i = R.id.layout_folder_selected;
            // This view and tv_no_folder are only checked for presence; the returned binding
            // itself comes from FragmentFoldersBinding.bind(view).
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_folder_selected) != null) {
                i = R.id.layout_loading;
                View layoutLoading = ViewBindings.findChildViewById(view, R.id.layout_loading);
                if (layoutLoading != null) {
                    LayoutLoadingBinding layoutLoadingBinding = new LayoutLoadingBinding((LinearLayoutCompat) layoutLoading);
                    i = R.id.layout_previous_folder;
                    LinearLayoutCompat layoutPreviousFolder = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_previous_folder);
                    if (layoutPreviousFolder != null) {
                        i = R.id.rcv_list_music;
                        RecyclerView rcvListMusic = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_list_music);
                        if (rcvListMusic != null) {
                            i = R.id.rv_folders;
                            RecyclerView rvFolders = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_folders);
                            if (rvFolders != null) {
                                i = R.id.tv_folder_name;
                                AppCompatTextView tvFolderName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_folder_name);
                                if (tvFolderName != null) {
                                    i = R.id.tv_no_audio;
                                    AppCompatTextView tvNoAudio = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_no_audio);
                                    if (tvNoAudio != null) {
                                        i = R.id.tv_no_folder;
                                        AppCompatTextView tvNoFolder = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_no_folder);
                                        if (tvNoFolder != null) {
                                            // Reached only when all nine required child views were
                                            // found.
                                            return FragmentFoldersBinding.bind(view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every missing view ends here, with i naming the first ID that was not found.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.player.BindingFragment
    public final void setupViews() {
        // FolderSelectionHandler reads musicAdapter only when a folder is tapped, so it can be
        // created before musicAdapter is set.
        this.folderAdapter = new FolderAdapter(new FolderSelectionHandler(this));
        RecyclerView recyclerView = getBinding().rvFolders;
        FolderAdapter folderAdapter = this.folderAdapter;
        TrackAdapter trackAdapter = null;
        if (folderAdapter != null) {
            recyclerView.setAdapter(folderAdapter);
            // The track adapter takes the view model's selectFor mode and the injected player;
            // calling getViewModel here creates the view model on first use.
            this.musicAdapter = new TrackAdapter(new AudioItemClickHandler(this), new AudioInfoClickHandler(this));
            TrackAdapter trackAdapter2 = this.musicAdapter;
            if (trackAdapter2 != null) {
                SelectMusicViewModel viewModel = getViewModel();
                ExoPlayerWrapper exoPlayerWrapper = this.player;
                // A null player means injection has not run; Intrinsics then throws an
                // uninitialized-property error naming exoPlayer.
                if (exoPlayerWrapper != null) {
                    trackAdapter2.viewMode = viewModel.selectFor;
                    trackAdapter2.player = exoPlayerWrapper;
                    trackAdapter = trackAdapter2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
            }
            this.musicAdapter = trackAdapter;
            getBinding().rcvListMusic.setAdapter(this.musicAdapter);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioFolderAdapter");
        throw null;
    }

    @Override // app.player.BindingFragment
    public final void setupListeners() {
        // layoutPreviousFolder, which FolderSelectionHandler makes visible, gets its tap handling
        // here.
        getBinding().layoutPreviousFolder.setOnClickListener(new ClickListener(3, this));
    }

    @Override // app.player.BindingFragment
    public final void setupObservers() {
        // This observer is owned by the view, so it ends with the view.
        LiveData<Boolean> liveData = getViewModel().processingState;
        // Copies each processing flag into the track adapter and redraws it; a null Boolean fails
        // the not-null check before the adapter is touched.
        final class ProcessingStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
            ProcessingStateHandler() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Boolean bool) {
                Boolean bool2 = bool;
                TrackAdapter trackAdapter = SelectMusicFragment.this.musicAdapter;
                if (trackAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(bool2, "it");
                    trackAdapter.animate = bool2;
                    // Rebinds every row so each one picks up the new animate value.
                    trackAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }
        liveData.observe(getViewLifecycleOwner(), new FunctionObserverWrapper(new ProcessingStateHandler()));
        LiveData liveData2 = getViewModel().albumList;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Chooses the folder screen's state: a null list shows tvNoFolder, an empty list shows
        // tvNoAudio, and otherwise the folders are shown.
        final class FolderListHandler extends Lambda<Unit> implements Function1<ArrayList<AudioFolder>, Unit> {
            FolderListHandler() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(ArrayList<AudioFolder> arrayList) {
                ArrayList<AudioFolder> arrayList2 = arrayList;
                int i = SelectMusicFragment.DEFAULT_INDEX;
                SelectMusicFragment selectMusicFragment = SelectMusicFragment.this;
                LinearLayoutCompat linearLayoutCompat = selectMusicFragment.getBinding().layoutLoading.getRoot();
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.layoutLoading.root");
                // The loading row is hidden on every emission, including null.
                ViewUtils.hide(linearLayoutCompat);
                if (arrayList2 != null) {
                    FolderAdapter folderAdapter = selectMusicFragment.folderAdapter;
                    if (folderAdapter != null) {
                        ArrayList<AudioFolder> arrayList3 = folderAdapter.folders;
                        // The contents are replaced in place: the adapter keeps its own folders
                        // list, and the emitted list's elements are copied into it.
                        arrayList3.clear();
                        arrayList3.addAll(arrayList2);
                        folderAdapter.notifyDataSetChanged();
                        FolderAdapter folderAdapter2 = selectMusicFragment.folderAdapter;
                        if (folderAdapter2 != null) {
                            // An empty list reuses tvNoAudio; tvNoFolder is shown only for a null
                            // list.
                            if (folderAdapter2.getItemCount() == 0) {
                                AppCompatTextView appCompatTextView = selectMusicFragment.getBinding().tvNoAudio;
                                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvNoAudio");
                                ViewUtils.show(appCompatTextView);
                                RecyclerView recyclerView = selectMusicFragment.getBinding().rvFolders;
                                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFolders");
                                ViewUtils.hide(recyclerView);
                            } else {
                                AppCompatTextView appCompatTextView2 = selectMusicFragment.getBinding().tvNoAudio;
                                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvNoAudio");
                                ViewUtils.hide(appCompatTextView2);
                                RecyclerView recyclerView2 = selectMusicFragment.getBinding().rvFolders;
                                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvFolders");
                                ViewUtils.show(recyclerView2);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("audioFolderAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("audioFolderAdapter");
                        throw null;
                    }
                } else {
                    // A null list shows tvNoFolder and hides the folders; tvNoAudio is not
                    // changed.
                    AppCompatTextView appCompatTextView3 = selectMusicFragment.getBinding().tvNoFolder;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvNoFolder");
                    ViewUtils.show(appCompatTextView3);
                    RecyclerView recyclerView3 = selectMusicFragment.getBinding().rvFolders;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rvFolders");
                    ViewUtils.hide(recyclerView3);
                }
                return Unit.INSTANCE;
            }
        }
        liveData2.observe(viewLifecycleOwner, new FunctionObserverWrapper(new FolderListHandler()));
        // Without an injected player this throws before the third observer is added.
        ExoPlayerWrapper exoPlayerWrapper = this.player;
        if (exoPlayerWrapper != null) {
            final class PlayerStateHandler extends Lambda<Unit> implements Function1<PlayerState, Unit> {
                PlayerStateHandler() {
                    super(1);
                }

                @Override // kotlin.jvm.functions.Function1
                public final Unit invoke(PlayerState playerState) {
                    // Only PAUSE triggers a reaction; every other state leaves the adapter as it
                    // is.
                    if (playerState == PlayerState.PAUSE) {
                        TrackAdapter trackAdapter = SelectMusicFragment.this.musicAdapter;
                        if (trackAdapter != null) {
                            trackAdapter.stopPlayback();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // This is also owned by the view, like processingState.
            exoPlayerWrapper.stateLive.observe(getViewLifecycleOwner(), new FunctionObserverWrapper(new PlayerStateHandler()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    /**
     * Each call goes through the lazy, which builds the view model once and returns the same
     * instance after that.
     */
    public final SelectMusicViewModel getViewModel() {
        return (SelectMusicViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        // Stops track playback whenever the fragment pauses, and does nothing if setupViews has
        // not yet set musicAdapter.
        super.onPause();
        TrackAdapter trackAdapter = this.musicAdapter;
        if (trackAdapter != null) {
            trackAdapter.stopPlayback();
        }
    }
}
