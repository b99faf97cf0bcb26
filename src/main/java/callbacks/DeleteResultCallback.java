/*
 * Reacts to the result of a deletion request started from one of the two creations tabs. On
 * success it shows a toast and starts a reload coroutine on that tab's view model. target decides
 * which tab and which loader apply. Any result code other than RESULT_OK, such as a cancel, leaves
 * the list untouched.
 */
package callbacks;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.creation.AudioCreationFragment;
import app.creation.VideoCreationFragment;
import app.creation.loader.LoadDataCoroutine;
import app.creation.loader.LoadVideoCreationsCoroutine;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel;
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Answer to the system delete request of a creations tab (the video tab registers it as id 8):
 * once the user allowed it, the tab says so and lists its folders again.
 */
public final class DeleteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int id;
    public final Object target;

    /**
     * Shorthand that stores id 0.
     */
    public DeleteResultCallback(Object target) {
        this(0, target);
    }

    public DeleteResultCallback(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        // Any target that is not a VideoCreationFragment is cast to AudioCreationFragment, so
        // passing another type throws ClassCastException in the else branch.
        if (target instanceof VideoCreationFragment) {
            VideoCreationFragment fragment = (VideoCreationFragment) target;
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
            VideoCreationViewModel model = fragment.getViewModel();
            // Launched in the view model's scope with the default start, so the reload is
            // scheduled right away and is cancelled if the model is cleared before it finishes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVideoCreationsCoroutine(model, null));
        } else {
            AudioCreationFragment fragment = (AudioCreationFragment) target;
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
            AudioCreationViewModel model = fragment.getViewModel();
            // The audio tab takes the same reload path, through LoadDataCoroutine.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataCoroutine(model, null));
        }
    }
}
