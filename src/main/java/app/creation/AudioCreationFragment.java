/*
 * Lists the user's exported audio files and handles the actions on each one: open, delete, share
 * and set as ringtone. The constructor builds a lazily resolved view model from the supplier
 * lambdas in this package and registers the system delete-request launcher. createBinding inflates
 * the layout, setupViews builds the adapter with one handler per action, and setupObservers feeds
 * the view model's items into AudioListCallback. onResume starts a reload coroutine each time. A
 * delete stores the chosen audio in the view model's selectedAudio first, because both delete
 * paths read it later: the system request result goes to DeleteResultCallback, and the older path
 * goes through onConfirmDelete from ConfirmDeleteListener.
 */
package app.creation;

import android.content.pm.PackageManager;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.LazyKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AudioCreationBinding;
import app.binding.ConfirmWarningBinding;
import app.media.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.MediaStoreUtils;
import app.media.StoragePaths;
import app.media.model.Audio;
import app.creation.loader.LoadDataCoroutine;
import app.player.BindingDialogFragment;
import app.ui.deletefile.DeleteFileConfirmFragment;
import creationlist.AudioListAdapter;

import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity;
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel;

import timber.log.Timber;

import androidx.activity.result.contract.ActivityResultContracts;

import media.MediaStoreHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import callbacks.DeleteResultCallback;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AudioCreationFragment extends HiltFragmentBase
        implements DeleteFileConfirmFragment.ConfirmDeleteListener {
    /**
     * Assigned 0 in the static block at the end of the class.
     */
    public static final int defaultIndex;

    /**
     * Created in setupViews and null before that; AudioListCallback checks for null before it
     * submits a list.
     */
    public AudioListAdapter audioAdapter;

    /**
     * Resolved on first getValue through getViewModel, so the view model is created on first use,
     * not at construction.
     */
    public final ViewModelLazy viewModel;
    /**
     * Registered in the constructor because AndroidX requires activity-result registration before
     * the fragment is created. Results of the system delete request go to DeleteResultCallback.
     */
    public final ActivityResultLauncher deleteRequestLauncher;

    public AudioCreationFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);

        // FragmentSupplier returns this fragment and OwnerSupplier casts it to
        // ViewModelStoreOwner. The view model is therefore scoped to this fragment. Mode NONE
        // caches the owner without locking.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // All three suppliers read the same lazy owner, so the store, the creation extras and the
        // factory come from one object.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudioCreationViewModel.class), new ViewModelStoreSupplier(lazyOwner), new CreationExtrasSupplier(lazyOwner), new ViewModelFactorySupplier(this, lazyOwner));

        this.deleteRequestLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new DeleteResultCallback(this));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the root view becomes the binding's
        // root.
        View view = this.getLayoutInflater().inflate(com.supereffect.musictovideo.videoeditor.R.layout.fragment_audio_creation, null, false);
        // Holds the id of the view being checked, so the exception below can name the first
        // required view that is missing.
        int id;
        // imageView2 and textView2 are only checked for presence; the binding keeps just the root,
        // layoutEmpty and rvAudios.
        if (((ImageView) ViewBindings.findChildViewById(view, com.supereffect.musictovideo.videoeditor.R.id.imageView2)) != null) {
            id = com.supereffect.musictovideo.videoeditor.R.id.layout_empty;
            ConstraintLayout layoutEmpty = (ConstraintLayout) ViewBindings.findChildViewById(view, com.supereffect.musictovideo.videoeditor.R.id.layout_empty);
            if (layoutEmpty != null) {
                id = com.supereffect.musictovideo.videoeditor.R.id.rv_audios;
                RecyclerView rvAudios = (RecyclerView) ViewBindings.findChildViewById(view, com.supereffect.musictovideo.videoeditor.R.id.rv_audios);
                if (rvAudios != null) {
                    id = com.supereffect.musictovideo.videoeditor.R.id.textView2;
                    if (((TextView) ViewBindings.findChildViewById(view, com.supereffect.musictovideo.videoeditor.R.id.textView2)) != null) {
                        return new AudioCreationBinding((ConstraintLayout) view, layoutEmpty, rvAudios);
                    }
                }
            }
        } else {
            id = com.supereffect.musictovideo.videoeditor.R.id.imageView2;
        }
        // Reached when any of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void setupViews() {
        // Opens ExportedAudioActivity with the tapped audio passed as the "AUDIO" extra.
        final class ItemClickHandler extends Lambda implements Function1 {

            public ItemClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object item) {
                Audio audio = (Audio) item;
                Intrinsics.checkNotNullParameter(audio, "it");
                int i = ExportedAudioActivity.INITIAL_POSITION;
                Context context = AudioCreationFragment.this.requireContext();
                Intent intent = new Intent(context, ExportedAudioActivity.class);
                intent.putExtra("AUDIO", audio);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }

        final class DeleteClickHandler extends Lambda implements Function1 {

            public DeleteClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object item) {
                Audio audio = (Audio) item;
                Intrinsics.checkNotNullParameter(audio, "audio");
                int i = AudioCreationFragment.defaultIndex;
                AudioCreationFragment audioCreationFragment = AudioCreationFragment.this;
                // Stored before branching because onConfirmDelete reads this field later instead
                // of taking the audio as an argument.
                audioCreationFragment.getViewModel().selectedAudio = audio;
                // When scoped storage is reported but the SDK is below R, neither branch runs, and
                // only the selection above is stored.
                if (StoragePaths.isScopedStorageAvailable()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ArrayList uris = new ArrayList();
                        // A one-element list holding the MediaStore content URI built from the
                        // audio id, for example id 42 becomes EXTERNAL_CONTENT_URI/42.
                        uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id));
                        MediaStoreHelper.ensureUriAccess(audioCreationFragment.requireContext().getContentResolver(), uris);
                        ContentResolver contentResolver = audioCreationFragment.requireContext().getContentResolver();
                        // Only the URIs the app may not write need the user's confirmation
                        ArrayList deniedUris = new ArrayList();
                        Iterator iterator = uris.iterator();
                        while (iterator.hasNext()) {
                            Uri uri = (Uri) iterator.next();
                            // The check uses Binder's calling pid and uid.
                            if (audioCreationFragment.requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                                deniedUris.add(uri);
                            }
                        }
                        // The system dialog's outcome arrives through deleteRequestLauncher, not
                        // as a return value here.
                        PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver, deniedUris);
                        Intrinsics.checkNotNullExpressionValue(pendingIntent, "createDeleteRequest(requ\u2026RANTED\n                })");
                        // Wraps the intent sender with no fill-in intent and zero flag mask and
                        // values.
                        IntentSenderRequest request = new IntentSenderRequest(pendingIntent.getIntentSender(), null, 0, 0);
                        audioCreationFragment.deleteRequestLauncher.launch(request);
                    }
                } else {
                    // Pre-scoped-storage path: an in-app confirmation dialog shown on the child
                    // fragment manager under a fixed tag.
                    BindingDialogFragment<ConfirmWarningBinding> dialog = new DeleteFileConfirmFragment();
                    FragmentManager childFragmentManager = audioCreationFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    dialog.show(childFragmentManager, "ConfirmDeleteFileDialog");
                }
                return Unit.INSTANCE;
            }
        }

        final class ShareClickHandler extends Lambda implements Function1 {

            public ShareClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object item) {
                Audio audio = (Audio) item;
                Intrinsics.checkNotNullParameter(audio, "it");
                // Shares the file at the audio's url path through AppUtils.
                AppUtils.shareFile(AudioCreationFragment.this.requireContext(), new File(audio.url));
                return Unit.INSTANCE;
            }
        }

        final class RingtoneClickHandler extends Lambda implements Function1 {

            public RingtoneClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object item) {
                Audio audio = (Audio) item;
                Intrinsics.checkNotNullParameter(audio, "audio");
                Fragment fragment = AudioCreationFragment.this;
                // Setting the default ringtone requires WRITE_SETTINGS, which only the user can
                // grant from system settings.
                if (Settings.System.canWrite(fragment.requireContext())) {
                    String title = MediaStoreUtils.titleColumn;
                    Context context = fragment.requireContext();
                    try {
                        int i = Build.VERSION.SDK_INT;
                        // On Q and above the URI comes from getContentUri("external"), and below
                        // that from the constant. The audio id is then appended as a path segment.
                        Uri contentUri = i >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        Uri uri = Uri.withAppendedPath(contentUri, String.valueOf(audio.id));
                        Timber.d("setAsRingtoneAction: " + uri);
                        // A failure here is only printed,
                        // and no toast is shown.
                        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
                        // The confirmation toast formats the audio's name into the result string.
                        Toast.makeText(context, context.getString(com.supereffect.musictovideo.videoeditor.R.string.set_as_ringtone_result, audio.name), Toast.LENGTH_SHORT).show();
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(com.supereffect.musictovideo.videoeditor.R.string.msg_request_ringtone_permission), Toast.LENGTH_SHORT).show();
                    // Opens this package's write-settings page.
                    // Any failure to start it, such as no handler, is
                    // swallowed.
                    android.content.Intent intent = new android.content.Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        fragment.startActivity(intent);
                    } catch (Exception exc2) {
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // Handlers are passed by position: item tap, delete, share, ringtone.
        this.audioAdapter = new AudioListAdapter(new ItemClickHandler(), new DeleteClickHandler(), new ShareClickHandler(), new RingtoneClickHandler());
        ((AudioCreationBinding) this.getBinding()).rvAudios.setAdapter(this.audioAdapter);
    }

    @Override
    public final void setupObservers() {
        LiveData liveData = this.getViewModel().items;
        AudioListCallback audioListCallback = new AudioListCallback(this);
        // The fragment itself is the lifecycle owner. FunctionObserver adapts AudioListCallback to
        // the Observer interface.
        liveData.observe(this, new FunctionObserver(audioListCallback));
    }

    public final AudioCreationViewModel getViewModel() {
        return (AudioCreationViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onConfirmDelete() {
        // Does nothing when no audio was selected through the delete handler.
        Audio selectedAudio = this.getViewModel().selectedAudio;
        if (selectedAudio != null) {
            Context context = this.requireContext();
            String[] projection = {"_id", "_data"};
            // Builds a single-id selection, for example id 42 gives "_id IN (42)".
            StringBuilder whereClause = new StringBuilder("_id IN (");
            whereClause.append(selectedAudio.id);
            whereClause.append(")");
            boolean success;
            try {
                // The rows are queried before the delete so the _data file paths are still read
                // from the selected rows.
                Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, whereClause.toString(), null, null);
                if (cursor != null) {
                    try {
                    // The MediaStore rows are deleted first, and then each file path from the
                    // cursor is deleted from disk.
                    context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, whereClause.toString(), null);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String path = cursor.getString(1);
                        try {
                            // The boolean result of File.delete is ignored. A SecurityException
                            // skips the row, and a null path, which raises NullPointerException,
                            // is logged and skipped.
                            new File(path).delete();
                            cursor.moveToNext();
                        } catch (SecurityException e) {
                            cursor.moveToNext();
                        } catch (NullPointerException e) {
                            Timber.e("Failed to find file " + path);
                            cursor.moveToNext();
                        }
                    }
                    } finally {
                        cursor.close();
                    }
                }
                // Runs even when the query returned no cursor, so a null cursor still counts as
                // success.
                context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
                success = true;
            } catch (SecurityException e) {
                success = false;
            }
            if (success) {
                Toast.makeText(this.requireContext(), this.getString(com.supereffect.musictovideo.videoeditor.R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                MutableLiveData<List<Audio>> items = this.getViewModel().items;
                Intrinsics.checkNotNullParameter(items, "<this>");
                // A null list is replaced by an empty one. The selected audio is removed by
                // equals, and setValue re-emits the list so AudioListCallback refreshes the empty
                // state and the adapter.
                List<Audio> currentList = items.getValue();
                if (currentList == null) {
                    currentList = new ArrayList<>();
                }
                currentList.remove(selectedAudio);
                items.setValue(currentList);
            } else {
                Toast.makeText(this.requireContext(), this.getString(com.supereffect.musictovideo.videoeditor.R.string.delete_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AudioCreationViewModel viewModel = this.getViewModel();
        // Launched in the view model's scope on every resume, so each return to the fragment
        // reloads the list. The job runs until it finishes or the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataCoroutine(viewModel, null));
    }

    static {
        defaultIndex = 0;
    }
}
