/*
 * Inflates activity_edit with no parent and looks up each child by id in the constructor, so a
 * binding can only be made through inflate. The mixer timeline is found once under mixer_view and
 * the text layer under preview_view, and the alias fields copy those references rather than
 * searching again. findViewById returns null for an id the layout lacks, so any field here may be
 * null and nothing fails when the binding is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.AddMusicToVideoView;
import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView;
import com.supereffect.musictovideo.videoeditor.R;

/**
 * The editor screen (activity_edit). Its callers name the one mixer timeline addMusicToVideoView,
 * audioMixer, editorView, mixerContainer, mixerView, playerView or videoView, and the one text and
 * sticker layer previewView or stickerView; each name holds the same view.
 */
public final class ActivityEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final StyledPlayerView videoPlayer;
    public final TextListToVideoView previewView;
    public final TextListToVideoView stickerView;
    public final AddMusicToVideoView addMusicToVideoView;
    public final AddMusicToVideoView audioMixer;
    public final AddMusicToVideoView editorView;
    public final AddMusicToVideoView mixerContainer;
    public final AddMusicToVideoView mixerView;
    public final AddMusicToVideoView playerView;
    public final AddMusicToVideoView videoView;
    public final LinearLayout bottomBar;
    public final RecyclerView rcvListTool;
    public final FrameLayout toolContainer;
    public final FrameLayout voiceRecordContainer;
    public final TextView btnBack;
    public final TextView btnExport;
    public final TextView btnPlayPause;
    public final TextView btnToEnd;
    public final TextView btnTrim;
    public final TextView btnFade;
    public final TextView btnVolume;
    public final TextView btnVideoVolume;
    public final TextView btnLoop;
    public final TextView btnEffect;
    public final TextView btnDelete;
    public final TextView btnExpand;
    public final TextView btnTutorial;

    /**
     * Private, so callers cannot hand in views of their own; inflate is the only way in.
     */
    private ActivityEditBinding(@NonNull LinearLayout root) {
        rootView = root;
        videoPlayer = root.findViewById(R.id.video_player);
        previewView = root.findViewById(R.id.preview_view);
        // Copies previewView's reference; if one of the two lookups changed and the other did not,
        // the two names would point at different views.
        stickerView = previewView;
        addMusicToVideoView = root.findViewById(R.id.mixer_view);
        // Each alias is set from addMusicToVideoView after its single lookup, so all seven names
        // refer to one view, or are all null together.
        audioMixer = addMusicToVideoView;
        editorView = addMusicToVideoView;
        mixerContainer = addMusicToVideoView;
        mixerView = addMusicToVideoView;
        playerView = addMusicToVideoView;
        videoView = addMusicToVideoView;
        // Unlike a ViewBindings-based inflate, a missing id here leaves the field null and raises
        // no error.
        bottomBar = root.findViewById(R.id.bottom_bar);
        rcvListTool = root.findViewById(R.id.rcv_list_tool);
        toolContainer = root.findViewById(R.id.tool_container);
        voiceRecordContainer = root.findViewById(R.id.voice_record_container);
        btnBack = root.findViewById(R.id.btn_back);
        btnExport = root.findViewById(R.id.btn_export);
        btnPlayPause = root.findViewById(R.id.btn_play_pause);
        btnToEnd = root.findViewById(R.id.btn_to_end);
        btnTrim = root.findViewById(R.id.btn_trim);
        btnFade = root.findViewById(R.id.btn_fade);
        btnVolume = root.findViewById(R.id.btn_volume);
        btnVideoVolume = root.findViewById(R.id.btn_video_volume);
        btnLoop = root.findViewById(R.id.btn_loop);
        btnEffect = root.findViewById(R.id.btn_effect);
        btnDelete = root.findViewById(R.id.btn_delete);
        btnExpand = root.findViewById(R.id.btn_expand);
        btnTutorial = root.findViewById(R.id.btn_tutorial);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes have no parent
        // to apply against; the cast needs the layout's root to be a LinearLayout, or it throws
        // ClassCastException.
        return new ActivityEditBinding((LinearLayout) inflater.inflate(R.layout.activity_edit, null, false));
    }
}
