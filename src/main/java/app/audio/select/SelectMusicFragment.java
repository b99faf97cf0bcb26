/*
 * Bottom panel listing the audios queued in the activity-scoped SelectMusicViewModel. setupViews
 * creates the adapter, whose remove callback takes an audio out of queuedAudio and posts TRUE to
 * queueUpdateState. setupObservers listens to that state through AudioListUpdater, which copies
 * the queue into the adapter and updates the count. The view model lives in the activity's store,
 * so anything in that activity that asks for the same class shares it.
 */
package app.audio.select;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.albetia.ui.ActionClickListener2;

import app.binding.BottomMultiSelectBinding;

import app.media.model.Audio;

import app.musicselect.SelectedAudioAdapter;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SelectMusicFragment extends InjectableFragment {
    public SelectedAudioAdapter adapter;
    /**
     * The three providers take the store, extras and factory from the hosting activity, so the
     * first access needs an attached fragment.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectMusicViewModel.class), new StoreOwnerProvider(this), new CreationExtrasProvider(this), new FactoryProvider(this));

    @Override
    public final ViewBinding createBinding() {
        return BottomMultiSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        this.adapter = new SelectedAudioAdapter(new RemoveAudioFunction());
        ((BottomMultiSelectBinding) getBinding()).rvSelected.setAdapter(this.adapter);
    }

    @Override
    public final void setupListeners() {
        ((BottomMultiSelectBinding) getBinding()).btnDelete.setOnClickListener(new ActionClickListener2(2, this));
    }

    @Override
    public final void setupObservers() {
        ((SelectMusicViewModel) this.viewModel.getValue()).queueUpdateState.observe(this, new ObserverWrapper(new AudioListUpdater(this)));
    }

    public final class RemoveAudioFunction extends Lambda implements Function1 {
        public RemoveAudioFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Audio audio = (Audio) obj;
            Intrinsics.checkNotNullParameter(audio, "it");
            SelectMusicViewModel value = (SelectMusicViewModel) SelectMusicFragment.this.viewModel.getValue();
            try {
                // Removing the audio and then setting TRUE is what makes AudioListUpdater redraw
                // the list. An exception from either step is printed and the click otherwise has
                // no effect.
                value.queuedAudio.remove(audio);
                value.queueUpdateState.setValue(Boolean.TRUE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }
    }
}
