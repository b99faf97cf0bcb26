/*
 * Runs as a started, unbound Android service that starts frame rendering for the selected project.
 * Each start intent sets the sizing flag in EditorState, clears its ready flag and calls
 * prepareVideo. prepareVideo posts a zoom event on the EventBus first. It then launches a
 * rendering coroutine on the IO dispatcher, or posts a fade or slide event when no project is
 * selected. The static animateState is one object shared by every instance and is reachable under
 * two names.
 */
package com.norderel.addmusictovideo.feature.image_to_video;

import kotlinx.coroutines.BuildersKt;
import app.media.EditorState;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.norderel.addmusictovideo.App;

import editor.model.ImageThemeState;

import kotlin.coroutines.EmptyCoroutineContext;

import animate.AnimateState;
import animate.CreateImageContinuation;
import animate.ImageEffectFade;
import animate.ImageEffectSlide;
import animate.ImageEffectZoom;

import org.greenrobot.eventbus.EventBus;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PrepareVideoService extends Service {
    public final Context appContext = App.Instance.getAppContext();

    public boolean isImageMode = true;

    public long startTime;

    /**
     * Static, so it outlives any one service instance; progress below refers to this same object.
     */
    public static final AnimateState animateState = new AnimateState();

    /** The progress of the render, as the frame renderer names it. */
    public static final AnimateState progress = animateState;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // The system may pass a null intent; a null intent or an unknown action does nothing and
        // falls through to the return.
        final var action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "prepare_image_action":
                    isImageMode = true;
                    EditorState.usePrimarySize = true;
                    EditorState.ready = false;
                    prepareVideo();
                    break;
                case "prepare_export_image_action":
                    isImageMode = false;
                    EditorState.usePrimarySize = false;
                    EditorState.ready = false;
                    prepareVideo();
                    break;
                case "destroy_action":
                    stopSelf();
                    break;
            }
        }
        // With START_NOT_STICKY, a killed process does not bring the service back to redo a
        // render.
        return Service.START_NOT_STICKY;
    }

    public final void prepareVideo() {
        // Posted before the project check, so listeners get it on both branches.
        EventBus.getDefault().post(ImageEffectZoom.INSTANCE);

        final ImageThemeState recipeState = EditorState.selectedProject;

        if (recipeState != null) {
            // Recorded just before the launch; the continuation is handed this service.
            startTime = System.currentTimeMillis();
            // Launch on the IO dispatcher with default context and start mode
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateImageContinuation(recipeState, this, null));
        } else {
            // isImageMode was set by the start command just handled.
            if (isImageMode) {
                EventBus.getDefault().post(ImageEffectFade.INSTANCE);
            }else {
                EventBus.getDefault().post(ImageEffectSlide.INSTANCE);
            }
        }
    }
}
