/*
 * Kotlin function object used as a LiveData callback. It ignores its argument and redraws all rows
 * of the activity's adapter, if the adapter exists.
 */
package com.norderel.addmusictovideo.feature.audio_merge;

import kotlin.jvm.internal.Lambda;

import app.musicselect.ArrangeAudioAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ListChangeHandler extends Lambda implements Function1 {

    public final ArrangeAudioActivity activity;

    public ListChangeHandler(ArrangeAudioActivity arrangeAudioActivity) {
        // Arity 1, matching Function1.
        super(1);
        this.activity = arrangeAudioActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Null while onInitialize has not run yet, in which case the change is ignored.
        ArrangeAudioAdapter rangleAudioAdapter = this.activity.adapter;
        if (rangleAudioAdapter != null) {
            rangleAudioAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
