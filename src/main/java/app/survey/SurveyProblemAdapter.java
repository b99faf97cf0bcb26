/*
 * Shows each ProblemSurvey as a single text row by inflating item_survey and writing the item's
 * name into its label.
 */
package app.survey;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.LinearLabelBinding;
import android.view.LayoutInflater;
import app.media.model.ProblemSurvey;
import app.player.BaseBindingAdapter;
import app.support.AppUtils;

import com.supereffect.musictovideo.videoeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyProblemAdapter extends BaseBindingAdapter {
    public SurveyProblemAdapter() {
        super(true, 1);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position, Context context) {
        LinearLabelBinding binding = (LinearLabelBinding) viewBinding;
        ProblemSurvey data = (ProblemSurvey) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // Only the name is shown; whether the item has a sub-list is not reflected in the row.
        binding.label.setText(data.name);
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        // Inflating against the parent without attaching lets the RecyclerView attach the row
        // itself while still using the parent's layout params.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
        int missingId = R.id.tvTagProblem;
        TextView label = (TextView) AppUtils.findViewByIdRecursive(root, R.id.tvTagProblem);
        // The layout root must be a LinearLayout and must contain tvTagProblem. Otherwise the cast
        // fails, or the lookup fails with a NullPointerException naming the missing resource.
        if (label != null) {
            return new LinearLabelBinding((LinearLayout) root, label);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
