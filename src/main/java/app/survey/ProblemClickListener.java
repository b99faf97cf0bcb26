/*
 * Handles a tap on a survey problem row. It logs the choice, then either swaps the list to the
 * tapped problem's sub-problems or moves the dialog to the Describe screen.
 */
package app.survey;

import app.binding.DialogSurveyBinding;
import app.binding.LinearLabelBinding;
import app.media.model.ProblemSurvey;
import app.player.BaseBindingAdapter;

import analytics.EventLogger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.supereffect.musictovideo.videoeditor.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProblemClickListener extends Lambda<Unit> implements Function3<ProblemSurvey, LinearLabelBinding, Integer, Unit> {
    public final SurveyDialogFragment fragment;

    public ProblemClickListener(SurveyDialogFragment surveyDialogFragment) {
        super(3);
        this.fragment = surveyDialogFragment;
    }

    @Override
    public final Unit invoke(ProblemSurvey problemSurvey, LinearLabelBinding itemSurveyBinding, Integer position) {
        position.intValue();
        Intrinsics.checkNotNullParameter(problemSurvey, "problemSurvey");
        Intrinsics.checkNotNullParameter(itemSurveyBinding, "itemSurveyBinding");
        FirebaseAnalytics analytics = EventLogger.firebaseAnalytics;
        String name = problemSurvey.name;
        // Every tap is logged under Select with the item's display name before any branching.
        EventLogger.logEvent("Select", name);
        SurveyDialogFragment surveyDialogFragment = this.fragment;
        // The match is on the displayed text of error_when_export, so only an item whose name
        // equals that localized string opens a sub-list; every other name goes to Describe.
        if (Intrinsics.areEqual(name, surveyDialogFragment.getString(R.string.error_when_export))) {
            ArrayList<ProblemSurvey> detailProblem = problemSurvey.detailProblem;
            // If that item has no sub-list, the tap changes nothing beyond the logged event.
            if (detailProblem != null) {
                ((DialogSurveyBinding) surveyDialogFragment.getBinding()).tvProblem.setText(surveyDialogFragment.getString(R.string.tool));
                ((DialogSurveyBinding) surveyDialogFragment.getBinding()).tvComment.setText(surveyDialogFragment.getString(R.string.let_us_know));
                // The header texts change first; the adapter swap is skipped while the fragment
                // has no adapter.
                BaseBindingAdapter baseBindingAdapter = surveyDialogFragment.adapter;
                if (baseBindingAdapter != null) {
                    baseBindingAdapter.setItems(detailProblem);
                }
            }
        } else {
            surveyDialogFragment.showScreen("Describe");
        }
        return Unit.INSTANCE;
    }
}
