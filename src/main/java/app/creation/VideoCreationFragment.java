/*
 * Shows the exported videos in a list and handles opening, sharing and deleting them. The
 * constructor sets up a lazily created VideoCreationViewModel whose store, extras and factory all
 * come from this fragment, and registers a launcher for the system delete request. setupViews
 * builds the adapter with three item actions, and setupObservers feeds the view model's item list
 * into it through VideoListObserver. Deleting uses the system delete request under scoped storage
 * on Android R or later; without scoped storage it shows a confirmation dialog whose
 * onConfirmDelete removes the selected video from MediaStore, disk and the list.
 */
package app.creation;

import android.content.pm.PackageManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BindingDialogFragment;
import app.binding.ConfirmWarningBinding;
import app.binding.VideoCreationBinding;
import callbacks.DeleteResultCallback;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;
import creationlist.VideoListAdapter;
import app.ui.deletefile.DeleteFileConfirmFragment;
import app.creation.loader.LoadVideoCreationsCoroutine;
import media.MediaStoreHelper;
import app.media.model.Video;
import app.media.AppUtils;
import app.media.StoragePaths;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.peekandpop.shalskar.peekandpop.PeekAndPop;
import media.player.ExoPlayerWrapper;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;
import androidx.activity.result.IntentSenderRequest;

