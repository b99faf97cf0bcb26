/*
 * Kotlin one-argument function that copies a Boolean into the activated state of the cut screen's
 * export button. CutVideoActivity wraps it in ObserverWrapper to follow playingState, which
 * receives each isRangeValid result.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import com.norderel.addmusictovideo.databinding.ActivityCutVideoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class ActivatedSetter extends Lambda implements Function1 {
	public final CutVideoActivity activity;

	public ActivatedSetter(CutVideoActivity cutVideoActivity) {
		super(1);
		this.activity = cutVideoActivity;
	}

	@Override
	public final Object invoke(Object obj) {
		Boolean bool = (Boolean) obj;
		View btnExport = ((ActivityCutVideoBinding) this.activity.getBinding()).btnExport;
		Intrinsics.checkNotNullExpressionValue(bool, "it");
		btnExport.setActivated(bool.booleanValue());
		return Unit.INSTANCE;
	}
}
