/*
 * Supplies the binding for the text-editing page by inflating fragment_edit_text and wrapping its
 * root, cast to ConstraintLayout, in TextEditPageBinding. A null inflation result throws a
 * NullPointerException naming rootView.
 */
package app.fragment.hilt;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TextEditPageBinding;

import com.supereffect.musictovideo.videoeditor.R;
import androidx.viewbinding.ViewBinding;

public final class TextEditFragment extends Hilt_TextEditFragment {
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_edit_text, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new TextEditPageBinding((ConstraintLayout) view);
    }
}
