/*
 * One click listener is shared by two adapters, chosen by mode: 0 for a DownloadedSongAdapter row
 * and any other value for a DirAdapter row. Each instance captures the owning adapter, the row
 * position and its item when the row is bound. In mode 0, a tap selects the row and reports its
 * Audio. Otherwise it toggles playback through the DirAdapter's ExoPlayerWrapper: it pauses when
 * the playing row is tapped again, and otherwise loads and plays the item.
 */
package app.solnelor.groupeffect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ui.DirAdapter;

import app.media.model.Audio;
import app.media.model.OptionItem;

import media.player.ExoPlayerWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class SongClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;
    public final Object payload;

    public SongClickListener(int position, int mode, RecyclerView.Adapter owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        Object payload = this.payload;
        RecyclerView.Adapter owner = this.owner;
        switch (mode) {
            case 0:
                DownloadedSongAdapter downloadedSongAdapter = (DownloadedSongAdapter) owner;
                Audio audio = (Audio) payload;
                Intrinsics.checkNotNullParameter(downloadedSongAdapter, "this$0");
                Intrinsics.checkNotNullParameter(audio, "$data");
                // The selection is recorded before the callback and notifyDataSetChanged() run.
                downloadedSongAdapter.selectedPosition = position;
                downloadedSongAdapter.onSongSelected.invoke(audio);
                downloadedSongAdapter.notifyDataSetChanged();
                break;
            default:
                OptionItem optionItem = (OptionItem) payload;
                DirAdapter dirAdapter = (DirAdapter) owner;
                Intrinsics.checkNotNullParameter(dirAdapter, "this$0");
                Intrinsics.checkNotNullParameter(optionItem, "$dirData");
                // Tapping the current playingPosition while the player is playing stops it: the
                // position goes to -1, playing to false, and the player pauses. If the player is
                // missing or paused, the same row falls through and starts again.
                if (dirAdapter.playingPosition == position) {
                    ExoPlayerWrapper exoPlayerWrapper = dirAdapter.player;
                    boolean isPlaying = false;
                    if (exoPlayerWrapper != null && exoPlayerWrapper.isPlaying()) {
                        isPlaying = true;
                    }
                    if (isPlaying) {
                        dirAdapter.playingPosition = -1;
                        dirAdapter.playing = false;
                        ExoPlayerWrapper exoPlayerWrapper2 = dirAdapter.player;
                        if (exoPlayerWrapper2 != null) {
                            exoPlayerWrapper2.pause();
                        }
                        dirAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Here the row is new, or is the current row while not playing. footerText is used
                // as the URL; when it is null the player keeps its previous URL and still gets
                // play().
                dirAdapter.playingPosition = position;
                String str = optionItem.footerText;
                if (str != null) {
                    ExoPlayerWrapper exoPlayerWrapper3 = dirAdapter.player;
                    if (exoPlayerWrapper3 != null) {
                        exoPlayerWrapper3.setUrl(str);
                    }
                }
                dirAdapter.playing = true;
                ExoPlayerWrapper exoPlayerWrapper4 = dirAdapter.player;
                if (exoPlayerWrapper4 != null) {
                    exoPlayerWrapper4.play();
                }
                // Redraws so every row reflects the new playingPosition.
                dirAdapter.notifyDataSetChanged();
                break;
        }
    }
}
