/*
 * Shows audio folders as rows with a name and a song count, read from the folders list that
 * callers fill directly. onCreateViewHolder checks the row's required children and keeps four of
 * them in an ItemFolderBinding. onBindViewHolder fills the text and routes row taps through
 * ActionClickListener with kind 0, which calls onFolderClick with the folder.
 */
package app.audio.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.solnelor.FolderSelectionHandler;
import app.binding.ItemFolderBinding;
import android.view.LayoutInflater;
import app.media.model.Audio;
import app.media.model.AudioFolder;

import com.supereffect.musictovideo.videoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class FolderAdapter extends RecyclerView.Adapter {
    public final Function1<AudioFolder, Unit> onFolderClick;
    public final ArrayList<AudioFolder> folders;

    public FolderAdapter(FolderSelectionHandler folderResultHandler) {
        this.onFolderClick = folderResultHandler;
        folders = new ArrayList<AudioFolder>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_audio_folder, viewGroup, false);
        // lastId holds the child being looked up, so a missing view is reported by its resource
        // name.
        int lastId = R.id.iv_background;

        // iv_background and iv_folder are only checked for presence; the binding does not keep
        // them.
        if (ViewBindings.findChildViewById(inflate, lastId) != null) {
            lastId = R.id.iv_folder;

            if (ViewBindings.findChildViewById(inflate, lastId) != null) {
                lastId = R.id.layout_item;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, lastId);

                if (constraintLayout != null) {
                    lastId = R.id.tv_folder_name;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, lastId);

                    if (appCompatTextView != null) {
                        lastId = R.id.tv_number_song;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, lastId);

                        if (appCompatTextView2 != null) {
                            // The row root is cast to FrameLayout, so the layout's root must be
                            // one.
                            return new FolderViewHolder(new ItemFolderBinding((FrameLayout) inflate, constraintLayout, appCompatTextView, appCompatTextView2));
                        }
                    }
                }
            }
        }

        String str = inflate.getResources().getResourceName(lastId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        AudioFolder audioFolder = folders.get(position);
        ItemFolderBinding itemFolderBinding = folderViewHolder.binding;
        itemFolderBinding.tvFolderName.setText(audioFolder.name);
        AppCompatTextView appCompatTextView2 = itemFolderBinding.tvNumberSong;

        Resources resources = folderViewHolder.itemView.getContext().getResources();
        int pluralsId = R.plurals.numberOfSongsAvailable;
        ArrayList<Audio> arrayList = audioFolder.audios;

        // The audio count both selects the plural form and is formatted into it, so a folder of 3
        // audios uses the quantity form for 3 with 3 filled in.
        String quantityString = resources.getQuantityString(pluralsId, arrayList.size(), Integer.valueOf(arrayList.size()));
        appCompatTextView2.setText(quantityString);
        // Kind 0 makes ActionClickListener treat the adapter as a FolderAdapter and the item as an
        // AudioFolder.
        itemFolderBinding.layoutItem.setOnClickListener(new ActionClickListener(this, audioFolder, 0));
    }

    @Override
    public final int getItemViewType(int position) {
        // One view type per position keeps each holder at the position it was created for.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions and shift when folders are added or removed earlier in the list.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.folders.size();
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ItemFolderBinding binding;

        public FolderViewHolder(ItemFolderBinding itemFolderBinding) {
            super(itemFolderBinding.root);
            this.binding = itemFolderBinding;
        }

    }
}
