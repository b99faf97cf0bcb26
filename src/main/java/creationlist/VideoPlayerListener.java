/*
 * Drives the long-press preview for video rows. When the preview opens, the pressed item's URL is
 * loaded into the adapter's shared player, played on repeat and attached to the preview's
 * StyledPlayerView; when it closes, playback stops.
 */
package creationlist;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.supereffect.musictovideo.videoeditor.R;

import media.player.ExoPlayerWrapper;

import android.view.View;

import com.peekandpop.shalskar.peekandpop.PeekAndPop;

public final class VideoPlayerListener implements PeekAndPop.OnGeneralActionListener {
    public VideoPlayerListener(VideoListAdapter videoListAdapter) {
        adapter = videoListAdapter;
    }

    @Override
    public final void onPop(View longClickView, int position) {
        // Only stops playback; the next preview reuses this player.
        adapter.player.stop();
    }

    @Override
    public final void onPeek(View longClickView, int position) {
        VideoListAdapter videoListAdapter = adapter;
        // position indexes the adapter's current list. A position outside that list throws
        // IndexOutOfBoundsException.
        videoListAdapter.player.setUrl(((app.media.model.Video) videoListAdapter.getCurrentList().get(position)).url);
        ExoPlayerWrapper exoPlayerWrapper = videoListAdapter.player;
        exoPlayerWrapper.play();
        // Repeat mode is set after play starts and keeps the clip looping while the preview stays
        // open.
        exoPlayerWrapper.getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
        ((StyledPlayerView) videoListAdapter.playerManager.getPeekView().findViewById(R.id.playerControlView)).setPlayer(exoPlayerWrapper.getPlayer());
    }

    public final VideoListAdapter adapter;
}
