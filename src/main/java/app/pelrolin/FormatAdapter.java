/*
 * Shows a fixed list of four audio output formats as selectable rows and reports which one the
 * user taps. The constructor submits the list. createBinding inflates each row and checks that its
 * two child views exist. bindItem styles a row as highlighted when its position equals
 * selectedPosition and attaches a FormatClickListener, which updates selectedPosition, calls
 * onFormatSelected and redraws every row. selectedPosition starts at 0, so MP3 is highlighted
 * before any tap.
 */
package app.pelrolin;

import app.player.BaseBindingAdapter;
import app.binding.ExtensionItemBinding;
import java.util.Arrays;
import com.supereffect.musictovideo.videoeditor.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import app.media.MediaFileExtension;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.support.AppUtils;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FormatAdapter extends BaseBindingAdapter {
    /**
     * Index of the highlighted row, read in bindItem and written by FormatClickListener; it
     * indexes into the list submitted in the constructor.
     */
    public int selectedPosition;
    /**
     * Receives the tapped format; it is called before the rows are redrawn.
     */
    public final Function1<MediaFileExtension, Unit> onFormatSelected;

    public FormatAdapter(Function1<MediaFileExtension, Unit> function1) {
        super(false, 3);
        this.onFormatSelected = function1;
        // This order fixes the positions that selectedPosition refers to: 0 is MP3, 1 is WAV, 2 is
        // M4A and 3 is AAC.
        submitList(new ArrayList<>(Arrays.asList(MediaFileExtension.MP3, MediaFileExtension.WAV, MediaFileExtension.M4A, MediaFileExtension.AAC)));
    }

    @Override // app.player.BaseBindingAdapter
    public final ViewBinding createBinding(RecyclerView recyclerView) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_extension, recyclerView, false);
        // i records the ID being looked up, so the exception names the first view that is missing.
        int i = R.id.iv_checked;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(inflate, R.id.iv_checked);
        if (imageView != null) {
            i = R.id.tv_value;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tv_value);
            if (textView != null) {
                return new ExtensionItemBinding((ConstraintLayout) inflate, imageView, textView);
            }
        }
        // Reached when either child view is absent; the message holds the resource name of the ID
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.player.BaseBindingAdapter
    public final void bindItem(ViewBinding viewBinding, Object obj, int i, Context context) {
        ExtensionItemBinding extensionItemBinding = (ExtensionItemBinding) viewBinding;
        MediaFileExtension mediaFileExtension = (MediaFileExtension) obj;
        Intrinsics.checkNotNullParameter(extensionItemBinding, "binding");
        Intrinsics.checkNotNullParameter(mediaFileExtension, "data");
        // Displays only the text after the last dot, so ".mp3" shows as "mp3"; a value with no dot
        // is shown whole.
        String afterLast = StringsKt.substringAfterLast(mediaFileExtension.extension, ".", mediaFileExtension.extension);
        TextView textView = extensionItemBinding.tvValue;
        textView.setText(afterLast);
        int i2 = this.selectedPosition;
        ImageView imageView = extensionItemBinding.ivChecked;
        View constraintLayout = extensionItemBinding.root;
        // A row changes style only when it is rebound, so a newly selected row and the old one
        // both need the full refresh that the click listener triggers.
        if (i == i2) {
            constraintLayout.setBackgroundResource(R.drawable.bg_vta_select_format);
            imageView.setImageResource(R.drawable.ic_vta_select_format);
            textView.setTextColor(Color.parseColor("#E254FF"));
        } else {
            constraintLayout.setBackgroundResource(R.drawable.bg_vta_unselect_format);
            imageView.setImageResource(R.drawable.ic_vta_unselect_format);
            textView.setTextColor(Color.parseColor("#5671A7"));
        }
        // A new listener is made on every bind and captures this row's current position and
        // format.
        constraintLayout.setOnClickListener(new FormatClickListener(this, i, mediaFileExtension));
    }
}
