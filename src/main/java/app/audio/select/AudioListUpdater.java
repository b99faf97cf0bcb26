/*
 * Refreshes the selected-audio panel of SelectMusicFragment each time queueUpdateState emits. It
 * copies the view model's queuedAudio into the adapter's list, then updates the count label. It
 * then shows either the delete button or the empty text, depending on whether any audio is
 * selected. SelectMusicFragment wraps it in an ObserverWrapper in setupObservers.
 */
package app.audio.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.BottomMultiSelectBinding;

import app.media.model.Audio;

import app.musicselect.SelectedAudioAdapter;

import app.player.BaseBindingAdapter;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils;

public final class AudioListUpdater extends Lambda implements Function1 {
    public final SelectMusicFragment fragment;

    public AudioListUpdater(SelectMusicFragment selectMusicFragment) {
        super(1);
        this.fragment = selectMusicFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean shouldRefresh = (Boolean) obj;
        SelectMusicFragment selectMusicFragment = this.fragment;
        SelectedAudioAdapter selectedAudioAdapter = selectMusicFragment.adapter;
        // adapter stays null until setupViews runs, so an emission that arrives earlier skips the
        // copy.
        if (selectedAudioAdapter != null) {
            ArrayList<Audio> newQueue = ((SelectMusicViewModel) selectMusicFragment.viewModel.getValue()).queuedAudio;
            Intrinsics.checkNotNullParameter(newQueue, "audios");
            List<Audio> list = selectedAudioAdapter.dataList;
            // Clearing and then adding replaces the contents while keeping the adapter's own list
            // object; notifyDataSetChanged then redraws every row.
            list.clear();
            list.addAll(newQueue);
            selectedAudioAdapter.notifyDataSetChanged();
        }
        BaseBindingAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            // The count is read from the adapter after the copy, so it matches the size of
            // queuedAudio; for example, two queued audios put 2 into the select_audio_s text.
            int itemCount = adapter.getItemCount();
            ((BottomMultiSelectBinding) selectMusicFragment.getBinding()).tvSelectedAudio.setText(selectMusicFragment.getString(com.supereffect.musictovideo.videoeditor.R.string.select_audio_s, String.valueOf(itemCount)));
            // With one or more items the delete button shows and the empty text hides; with zero
            // items the reverse happens.
            if (itemCount > 0) {
                LinearLayout btnDelete = ((BottomMultiSelectBinding) selectMusicFragment.getBinding()).btnDelete;
                Intrinsics.checkNotNullExpressionValue(btnDelete, "binding.btnDelete");
                ViewUtils.show(btnDelete);

                TextView tvEmpty = ((BottomMultiSelectBinding) selectMusicFragment.getBinding()).tvEmpty;
                Intrinsics.checkNotNullExpressionValue(tvEmpty, "binding.tvEmpty");
                // GONE, so the hidden view also gives up its space.
                tvEmpty.setVisibility(View.GONE);
            } else {
                View btnDelete = ((BottomMultiSelectBinding) selectMusicFragment.getBinding()).btnDelete;
                Intrinsics.checkNotNullExpressionValue(btnDelete, "binding.btnDelete");
                btnDelete.setVisibility(View.GONE);

                TextView tvEmpty = ((BottomMultiSelectBinding) selectMusicFragment.getBinding()).tvEmpty;
                Intrinsics.checkNotNullExpressionValue(tvEmpty, "binding.tvEmpty");
                ViewUtils.show(tvEmpty);
            }
        }
        return Unit.INSTANCE;
    }
}
