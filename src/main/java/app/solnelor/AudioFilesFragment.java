/*
 * Browses device folders for audio, starting at the external storage root, and shows each listing
 * in a DirAdapter. Opening a folder goes through DirClickHandler, which pushes the path onto
 * pathStack, shows the back button and asks the activity-scoped SelectMusicViewModel to load it.
 * The fileLoadResult observer then hides the loading view and chooses between the list, a no-audio
 * text and a no-file text. setupViews must run before setupObservers and onPause, which throw
 * while the adapter is null, and exoPlayer must be assigned before setupViews.
 */
package app.solnelor;

import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import app.audio.ui.DirAdapter;
import databinding.FilesBinding;
import app.binding.LayoutLoadingBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import media.player.ExoPlayerWrapper;
import media.player.PlayerState;
import app.util.ViewUtils;

import java.util.ArrayList;
import timber.log.Timber;

public final class AudioFilesFragment extends AudioFilesComponentFragment {
   public static final int $stable = 0;

   /**
    * Assigned outside this class. setupViews and setupObservers throw
    * UninitializedPropertyAccessException if it is still null.
    */
   public ExoPlayerWrapper exoPlayer;

   /**
    * Created in setupViews; every later reader throws, rather than skipping, when it is null.
    */
   public DirAdapter audioFileAdapter;

