package app.mixer;

import app.preview.AudioMixerItem;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Suspend body behind initMixAudio. a() makes a fresh instance per run, and i() starts it with the
 * unit value.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.video_edit.engine.MixerContainer$initMixAudio$2", f = "MixerContainer.kt", l = {}, m = "invokeSuspend")

public final class InitMixAudioContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList<AudioMixerItem> items;
    public final MixerContainer container;

    public InitMixAudioContinuation(ArrayList<AudioMixerItem> items, MixerContainer container, Continuation<? super InitMixAudioContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
        this.container = container;
    }

    @Override
    public final Continuation<Unit> create(
            Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitMixAudioContinuation(this.items, this.container, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitMixAudioContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);
        Iterator<AudioMixerItem> it = this.items.iterator();
        int index = 0;
        MixerContainer container = this.container;
        while (it.hasNext()) {
            Object item = it.next();
            int nextIndex = index + 1;
            // index turns negative only after int overflow, which ends in a throw.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AudioMixerItem audioMixerItem = (AudioMixerItem) item;

            // Only items whose prepare() returns true join mixItems; the rest are dropped without
            // notice.
            if (audioMixerItem.prepare()) {
                container.mixItems.add(audioMixerItem);

                Timber.d("added audioMixerItem: " + audioMixerItem.audio.title);


            }

            index = nextIndex;
        }
        // lastId ends as the mixerId of the last item in mixItems, not one past the largest as
        // updateLastId gives. With no items it stays unchanged.
        Iterator<AudioMixerItem> iterator = container.mixItems.iterator();
        if (iterator.hasNext()) {
            do {
                int mixerId = iterator.next().mixerId;
                container.lastId = mixerId;
            } while (iterator.hasNext());
        }
        Timber.d("last_ID" + container.lastId);

        return Unit.INSTANCE;
    }
}
