package feature.imageselect;

import android.view.View;

import app.media.model.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The remove button of one selected image: hands the row's position to the adapter's onRemove. */
public final class RemoveImageAction implements Function1<View, Unit> {
    public final SelectedImageAdapter adapter;
    public final Image image;
    public final int position;

    public RemoveImageAction(SelectedImageAdapter adapter, Image image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public Unit invoke(View view) {
        adapter.onRemove.invoke(position);
        return Unit.INSTANCE;
    }
}
