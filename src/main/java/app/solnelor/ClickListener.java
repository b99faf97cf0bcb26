package app.solnelor;

import android.view.View;

import com.norderel.addmusictovideo.databinding.FragmentFoldersBinding;

import app.util.ViewUtils;

/**
 * Mode 3: the folders tab's previous-folder row, which leaves a folder's tracks for the folder list
 * again (the reverse of FolderSelectionHandler).
 */
public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectMusicFragment fragment;

    public ClickListener(int mode, SelectMusicFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 3) {
            FragmentFoldersBinding binding = fragment.getBinding();
            ViewUtils.hide(binding.rcvListMusic);
            ViewUtils.hide(binding.layoutPreviousFolder);
            ViewUtils.hide(binding.layoutFolderName);
            ViewUtils.hide(binding.tvNoAudio);
            ViewUtils.show(binding.rvFolders);
        }
    }
}
