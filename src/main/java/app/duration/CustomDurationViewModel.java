package app.duration;

import androidx.lifecycle.MutableLiveData;

import app.player.VisibilityViewModel;

public final class CustomDurationViewModel extends VisibilityViewModel {

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Starts at 60000, far above the 600 ceiling enforced by the duration buttons.
     */
    public final MutableLiveData<Integer> defaultDuration = new MutableLiveData<>(60000);

    public final MutableLiveData<Boolean> isEnabled = new MutableLiveData<>(true);

    // The names the duration dialog's buttons use: use the song's length, and the length chosen.
    public final MutableLiveData<Boolean> applyToAll = isEnabled;
    public final MutableLiveData<Boolean> optionChecked = isEnabled;
    public final MutableLiveData<Integer> duration = defaultDuration;
}
