/*
 * Click callback for a folder row in SelectMusicFragment: it hides the folder list, shows the
 * chosen folder's name and hands the folder's tracks to the fragment's track adapter. The number
 * of tracks then decides which rows are shown. Unit.INSTANCE is returned because Function1
 * requires a result.
 */
package app.solnelor;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.Audio;
import app.media.model.AudioFolder;
import app.player.BaseBindingAdapter;
import app.util.ViewUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FolderSelectionHandler extends Lambda implements Function1 {
    public final SelectMusicFragment fragment;

    public FolderSelectionHandler(SelectMusicFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AudioFolder audioFolder = (AudioFolder) obj;
        // A null folder fails here, before any view changes.
        Intrinsics.checkNotNullParameter(audioFolder, "it");
        SelectMusicFragment selectMusicFragment = this.fragment;
        RecyclerView recyclerView = selectMusicFragment.getBinding().rvFolders;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFolders");
        // The folder list is hidden so the chosen folder's rows take its place.
        ViewUtils.hide(recyclerView);
        selectMusicFragment.getBinding().tvFolderName.setText(audioFolder.name);
        // musicAdapter is null until setupViews has run; in that case submitList is skipped, but
        // the visibility changes below still run.
        BaseBindingAdapter baseBindingAdapter = selectMusicFragment.musicAdapter;
        // This list must be non-null, since size() is called on it below even when the adapter is
        // missing.
        ArrayList<Audio> arrayList = audioFolder.audios;
        if (baseBindingAdapter != null) {
            baseBindingAdapter.submitList(arrayList);
        }
        // An empty folder shows the no-audio message with the previous-folder row and the
        // folder-name row, and hides the track list.
        if (arrayList.size() == 0) {
            AppCompatTextView appCompatTextView = selectMusicFragment.getBinding().tvNoAudio;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvNoAudio");
            ViewUtils.show(appCompatTextView);
            RecyclerView recyclerView2 = selectMusicFragment.getBinding().rcvListMusic;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rcvListMusic");
            ViewUtils.hide(recyclerView2);
            LinearLayoutCompat linearLayoutCompat = selectMusicFragment.getBinding().layoutPreviousFolder;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.layoutPreviousFolder");
            ViewUtils.show(linearLayoutCompat);
            LinearLayoutCompat linearLayoutCompat2 = selectMusicFragment.getBinding().layoutFolderName;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "binding.layoutFolderName");
            ViewUtils.show(linearLayoutCompat2);
        } else {
            // With at least one track, the track list and both header rows are shown.
            RecyclerView recyclerView3 = selectMusicFragment.getBinding().rcvListMusic;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rcvListMusic");
            ViewUtils.show(recyclerView3);
            LinearLayoutCompat linearLayoutCompat3 = selectMusicFragment.getBinding().layoutPreviousFolder;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "binding.layoutPreviousFolder");
            ViewUtils.show(linearLayoutCompat3);
            LinearLayoutCompat linearLayoutCompat4 = selectMusicFragment.getBinding().layoutFolderName;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "binding.layoutFolderName");
            ViewUtils.show(linearLayoutCompat4);
        }
        return Unit.INSTANCE;
    }
}
