/*
 * Handles a tap on a gallery image by adding it to the view model's shared selection list. When
 * the premium flag is set there is no cap; otherwise an image is added only while the recorded
 * list size is under 10. Each accepted tap re-adds the image and raises its count, so one image
 * can appear several times. The code then syncs counts across entries, re-posts the list and
 * stores its size.
 */
package feature.imageselect;

import androidx.lifecycle.MutableLiveData;

import app.media.model.Image;

import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity;
import com.norderel.addmusictovideo.feature.image_select.ImageSelectViewModel;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AddImageAction extends Lambda implements Function1 {
    public final ImageSelectActivity activity;

    public AddImageAction(ImageSelectActivity imageSelectActivity) {
        super(1);
        this.activity = imageSelectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Image image = (Image) obj;
        Intrinsics.checkNotNullParameter(image, "image");
        ImageSelectViewModel viewModel = this.activity.getViewModel();
        viewModel.getClass();
        boolean premium = viewModel.sharedPref.isPremium();
        MutableLiveData selectedList = viewModel.selectedList;
        // Example: without premium and with listSize 9, one image is added and listSize becomes
        // 10; later taps add nothing but still re-post the list.
        if (premium) {
            image.numberSelect++;
            ArrayList list = (ArrayList) selectedList.getValue();
            if (list != null) {
                list.add(image);
            }
        } else if (viewModel.listSize < 10) {
            image.numberSelect++;
            ArrayList list = (ArrayList) selectedList.getValue();
            if (list != null) {
                list.add(image);
            }
        }
        ArrayList<Image> currentList = (ArrayList<Image>) selectedList.getValue();
        if (currentList != null) {
            for (Image item : currentList) {
                if (item.id == image.id) {
                    item.numberSelect = image.numberSelect;
                }
            }
        }
        // The list is mutated in place, so posting the same object is what tells observers it
        // changed.
        selectedList.postValue(selectedList.getValue());
        // postValue is asynchronous, but getValue still returns the same mutated list, so this
        // size already includes the new entry.
        ArrayList updatedList = (ArrayList) selectedList.getValue();
        if (updatedList != null) {
            viewModel.listSize = updatedList.size();
        }
        return Unit.INSTANCE;
    }
}
