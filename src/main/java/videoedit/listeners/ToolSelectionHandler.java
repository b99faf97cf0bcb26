/*
 * Handles a tap on an edit tool. It first copies the view model's items into selectedItems, then
 * dispatches on the tool id to music selection, voice recording, the sticker panel or the video
 * edit panel. Unknown ids only take the snapshot.
 */
package videoedit.listeners;

import android.Manifest;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewHolder;
import app.media.model.ToolEdit;
import app.sticker.StickerFragment;
import app.videoedit.EditVideoFragment;

import app.navigation.FragmentNavigator;

import com.karumi.dexter.Dexter;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import textedit.EditItem;

public final class ToolSelectionHandler extends Lambda<Unit> implements Function3<ToolEdit, ViewHolder, Integer, Unit> {
    public final EditVideoActivity activity;

    public ToolSelectionHandler(EditVideoActivity activity) {
        // An arity of 3 matches invoke's three arguments.
        super(3);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ToolEdit toolEdit, ViewHolder view, Integer position) {
        // Unboxing throws NullPointerException if position is null; the index is used only by
        // switchToolMode.
        int index = position.intValue();

        EditVideoViewModel viewModel = activity.getViewModel();

        MutableLiveData<ArrayList<EditItem>> selectedItems = viewModel.selectedItems;

        ArrayList<EditItem> original = viewModel.items.getValue();
        // ArrayList.clone is shallow: selectedItems gets its own list, but the EditItem objects
        // are shared with items. A null items value gives a null selection.
        selectedItems.setValue((original != null) ? (ArrayList<EditItem>) original.clone() : null);

        switch (toolEdit.id) {

            // Ids 0 and 2 differ only in the flag passed to requestMusicSelect, true here and
            // false for 2, and both close any shown fragment first.
            case 0:
                EditVideoActivity.closeFragmentIfShown(activity);
                activity.requestMusicSelect(true);
                break;

            case 1: // Record
                // Unlike the other tools, no fragment is closed here;
                // VoiceRecordPermissionListener handles the permission result, and nothing happens
                // while the activity is paused.
                if (!activity.isPaused) {
                    Dexter.withContext(activity)
                            .withPermission(Manifest.permission.RECORD_AUDIO)
                            .withListener(new VoiceRecordPermissionListener(activity))
                            .check();
                }
                break;

            case 2:
                EditVideoActivity.closeFragmentIfShown(activity);
                activity.requestMusicSelect(false);
                break;

            case 3:
                EditVideoActivity.closeFragmentIfShown(activity);
                activity.switchToolMode(index);
                // Ids 3 and 4 switch the tool mode with the tapped position and place their
                // fragment in toolContainer, passing true through to showFragment.
                FragmentNavigator.showFragment(
                        activity,
                        new StickerFragment(),
                        activity.getBinding().toolContainer.getId(),
                        true
                );
                break;

            case 4:
                EditVideoActivity.closeFragmentIfShown(activity);
                activity.switchToolMode(index);
                FragmentNavigator.showFragment(
                        activity,
                        new EditVideoFragment(),
                        activity.getBinding().toolContainer.getId(),
                        true
                );
                break;

            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
