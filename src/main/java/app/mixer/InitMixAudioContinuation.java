/*
 * Runs as a coroutine body that loads audio clips into a MixerContainer. Each item is asked to
 * prepare(); items that succeed are appended to the container's mixItems and logged by title, and
 * the rest are dropped. Afterwards lastId is set from the last element of mixItems and logged.
 * create copies items and container into a new instance, and invoke chains create and
 * invokeSuspend, so each run has its own object.
 */
package app.mixer;

import app.preview.AudioMixerItem;

import c8.z_2;

import ih.x_2;

import java.util.ArrayList;
import java.util.Iterator;

import sg.d_2;

import ug.e_2;
import ug.h_2;

import zg.p_2;

/**
 * Suspend body behind initMixAudio. create() makes a fresh instance per run, and invoke() starts it
 * with the unit value.
 */
@e_2(c = "com.norderel.addmusictovideo.feature.video_edit.engine.MixerContainer$initMixAudio$2", f = "MixerContainer.kt", l = {}, m = "invokeSuspend")

public final class InitMixAudioContinuation extends h_2 implements p_2 {

    public final ArrayList<AudioMixerItem> items;
    public final MixerContainer container;

    public InitMixAudioContinuation(ArrayList<AudioMixerItem> items, MixerContainer container, d_2<? super InitMixAudioContinuation> continuation) {
        super(continuation);
        this.items = items;
        this.container = container;
    }

    @Override
    public final d_2<pg.h_2> create(
            Object value, d_2<?> continuation) {
        // The incoming value is ignored; the new instance gets the same items and container
        // references and only a new continuation.
        return (d_2<pg.h_2>) (d_2) new InitMixAudioContinuation(this.items, this.container, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitMixAudioContinuation) (Object) create((x_2) scope, (d_2) continuation)).invokeSuspend(pg.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        z_2.k(result);
        Iterator<AudioMixerItem> it = this.items.iterator();
        int index = 0;
        MixerContainer container = this.container;
        while (it.hasNext()) {
            Object item = it.next();
            int nextIndex = index + 1;
            // index only turns negative if the count overflows int; the call and throw below then
            // stop the loop.
            if (index < 0) {
                ah.e_2.t();
                throw null;
            }
            AudioMixerItem audioMixerItem = (AudioMixerItem) item;

            if (audioMixerItem.prepare()) {
                container.mixItems.add(audioMixerItem);

                ei.a_2.a.b("added audioMixerItem: " + audioMixerItem.audio.title);


            }

            index = nextIndex;
        }
        // Each pass overwrites lastId, so it ends as the mixerId of the final element of mixItems,
        // counting items added before this run; e.g. mixerIds 3, 7, 5 leave 5. An empty list
        // leaves lastId unchanged.
        Iterator<AudioMixerItem> iterator = container.mixItems.iterator();
        if (iterator.hasNext()) {
            do {
                int mixerId = iterator.next().mixerId;
                container.lastId = mixerId;
            } while (iterator.hasNext());
        }
        ei.a_2.a.b("last_ID" + container.lastId);

        return pg.h_2.a;
    }
}
