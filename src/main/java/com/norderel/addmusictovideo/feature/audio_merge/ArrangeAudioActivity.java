/*
 * Shows the audio list passed in the "AUDIOS" intent extra in a RecyclerView whose rows can be
 * dragged to reorder them, with every row sharing the injected ExoPlayerWrapper. onInitialize
 * builds the adapter and wraps it for drag and drop. onLoadData ties the player's playingLive to a
 * ListChangeHandler so each playing-state change redraws the rows, and it wires the back and
 * export buttons. The adapter field is shared with ListChangeHandler, ExportClickHandler and
 * onStop. The player field must be set before onInitialize or onLoadData runs.
 */
package com.norderel.addmusictovideo.feature.audio_merge;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.musicselect.ArrangeAudioAdapter;
import app.audio.select.InjectableActivity;
import androidx.viewbinding.ViewBinding;
import app.albetia.ui.ActionClickListener;
import app.albetia.ui.ShareClickListener;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.databinding.ActivityArrangeAudioBinding;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import app.media.model.Audio;
import media.player.ExoPlayerWrapper;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class ArrangeAudioActivity extends InjectableActivity {

    public static final int REQUEST_CODE;

    /**
     * Must be assigned before onInitialize and onLoadData; each of them throws an
     * uninitialized-property exception when it is null. The same instance is handed to the adapter
     * and observed for play-state changes.
     */
    public ExoPlayerWrapper player;

    /**
     * Holds the unwrapped adapter and stays null until onInitialize runs. onStop and
     * ListChangeHandler skip their work while it is null, but ExportClickHandler fails its null
     * check.
     */
    public ArrangeAudioAdapter adapter;

    static {
        REQUEST_CODE = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent, so no layout params are taken from a root view.
        View view = getLayoutInflater().inflate(R.layout.activity_arrange_audio, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_back;
        // Required children are checked in a fixed order: btn_back, btn_export, constraintLayout,
        // rv_audios, tv_header. missingId is set before each lookup, so when btn_export is absent
        // the chain falls through with missingId still equal to R.id.btn_export, and the exception
        // names that view.
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btn_export;
            TextView btnExport = (TextView) ViewBindings.findChildViewById(view, R.id.btn_export);
            if (btnExport != null) {
                missingId = R.id.constraintLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout) != null) {
                    missingId = R.id.rv_audios;
                    RecyclerView rvAudios = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_audios);
                    if (rvAudios != null) {
                        missingId = R.id.tv_header;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_header) != null) {
                            // Only reached when all five required views were found.
                            return ActivityArrangeAudioBinding.bind(view);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, which makes the exception
        // message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onInitialize(Bundle bundle) {
        RecyclerViewDragDropManager dragHelper = new RecyclerViewDragDropManager();
        // The extra is null when the intent carries no "AUDIOS" list, and checkNotNull then throws
        // before any view is touched.
        ArrayList<Audio> songs = getIntent().getParcelableArrayListExtra("AUDIOS");
        Intrinsics.checkNotNull(songs);
        ExoPlayerWrapper exoPlayerWrapper = this.player;
        if (exoPlayerWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        ArrangeAudioAdapter rangleAudioAdapter = new ArrangeAudioAdapter(songs, exoPlayerWrapper);
        // The RecyclerView gets the drag manager's wrapper, not the adapter itself. The raw
        // adapter is kept in the field so other code can reach its items and selection directly.
        RecyclerView.Adapter wrappedAdapter = dragHelper.createWrappedAdapter(rangleAudioAdapter);
        ((ActivityArrangeAudioBinding) getBinding()).rvAudios.setAdapter(wrappedAdapter);
        this.adapter = rangleAudioAdapter;
        // Drag handling is attached to the same RecyclerView that now shows the wrapped adapter.
        dragHelper.attachRecyclerView(((ActivityArrangeAudioBinding) getBinding()).rvAudios);
    }

    @Override
    public final void onLoadData() {
        ExoPlayerWrapper exoPlayerWrapper = this.player;
        if (exoPlayerWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // Observing with this activity as lifecycle owner means changes arrive only while the
        // activity is active. Each change redraws every row through ListChangeHandler.
        exoPlayerWrapper.playingLive.observe(this, new CallbackObserver(new ListChangeHandler(this)));
        ((ActivityArrangeAudioBinding) getBinding()).btnBack.setOnClickListener(new ActionClickListener(2, this));
        ((ActivityArrangeAudioBinding) getBinding()).btnExport.setOnClickListener(new ShareClickListener(2, this));
    }

    @Override
    public final void onStop() {
        // Clears the selection (position -1), stops selectionState and redraws, so no row is left
        // marked as selected or active once the screen is no longer visible.
        ArrangeAudioAdapter rangleAudioAdapter = this.adapter;
        if (rangleAudioAdapter != null) {
            rangleAudioAdapter.selectedPosition = -1;
            rangleAudioAdapter.selectionState.stop();
            rangleAudioAdapter.notifyDataSetChanged();
        }
        super.onStop();
    }
}
