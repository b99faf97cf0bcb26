/*
 * Observer callback that copies CutAudioActivity's isPlaying into its view model's flagLiveData.
 * MainClickListener registers it on playStateLive.
 */
package app.albetia.ui;

import android.util.Log;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObserveLibLambda extends Lambda implements Function1 {
    public final CutAudioActivity activity;

    public ObserveLibLambda(CutAudioActivity cutAudioActivity) {
        super(1);
        this.activity = cutAudioActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Log.d("fdsfsdfs", "set from togglePlay observe lib");
        // The observed value is ignored and the activity's isPlaying field is read instead.
        // LiveData's setValue must run on the main thread.
        this.activity.getViewModel().flagLiveData.setValue(this.activity.isPlaying);
        return Unit.INSTANCE;
    }
}
