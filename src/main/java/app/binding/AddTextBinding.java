package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Text sheet: the text, its preview, the four page tabs and their pager. The screen looks its views up itself and hands them in.
 */
public final class AddTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText edtText;

    @NonNull
    public final FrameLayout frClose;

    @NonNull
    public final FrameLayout frDone;

    @NonNull
    public final ImageView ivEditColor;

    @NonNull
    public final ImageView ivEditFont;

    @NonNull
    public final ImageView ivEditText;

    @NonNull
    public final ImageView ivEditTime;

    @NonNull
    public final AppCompatTextView tvPreview;

    @NonNull
    public final ViewPager2 viewPager;

    /** The preview again, under the name the style listeners use. */
    @NonNull
    public final AppCompatTextView textView;

    /** The text field again, under the name the done button uses. */
    @NonNull
    public final AppCompatEditText editText;

    public AddTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatEditText edtText, @NonNull FrameLayout frClose, @NonNull FrameLayout frDone, @NonNull ImageView ivEditColor, @NonNull ImageView ivEditFont, @NonNull ImageView ivEditText, @NonNull ImageView ivEditTime, @NonNull AppCompatTextView tvPreview, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.edtText = edtText;
        this.frClose = frClose;
        this.frDone = frDone;
        this.ivEditColor = ivEditColor;
        this.ivEditFont = ivEditFont;
        this.ivEditText = ivEditText;
        this.ivEditTime = ivEditTime;
        this.tvPreview = tvPreview;
        this.viewPager = viewPager;
        this.textView = tvPreview;
        this.editText = edtText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
