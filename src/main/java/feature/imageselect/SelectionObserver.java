/*
 * Reacts to each change in the view model's selected list by refreshing the fragment's strip of
 * selected images and its header. A null list is ignored. Otherwise the adapter gets a fresh copy
 * of the list, and the header count and the visibility of the delete button and empty hint follow
 * the adapter's item count.
 */
package feature.imageselect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ViewUtils;

import com.supereffect.musictovideo.videoeditor.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SelectionObserver extends Lambda implements Function1 {
    public final ImageSelectFragment fragment;

    public SelectionObserver(ImageSelectFragment imageSelectFragment) {
        super(1);
        this.fragment = imageSelectFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList list = (ArrayList) obj;
        if (list != null) {
            ImageSelectFragment imageSelectFragment = this.fragment;
            // Both steps are skipped if setupViews has not yet created the adapter.
            SelectedImageAdapter adapter = imageSelectFragment.selectedAdapter;
            if (adapter != null) {
                // The adapter gets a copy, so its drag swaps do not reorder the view model's list
                // before the drag ends and the new order is pushed back.
                adapter.items = new ArrayList(list);
                adapter.notifyDataSetChanged();
            }
            SelectedImageAdapter currentAdapter = imageSelectFragment.selectedAdapter;
            if (currentAdapter != null) {
                // The count is read after the copy, so it equals the new list's size. Example: a
                // list of 3 sets the header from the select_image_s string with "3" and shows the
                // delete button.
                int count = currentAdapter.getItemCount();
                imageSelectFragment.getBinding().tvSelectedAudio.setText(imageSelectFragment.getString(R.string.select_image_s, String.valueOf(count)));
                // With at least one image the delete button shows and the empty hint hides. With
                // zero it is the reverse.
                if (count > 0) {
                    LinearLayout linearLayout = imageSelectFragment.getBinding().btnDelete;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnDelete");
                    ViewUtils.show(linearLayout);
                    TextView textView = imageSelectFragment.getBinding().tvEmpty;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvEmpty");
                    textView.setVisibility(View.GONE);
                } else {
                    LinearLayout deleteButton = imageSelectFragment.getBinding().btnDelete;
                    Intrinsics.checkNotNullExpressionValue(deleteButton, "binding.btnDelete");
                    deleteButton.setVisibility(View.GONE);
                    TextView emptyText = imageSelectFragment.getBinding().tvEmpty;
                    Intrinsics.checkNotNullExpressionValue(emptyText, "binding.tvEmpty");
                    ViewUtils.show(emptyText);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
