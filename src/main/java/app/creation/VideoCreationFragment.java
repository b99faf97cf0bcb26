package app.creation;

import ah.i_2;
import ah.j_2;
import ah.p_2;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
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
import androidx.fragment.app.a1_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BindingDialogFragment;
import app.binding.ConfirmWarningBinding;
import app.binding.VideoCreationBinding;
import callback.DeleteResultCallback;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;
import creationlist.VideoListAdapter;
import app.ui.deletefile.DeleteFileConfirmFragment;
import app.creation.loader.LoadDataCoroutine2;
import media.MediaStoreHelper;
import app.media.model.Video;
import core.h_2;
import zg.l_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists the user's exported videos and handles open, share and delete for each one. It also
 * receives the confirmation from the delete dialog.
 */
public final class VideoCreationFragment extends HiltFragmentComponentBase
    implements DeleteFileConfirmFragment.ConfirmDeleteListener {
  public static final int DEFAULT_VALUE;
  public ic.a_2 exoPlayer;
  public final v0_2 viewModelLazy;
  public VideoListAdapter videoAdapter;
  public final o_2 deleteRequestLauncher;

  static {
    DEFAULT_VALUE = 0;
  }

  public VideoCreationFragment() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    pg.c_2 ownerLazy = a1_2.j(new ViewModelStoreOwnerProvider(fragmentProvider));
    // The store, the extras and the factory all resolve one shared owner lazy. With this fragment
    // as the owner, the view model lives in this fragment's scope.
    this.viewModelLazy = a1_2.i(this, p_2.a(VideoCreationViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    this.deleteRequestLauncher = (o_2) y0(new f.d_2(), new DeleteResultCallback(8, this));
  }

  @Override
  public final a2.a_2 createBinding() {
    View view = this.T().inflate(R.layout.fragment_video_creation, null, false);
    int missingId = R.id.imageView2;
    // Each required child is checked in turn. missingId always holds the view being looked for, so
    // the exception names the first one that is absent.
    if ((ImageView) r7.a_2.d(view, R.id.imageView2) != null) {
      missingId = R.id.layout_empty;
      ConstraintLayout layoutEmpty = (ConstraintLayout) r7.a_2.d(view, R.id.layout_empty);
      if (layoutEmpty != null) {
        missingId = R.id.rv_video;
        RecyclerView rvVideo = (RecyclerView) r7.a_2.d(view, R.id.rv_video);
        if (rvVideo != null) {
          missingId = R.id.textView2;
          if ((TextView) r7.a_2.d(view, R.id.textView2) != null) {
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
    v_2 activity = this.z0();
    rb.b_2.c_2 previewOptions = new rb.b_2.c_2(activity);
    previewOptions.b = R.layout.peek_video_preview;
    previewOptions.c = ((VideoCreationBinding) this.getBinding()).rvVideo;
    rb.b_2 peekPreview = previewOptions.a();
    ic.a_2 player = this.exoPlayer;
    // setupViews needs the player to be set first. A null player ends this method with an
    // exception.
    if (player == null) {
      i_2.j("exoPlayer");
      throw null;
    } else {
      l_2 openAction = new OpenVideoAction();
      l_2 deleteAction = new DeleteVideoAction();
      l_2 shareAction = new ShareVideoAction();
      this.videoAdapter = new VideoListAdapter(peekPreview, player, openAction, deleteAction, shareAction);
      ((VideoCreationBinding) this.getBinding()).rvVideo.setAdapter(this.videoAdapter);
    }
  }

  @Override
  public final void setupObservers() {
    LiveData items = this.getViewModel().items;
    VideoListObserver observer = new VideoListObserver(this);
    items.e(this, new LiveDataObserver(observer));
  }

  public final VideoCreationViewModel getViewModel() {
    return (VideoCreationViewModel) this.viewModelLazy.getValue();
  }

  @Override
  public final void onConfirmDelete() {
    Log.d("fdfsfsfs", "onClearFile: ");
    // Nothing happens unless a delete action has recorded a selected video.
    Video selectedVideo = this.getViewModel().selectedVideo;
    if (selectedVideo != null) {
      Context context = this.getViewModel().repository.context;
      String[] projection = new String[] {"_id", "_data"};
      // The filter holds only the numeric id of the one selected video.
      StringBuilder where = new StringBuilder("_id IN (");
      where.append(selectedVideo.id);
      where.append(")");
      boolean deleted;
      try {
        // The paths are read by this query before the rows are deleted. The loop then removes the
        // files at those paths.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, where.toString(), null, null);
        // deleted stays true even when the cursor is null. Only a SecurityException from the
        // query, the delete or the notify sets it to false.
        deleted = true;
        if (cursor != null) {
          context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, where.toString(), null);
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            String path = cursor.getString(1);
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
          cursor.close();
        }
        // Notifies observers of the whole media authority, not only the video collection.
        context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
      } catch (SecurityException e) {
        deleted = false;
      }

      if (deleted) {
        Toast.makeText(this.A0(), this.W(R.string.msg_deleted_file), 0).show();
        c0_2<List<Video>> items = this.getViewModel().items;
        i_2.f(items, "<this>");
        // With no current list, an empty list is published. The selected video is removed by its
        // equals match before the list is published again.
        List<Video> videos = items.d();
        if (videos == null) {
          videos = new ArrayList<>();
        }
        videos.remove(selectedVideo);
        items.j(videos);
      } else {
        Toast.makeText(this.A0(), this.W(R.string.delete_failed), 0).show();
      }
    }
  }

  @Override
  public final void q0() {
    super.q0();
    VideoCreationViewModel model = this.getViewModel();
    // Every call starts LoadDataCoroutine2 for the view model, so the list is loaded again each
    // time.
    ag.t.l(aa.e_2.s(model), null, new LoadDataCoroutine2(model, null), 3);
  }

  /**
   * Opens VideoExportedActivity and passes the video's file under "arg_file".
   */
  final class OpenVideoAction extends j_2 implements l_2 {
    OpenVideoAction() {
      super(1);
    }

    @Override
    public final Object b(Object item) {
      Video video = (Video) item;
      i_2.f(video, "video");
      int initialPosition = VideoExportedActivity.INITIAL_POSITION;
      Context context = VideoCreationFragment.this.A0();
      File file = new File(video.url);
      Intent intent = new Intent(context, VideoExportedActivity.class);
      intent.putExtra("arg_file", file);
      context.startActivity(intent);
      return h_2.a;
    }
  }

  /**
   * Shares the file found at the video's url.
   */
  final class ShareVideoAction extends j_2 implements l_2 {
    ShareVideoAction() {
      super(1);
    }

    @Override
    public final Object b(Object item) {
      Video it = (Video) item;
      i_2.f(it, "it");
      ag.t.g(VideoCreationFragment.this.A0(), new File(it.url));
      return h_2.a;
    }
  }

  /**
   * Deletes through one of two paths, depending on the check below.
   */
  final class DeleteVideoAction extends j_2 implements l_2 {
    DeleteVideoAction() {
      super(1);
    }

    @Override
    public final Object b(Object item) {
      Video video = (Video) item;
      i_2.f(video, "video");
      int defaultValue = VideoCreationFragment.DEFAULT_VALUE;
      VideoCreationFragment fragment = VideoCreationFragment.this;
      // The video is stored before any request or dialog, so the later confirm or result can find
      // it.
      fragment.getViewModel().selectedVideo = video;
      if (ag.j_2.g()) {
        // Below API 30 this branch does nothing.
        if (Build.VERSION.SDK_INT >= 30) {
          ArrayList<Uri> uris = new ArrayList<>();
          uris.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id));
          MediaStoreHelper.scanFileAsMusic(fragment.A0().getContentResolver(), uris);
          ContentResolver contentResolver = fragment.A0().getContentResolver();
          // Keeps the URIs this app has no write permission for
          ArrayList<Uri> deniedUris = new ArrayList<>();
          Iterator<Uri> iterator = uris.iterator();

          while (iterator.hasNext()) {
            Uri uri = iterator.next();
            // The flag value 2 is write-URI permission, and 0 means granted. Only the URIs without
            // write access go into the system delete request.
            if (fragment.A0().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), 2) != 0) {
              deniedUris.add(uri);
            }
          }

          PendingIntent intent = MediaStore.createDeleteRequest(contentResolver, deniedUris);
          i_2.e(intent, "createDeleteRequest(\n   \u2026ED\n                    })");
          IntentSender intentSender = intent.getIntentSender();
          androidx.activity.result.i_2 request = new androidx.activity.result.i_2(intentSender, null, 0, 0);
          fragment.deleteRequestLauncher.a(request);
        }
      } else {
        // The confirm dialog is shown in the child fragment manager. Its confirm step leads to
        // onConfirmDelete.
        BindingDialogFragment<ConfirmWarningBinding> dialog = new DeleteFileConfirmFragment();
        j0_2 fragmentManager = fragment.Q();
        i_2.e(fragmentManager, "childFragmentManager");
        dialog.M0(fragmentManager, "ConfirmDeleteFileDialog");
      }
      return h_2.a;
    }
  }
}