public final class VideoCreationFragment extends HiltFragmentComponentBase
    implements DeleteFileConfirmFragment.ConfirmDeleteListener {
  public static final int DEFAULT_VALUE;
  public ExoPlayerWrapper exoPlayer;
  public final ViewModelLazy viewModelLazy;
  public VideoListAdapter videoAdapter;
  /**
   * Launches the system delete prompt; its result goes to the DeleteResultCallback created with 8
   * and this fragment.
   */
  public final ActivityResultLauncher deleteRequestLauncher;

  static {
    DEFAULT_VALUE = 0;
  }

  public VideoCreationFragment() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // NONE means the owner is resolved once without locking; the store, extras and factory
    // providers share this one Lazy, so all three see the same owner, which is this fragment.
    Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
    this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoCreationViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    // AndroidX requires registerForActivityResult to be called before the fragment is created, so
    // it is done in the constructor.
    this.deleteRequestLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new DeleteResultCallback(8, this));
  }

  @Override
  public final ViewBinding createBinding() {
    // Inflates without a parent, then checks each required child in turn; missingId holds the ID
    // being checked, so the exception names the first one that is absent.
    View view = this.getLayoutInflater().inflate(R.layout.fragment_video_creation, null, false);
    int missingId = R.id.imageView2;
    // imageView2 and textView2 are only checked for presence; the binding keeps only the root,
    // layoutEmpty and rvVideo.
    if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView2) != null) {
      missingId = R.id.layout_empty;
      ConstraintLayout layoutEmpty = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_empty);
      if (layoutEmpty != null) {
        missingId = R.id.rv_video;
        RecyclerView rvVideo = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_video);
        if (rvVideo != null) {
          missingId = R.id.textView2;
          if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2) != null) {
            return new VideoCreationBinding((ConstraintLayout) view, layoutEmpty, rvVideo);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void setupViews() {
    FragmentActivity activity = this.requireActivity();
    PeekAndPop.Builder previewOptions = new PeekAndPop.Builder(activity);
    previewOptions.peekLayout(R.layout.peek_video_preview);
    // The RecyclerView is given as the parent whose touch events the peek preview disallows.
    previewOptions.parentViewGroupToDisallowTouchEvents(((VideoCreationBinding) this.getBinding()).rvVideo);
    PeekAndPop peekPreview = previewOptions.build();
    ExoPlayerWrapper player = this.exoPlayer;
    // exoPlayer must be assigned before setupViews runs; if it is still null this throws
    // UninitializedPropertyAccessException.
    if (player == null) {
      Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
      throw null;
    } else {
      Function1 openAction = new OpenVideoAction();
      Function1 deleteAction = new DeleteVideoAction();
      Function1 shareAction = new ShareVideoAction();
      // videoAdapter is null until this line runs, and VideoListObserver skips submitting while it
      // is null.
      this.videoAdapter = new VideoListAdapter(peekPreview, player, openAction, deleteAction, shareAction);
      ((VideoCreationBinding) this.getBinding()).rvVideo.setAdapter(this.videoAdapter);
    }
  }

  @Override
  public final void setupObservers() {
    LiveData items = this.getViewModel().items;
    VideoListObserver observer = new VideoListObserver(this);
    // Observed with the fragment as lifecycle owner; LiveDataObserver wraps the Kotlin function so
    // it can serve as an Observer.
    items.observe(this, new LiveDataObserver(observer));
  }

  public final VideoCreationViewModel getViewModel() {
    return (VideoCreationViewModel) this.viewModelLazy.getValue();
  }

  @Override
  public final void onConfirmDelete() {
    Log.d("fdfsfsfs", "onClearFile: ");
    Video selectedVideo = this.getViewModel().selectedVideo;
    if (selectedVideo != null) {
      Context context = this.getViewModel().repository.getContext();
      // Column 1, _data, is the file path read in the loop below.
      String[] projection = new String[] {"_id", "_data"};
      // For a video whose id is 42 the selection reads "_id IN (42)".
      StringBuilder where = new StringBuilder("_id IN (");
      where.append(selectedVideo.id);
      where.append(")");
      boolean deleted;
      try {
        // The rows are queried before the MediaStore delete; the cursor then supplies the paths of
        // the files to remove.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, where.toString(), null, null);
        // deleted stays true even when the cursor is null; only a SecurityException from the
        // resolver calls sets it false.
        deleted = true;
        if (cursor != null) {
          try {
          context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, where.toString(), null);
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            String path = cursor.getString(1);
            // A SecurityException, or a NullPointerException from a null path, skips only that
            // row, so the loop still visits every row.
            try {
              new File(path).delete();
              cursor.moveToNext();
            } catch (SecurityException e) {
              cursor.moveToNext();
            } catch (NullPointerException e) {
              Log.e("MusicUtils", "Failed to find file " + path);
              cursor.moveToNext();
            }
          }
          } finally {
            // Closes the cursor even if the delete or a move throws.
            cursor.close();
          }
        }
        // Tells observers of the whole media authority that its contents changed.
        context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
      } catch (SecurityException e) {
        deleted = false;
      }

      // On success the video is removed from the current list, or from a new empty list when none
      // is set, and the list is set again so observers redraw.
      if (deleted) {
        Toast.makeText(this.requireContext(), this.getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
        MutableLiveData<List<Video>> items = this.getViewModel().items;
        Intrinsics.checkNotNullParameter(items, "<this>");
        List<Video> videos = items.getValue();
        if (videos == null) {
          videos = new ArrayList<>();
        }
        videos.remove(selectedVideo);
        items.setValue(videos);
      } else {
        Toast.makeText(this.requireContext(), this.getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    VideoCreationViewModel model = this.getViewModel();
    // Every call starts LoadVideoCreationsCoroutine for the view model, so the list is loaded
    // again each time.
    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVideoCreationsCoroutine(model, null));
  }

  /**
   * Opens VideoExportedActivity for the tapped video, passing a File built from its url under the
   * "arg_file" extra.
   */
  final class OpenVideoAction extends Lambda implements Function1 {
    OpenVideoAction() {
      super(1);
    }

    @Override
    public final Object invoke(Object item) {
      Video video = (Video) item;
      Intrinsics.checkNotNullParameter(video, "video");
      int initialPosition = VideoExportedActivity.INITIAL_POSITION;
      Context context = VideoCreationFragment.this.requireContext();
      File file = new File(video.url);
      Intent intent = new Intent(context, VideoExportedActivity.class);
      intent.putExtra("arg_file", file);
      context.startActivity(intent);
      return Unit.INSTANCE;
    }
  }

  /**
   * Shares the tapped video's file, built from its url, through AppUtils.shareFile.
   */
  final class ShareVideoAction extends Lambda implements Function1 {
    ShareVideoAction() {
      super(1);
    }

    @Override
    public final Object invoke(Object item) {
      Video it = (Video) item;
      Intrinsics.checkNotNullParameter(it, "it");
      AppUtils.shareFile(VideoCreationFragment.this.requireContext(), new File(it.url));
      return Unit.INSTANCE;
    }
  }

  /**
   * Stores the video as the view model's selectedVideo, which onConfirmDelete later reads. With
   * scoped storage on Android R or later it starts the system delete request. Without scoped
   * storage it shows the confirmation dialog. With scoped storage below R it only stores the
   * selection.
   */
  final class DeleteVideoAction extends Lambda implements Function1 {
    DeleteVideoAction() {
      super(1);
    }

    @Override
    public final Object invoke(Object item) {
      Video video = (Video) item;
      Intrinsics.checkNotNullParameter(video, "video");
      int defaultValue = VideoCreationFragment.DEFAULT_VALUE;
      VideoCreationFragment fragment = VideoCreationFragment.this;
      fragment.getViewModel().selectedVideo = video;
      if (StoragePaths.isScopedStorageAvailable()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          ArrayList<Uri> uris = new ArrayList<>();
          // For id 42 this is EXTERNAL_CONTENT_URI with "/42" appended.
          uris.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id));
          MediaStoreHelper.scanFileAsMusic(fragment.requireContext().getContentResolver(), uris);
          ContentResolver contentResolver = fragment.requireContext().getContentResolver();
          // Keeps the URIs this app has no write permission for
          ArrayList<Uri> deniedUris = new ArrayList<>();
          Iterator<Uri> iterator = uris.iterator();

          while (iterator.hasNext()) {
            Uri uri = iterator.next();
            // Only the URIs without
            // write access go into the system delete request.
            if (fragment.requireContext().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
              deniedUris.add(uri);
            }
          }

          // The system shows its own prompt for these URIs, and the outcome reaches the
          // DeleteResultCallback registered in the constructor.
          PendingIntent intent = MediaStore.createDeleteRequest(contentResolver, deniedUris);
          Intrinsics.checkNotNullExpressionValue(intent, "createDeleteRequest(\n   \u2026ED\n                    })");
          fragment.deleteRequestLauncher.launch(new IntentSenderRequest(intent.getIntentSender(), null, 0, 0));
        }
      } else {
        BindingDialogFragment<ConfirmWarningBinding> dialog = new DeleteFileConfirmFragment();
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        // Shown in the child fragment manager under the tag "ConfirmDeleteFileDialog".
        dialog.show(fragmentManager, "ConfirmDeleteFileDialog");
      }
      return Unit.INSTANCE;
    }
  }
}