   /**
    * All three lookups go through requireActivity(), so this shares the activity's
    * SelectMusicViewModel with other fragments that use the same activity-level lookups.
    */
   public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectMusicViewModel.class), new AudioFilesViewModelStoreLookup(this), new AudioFilesCreationExtrasLookup(this), new AudioFilesViewModelFactoryLookup(this));

   /**
    * Paths visited so far: setupViews adds the storage root, and DirClickHandler appends each
    * folder that is opened.
    */
   public final ArrayList<String> pathStack = new ArrayList<>();


   public AudioFilesFragment() {
      super();
   }

   // Binds the inflated layout; a missing view is reported by the name of its id.
   @Override
   public final ViewBinding createBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.fragment_files, null, false);
      // missingId tracks the lookup in progress, so the exception names the first absent view. For
      // example, with no rv_dirs the chain falls through holding R.id.rv_dirs.
      int missingId = R.id.btn_back_dir;
      LinearLayoutCompat btnBackDir = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.btn_back_dir);
      if (btnBackDir != null) {
         missingId = R.id.layout_loading;
         View layoutLoadingView = ViewBindings.findChildViewById(view, R.id.layout_loading);
         if (layoutLoadingView != null) {
            // The loading container is wrapped in its own binding and is reached later as
            // layoutLoading.root.
            LayoutLoadingBinding layoutLoading = LayoutLoadingBinding.bind(layoutLoadingView);
            missingId = R.id.rv_dirs;
            RecyclerView rvDirs = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_dirs);
            if (rvDirs != null) {
               missingId = R.id.tv_no_audio;
               AppCompatTextView tvNoAudio = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_no_audio);
               if (tvNoAudio != null) {
                  missingId = R.id.tv_no_file;
                  AppCompatTextView tvNoFile = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_no_file);
                  if (tvNoFile != null) {
                     missingId = R.id.tv_path;
                     AppCompatTextView tvPath = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_path);
                     if (tvPath != null) {
                        return new FilesBinding((FrameLayout) view, btnBackDir, layoutLoading, rvDirs, tvNoAudio, tvNoFile, tvPath);
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupViews() {
      ArrayList<String> list = this.pathStack;
      // tvPath then shows element 0, the first root path added to the stack.
      list.add(Environment.getExternalStorageDirectory().getAbsolutePath());
      ((FilesBinding) this.getBinding()).tvPath.setText(list.get(0));
      View btnBackDir = ((FilesBinding) this.getBinding()).btnBackDir;
      Intrinsics.checkNotNullExpressionValue(btnBackDir, "binding.btnBackDir");
      // At the root there is nothing to go back to, and DirClickHandler shows the
      // button again.
      btnBackDir.setVisibility(View.GONE);
      // DirClickHandler handles taps on folders, and DirLoadHandler launches list loading in the
      // view's lifecycle scope.
      DirAdapter dirAdapter = new DirAdapter(new DirClickHandler(this), new DirLoadHandler(this));
      this.audioFileAdapter = dirAdapter;
      SelectMusicViewModel viewModel = this.getViewModel();
      ExoPlayerWrapper player = this.exoPlayer;
      if (player == null) {
         Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
         throw null;
      }

      // viewMode mirrors the view model's selectFor at creation time, and the adapter gets the
      // fragment's player.
      dirAdapter.viewMode = viewModel.selectFor;
      dirAdapter.player = player;
      RecyclerView rvDirs = ((FilesBinding) this.getBinding()).rvDirs;
      // Read back from the field only for the null check, since it was assigned above.
      DirAdapter adapter = this.audioFileAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
         throw null;
      }

      rvDirs.setAdapter(adapter);
   }

   /**
    * Clicks on the back button go to a MultiClickListener built with 5 and this fragment.
    */
   @Override
   public final void setupListeners() {
      ((FilesBinding) this.getBinding()).btnBackDir.setOnClickListener(new app.click.MultiClickListener(5, this));
   }

   @Override
   public final void setupObservers() {
      // processingState drives the adapter's animate flag, which is logged with Timber, followed
      // by a full rebind of every row.
      LiveData playingState = this.getViewModel().processingState;
      final class PlayingStateBlock extends Lambda implements Function1 {
         public PlayingStateBlock() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            Boolean it = (Boolean) o;
            DirAdapter adapter = AudioFilesFragment.this.audioFileAdapter;
            // Unlike the detail screen, a null adapter here throws instead of being skipped.
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
               throw null;
            }

            Intrinsics.checkNotNullExpressionValue(it, "it");
            boolean booleanValue = it;
            Timber.d("audioIsPlaying: " + booleanValue);
            adapter.animate = booleanValue;
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
         }
      }
      PlayingStateBlock playingStateBlock = new PlayingStateBlock();
      playingState.observe(getViewLifecycleOwner(), new AudioFilesObserver(playingStateBlock));
      LiveData fileLoadResult = this.getViewModel().fileLoadResult;
      final class FileListBlock extends Lambda implements Function1 {
         public FileListBlock() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            // Null and non-null lists take different branches: null shows tvNoFile, while any
            // non-null list, even an empty one, refills the adapter.
            ArrayList list = (ArrayList) o;
            int stable = AudioFilesFragment.$stable;
            AudioFilesFragment fragment = AudioFilesFragment.this;
            LinearLayoutCompat loadingRoot = ((FilesBinding) fragment.getBinding()).layoutLoading.root;
            Intrinsics.checkNotNullExpressionValue(loadingRoot, "binding.layoutLoading.root");
            // The loading view is hidden on every result, whichever branch follows.
            ViewUtils.hide(loadingRoot);
            if (list != null) {
               AppCompatTextView tvNoFile = ((FilesBinding) fragment.getBinding()).tvNoFile;
               Intrinsics.checkNotNullExpressionValue(tvNoFile, "binding.tvNoFile");
               ViewUtils.hide(tvNoFile);
               DirAdapter adapter = fragment.audioFileAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
                  throw null;
               }

               // The adapter's own list is cleared and refilled in place, then every row is
               // rebound.
               ArrayList items = adapter.items;
               items.clear();
               items.addAll(list);
               adapter.notifyDataSetChanged();
               DirAdapter currentAdapter = fragment.audioFileAdapter;
               if (currentAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
                  throw null;
               }

               // When the adapter reports zero items, tvNoAudio is shown and rvDirs becomes
               // invisible but keeps its layout space.
               if (currentAdapter.getItemCount() == 0) {
                  AppCompatTextView tvNoAudio = ((FilesBinding) fragment.getBinding()).tvNoAudio;
                  Intrinsics.checkNotNullExpressionValue(tvNoAudio, "binding.tvNoAudio");
                  ViewUtils.show(tvNoAudio);
                  RecyclerView rvDirs = ((FilesBinding) fragment.getBinding()).rvDirs;
                  Intrinsics.checkNotNullExpressionValue(rvDirs, "binding.rvDirs");
                  ViewUtils.invisible(rvDirs);
               } else {
                  AppCompatTextView tvNoAudio = ((FilesBinding) fragment.getBinding()).tvNoAudio;
                  Intrinsics.checkNotNullExpressionValue(tvNoAudio, "binding.tvNoAudio");
                  // tvNoAudio becomes invisible rather than gone, so it still takes up space.
                  ViewUtils.invisible(tvNoAudio);
                  RecyclerView rvDirs = ((FilesBinding) fragment.getBinding()).rvDirs;
                  Intrinsics.checkNotNullExpressionValue(rvDirs, "binding.rvDirs");
                  ViewUtils.show(rvDirs);
               }
            } else {
               // On null, tvNoFile is shown and the list is made invisible; tvNoAudio keeps
               // whatever state the previous result left it in.
               AppCompatTextView tvNoFile = ((FilesBinding) fragment.getBinding()).tvNoFile;
               Intrinsics.checkNotNullExpressionValue(tvNoFile, "binding.tvNoFile");
               ViewUtils.show(tvNoFile);
               RecyclerView rvDirs = ((FilesBinding) fragment.getBinding()).rvDirs;
               Intrinsics.checkNotNullExpressionValue(rvDirs, "binding.rvDirs");
               ViewUtils.invisible(rvDirs);
            }

            return Unit.INSTANCE;
         }
      }
      FileListBlock fileListBlock = new FileListBlock();
      fileLoadResult.observe(getViewLifecycleOwner(), new AudioFilesObserver(fileListBlock));
      ExoPlayerWrapper player = this.exoPlayer;
      if (player == null) {
         Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
         throw null;
      }

      LiveData stateLive = player.stateLive;
      final class PlayerStateBlock extends Lambda implements Function1 {
         public PlayerStateBlock() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            // Only PAUSE stops the adapter's playback; other player states are ignored.
            if ((PlayerState) o == PlayerState.PAUSE) {
               DirAdapter adapter = AudioFilesFragment.this.audioFileAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
                  throw null;
               }

               adapter.stopPlayback();
            }

            return Unit.INSTANCE;
         }
      }
      PlayerStateBlock playerStateBlock = new PlayerStateBlock();
      // All three observers follow the view lifecycle, so each setupObservers call registers them
      // against the current view.
      stateLive.observe(getViewLifecycleOwner(), new AudioFilesObserver(playerStateBlock));
   }

   /**
    * The view model is created on first access through the activity-scoped lookups.
    */
   public final SelectMusicViewModel getViewModel() {
      return (SelectMusicViewModel) this.viewModelLazy.getValue();
   }

   @Override
   public final void onPause() {
      super.onPause();
      // The adapter is created in setupViews. If onPause() runs before that, it throws.
      DirAdapter adapter = this.audioFileAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
         throw null;
      }

      // Stops any playback in the adapter whenever the fragment pauses.
      adapter.stopPlayback();
   }
}
