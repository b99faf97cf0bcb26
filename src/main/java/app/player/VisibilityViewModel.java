/*
 * ViewModel holding one Boolean LiveData flag, which hideFlag and showFlag set; the constructor
 * keeps no reference to the other objects it creates.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class VisibilityViewModel extends ViewModel {

    public final MutableLiveData<Boolean> flag;

    public VisibilityViewModel() {
        new SavedStateHandle();
        flag = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final void hideFlag() {
        // postValue can be called from any thread and delivers on the main thread; if several
        // posts arrive before it runs, only the last is seen.
        flag.postValue(false);
    }

    public final void showFlag() {
        flag.postValue(true);
    }
}
