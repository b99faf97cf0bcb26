/*
 * Runs a feedback dialog with three panels, Problem, Describe and Regards; showScreen shows one
 * and hides the rest. onInitViews builds a two-level problem list and gives it to a
 * SurveyProblemAdapter. Its row clicks, handled by ProblemClickListener, either open the export
 * sub-list or move on to Describe. The back handler walks back through this using currentScreen
 * and the adapter's oldDataList. Submit logs the typed text, shows Regards and offers an email
 * chooser listing the recorded step values. Dismissal records a marker exception, prints those
 * steps in key order and clears them.
 */
package app.survey;

import kotlin.collections.CollectionsKt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.DialogSurveyBinding;
import app.albetia.ui.ActionClickListener3;
import app.media.model.ProblemSurvey;
import app.player.BaseBindingAdapter;
import app.player.BindingDialogFragment;
import app.support.AppUtils;
import app.util.ViewUtils;
import app.util.ClickUtils;

import analytics.EventLogger;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.supereffect.musictovideo.videoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class SurveyDialogFragment extends BindingDialogFragment {
    public static final int DEFAULT_STATE;
    /**
     * Stays null until onInitViews sets it; the back handler and ProblemClickListener do no list
     * work while it is null.
     */
    public SurveyProblemAdapter adapter;
    /**
     * Holds the name last passed to showScreen, starting at Problem. The back handler reads it to
     * decide what back does, and it is updated even for names showScreen does not recognise.
     */
    public String currentScreen = "Problem";

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Shows the panel for Problem, Describe or Regards and hides the other two with GONE. A name
     * matching none of the three only updates currentScreen and leaves every panel as it was.
     */
    public final void showScreen(String screen) {
        currentScreen = screen;
        int hashCode = screen.hashCode();
        // The hash comparisons only pick a branch; each branch still confirms the name with
        // equals, and a hash match whose text differs falls through to a bare return.
        if (hashCode != -1544440076) {
            if (hashCode != 1082858219) {
                if (hashCode == 1355111039 && screen.equals("Problem")) {
                    ConstraintLayout cslProblem = ((DialogSurveyBinding) getBinding()).cslProblem;
                    Intrinsics.checkNotNullExpressionValue(cslProblem, "binding.cslProblem");
                    ViewUtils.show(cslProblem);
                    LinearLayout rlDescribe = ((DialogSurveyBinding) getBinding()).rlDescribe;
                    Intrinsics.checkNotNullExpressionValue(rlDescribe, "binding.rlDescribe");
                    // GONE, so hidden panels take no layout space.
                    rlDescribe.setVisibility(View.GONE);
                    LinearLayout rlRegards = ((DialogSurveyBinding) getBinding()).rlRegards;
                    Intrinsics.checkNotNullExpressionValue(rlRegards, "binding.rlRegards");
                    rlRegards.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            if (screen.equals("Describe")) {
                LinearLayout rlDescribe = ((DialogSurveyBinding) getBinding()).rlDescribe;
                Intrinsics.checkNotNullExpressionValue(rlDescribe, "binding.rlDescribe");
                ViewUtils.show(rlDescribe);
                ConstraintLayout cslProblem = ((DialogSurveyBinding) getBinding()).cslProblem;
                Intrinsics.checkNotNullExpressionValue(cslProblem, "binding.cslProblem");
                cslProblem.setVisibility(View.GONE);
                LinearLayout rlRegards = ((DialogSurveyBinding) getBinding()).rlRegards;
                Intrinsics.checkNotNullExpressionValue(rlRegards, "binding.rlRegards");
                rlRegards.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (screen.equals("Regards")) {
            LinearLayout rlRegards = ((DialogSurveyBinding) getBinding()).rlRegards;
            Intrinsics.checkNotNullExpressionValue(rlRegards, "binding.rlRegards");
            ViewUtils.show(rlRegards);
            ConstraintLayout cslProblem = ((DialogSurveyBinding) getBinding()).cslProblem;
            Intrinsics.checkNotNullExpressionValue(cslProblem, "binding.cslProblem");
            cslProblem.setVisibility(View.GONE);
            LinearLayout rlDescribe = ((DialogSurveyBinding) getBinding()).rlDescribe;
            Intrinsics.checkNotNullExpressionValue(rlDescribe, "binding.rlDescribe");
            rlDescribe.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies a Dialog subclass so the back key runs the survey's own navigation instead of the
     * default cancel.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity(), this.getTheme()) {
            // Back does nothing while the adapter is null or the screen is Regards. On Describe it
            // returns to the Problem panel, and on Problem it either restores the previous list or
            // closes the dialog.
            @Override
            public void onBackPressed() {
                SurveyDialogFragment surveyDialogFragment = SurveyDialogFragment.this;
                BaseBindingAdapter baseBindingAdapter = surveyDialogFragment.adapter;
                if (baseBindingAdapter != null) {
                    String screen = surveyDialogFragment.currentScreen;
                    if (Intrinsics.areEqual(screen, "Problem")) {
                        // Go back from the detail problems to the previous list, if there is one.
                        boolean restored;
                        // A non-empty oldDataList is put back as the items and replaced with a new
                        // empty list, so a second back press finds it empty and closes the dialog.
                        if (baseBindingAdapter.oldDataList.size() > 0) {
                            baseBindingAdapter.setItems(baseBindingAdapter.oldDataList);
                            baseBindingAdapter.oldDataList = new ArrayList<>();
                            restored = true;
                        } else {
                            restored = false;
                        }
                        // Restoring the list also restores the problem and survey_comment headings
                        // that ProblemClickListener replaced when it opened the sub-list.
                        if (restored) {
                            ((DialogSurveyBinding) surveyDialogFragment.getBinding()).tvProblem.setText(surveyDialogFragment.getString(R.string.problem));
                            ((DialogSurveyBinding) surveyDialogFragment.getBinding()).tvComment.setText(surveyDialogFragment.getString(R.string.survey_comment));
                            return;
                        } else {
                            // This dismiss is the Dialog's own, called from inside the anonymous
                            // subclass.
                            dismiss();
                            return;
                        }
                    }
                    if (Intrinsics.areEqual(screen, "Describe")) {
                        surveyDialogFragment.showScreen("Problem");
                    }
                }
            }
        };
    }

    /**
     * Inflates dialog_survey and checks the required views one by one in a fixed order, returning
     * a DialogSurveyBinding only when all of them are present.
     */
    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.dialog_survey, null, false);
        // missingId is set to each id just before its lookup, so when a lookup returns null the
        // exception below names the first view that is missing.
        int missingId = R.id.cslProblem;
        ConstraintLayout cslProblem = (ConstraintLayout) AppUtils.findViewByIdRecursive(root, R.id.cslProblem);
        if (cslProblem != null) {
            missingId = R.id.edtInput;
            EditText edtInput = (EditText) AppUtils.findViewByIdRecursive(root, R.id.edtInput);
            if (edtInput != null) {
                missingId = R.id.frHeader;
                FrameLayout frHeader = (FrameLayout) AppUtils.findViewByIdRecursive(root, R.id.frHeader);
                if (frHeader != null) {
                    missingId = R.id.frOk;
                    FrameLayout frOk = (FrameLayout) AppUtils.findViewByIdRecursive(root, R.id.frOk);
                    if (frOk != null) {
                        missingId = R.id.frSubmit;
                        FrameLayout frSubmit = (FrameLayout) AppUtils.findViewByIdRecursive(root, R.id.frSubmit);
                        if (frSubmit != null) {
                            missingId = R.id.ivClose;
                            ImageView ivClose = (ImageView) AppUtils.findViewByIdRecursive(root, R.id.ivClose);
                            if (ivClose != null) {
                                missingId = R.id.rcvProblem;
                                RecyclerView rcvProblem = (RecyclerView) AppUtils.findViewByIdRecursive(root, R.id.rcvProblem);
                                if (rcvProblem != null) {
                                    missingId = R.id.rlDescribe;
                                    LinearLayout rlDescribe = (LinearLayout) AppUtils.findViewByIdRecursive(root, R.id.rlDescribe);
                                    if (rlDescribe != null) {
                                        missingId = R.id.rlRegards;
                                        LinearLayout rlRegards = (LinearLayout) AppUtils.findViewByIdRecursive(root, R.id.rlRegards);
                                        if (rlRegards != null) {
                                            missingId = R.id.tvComment;
                                            TextView tvComment = (TextView) AppUtils.findViewByIdRecursive(root, R.id.tvComment);
                                            if (tvComment != null) {
                                                missingId = R.id.tvCommentDes;
                                                // tvCommentDes, tvNotice and tv_title must exist but
                                                // are not passed to the binding.
                                                if (((TextView) AppUtils.findViewByIdRecursive(root, R.id.tvCommentDes)) != null) {
                                                    missingId = R.id.tvNotice;
                                                    if (((TextView) AppUtils.findViewByIdRecursive(root, R.id.tvNotice)) != null) {
                                                        missingId = R.id.tvProblem;
                                                        TextView tvProblem = (TextView) AppUtils.findViewByIdRecursive(root, R.id.tvProblem);
                                                        if (tvProblem != null) {
                                                            missingId = R.id.tv_title;
                                                            if (((TextView) AppUtils.findViewByIdRecursive(root, R.id.tv_title)) != null) {
                                                                // The layout root must be a FrameLayout, or this
                                                                // cast throws ClassCastException.
                                                                return new DialogSurveyBinding((FrameLayout) root, cslProblem, edtInput, frHeader, frOk, frSubmit, ivClose, rcvProblem, rlDescribe, rlRegards, tvComment, tvProblem);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the full resource name of
        // missingId.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts on the Problem panel, then builds the list tree and installs the adapter on
     * rcvProblem.
     */
    @Override
    public final void onInitViews(Bundle savedInstanceState) {
        showScreen("Problem");
        String addAudioToVideo = getString(R.string.add_audio_to_video);
        Intrinsics.checkNotNullExpressionValue(addAudioToVideo, "getString(R.string.add_audio_to_video)");
        ProblemSurvey addAudioToVideoProblem = new ProblemSurvey(addAudioToVideo, null);
        String addMusicToPhoto = getString(R.string.add_music_to_photo);
        Intrinsics.checkNotNullExpressionValue(addMusicToPhoto, "getString(R.string.add_music_to_photo)");
        ProblemSurvey addMusicToPhotoProblem = new ProblemSurvey(addMusicToPhoto, null);
        String cutAudio = getString(R.string.cut_audio);
        Intrinsics.checkNotNullExpressionValue(cutAudio, "getString(R.string.cut_audio)");
        ProblemSurvey cutAudioProblem = new ProblemSurvey(cutAudio, null);
        String cutVideo = getString(R.string.cut_video);
        Intrinsics.checkNotNullExpressionValue(cutVideo, "getString(R.string.cut_video)");
        ProblemSurvey cutVideoProblem = new ProblemSurvey(cutVideo, null);
        String mergeAudio = getString(R.string.merge_audio);
        Intrinsics.checkNotNullExpressionValue(mergeAudio, "getString(R.string.merge_audio)");
        ProblemSurvey mergeAudioProblem = new ProblemSurvey(mergeAudio, null);
        String mergeVideo = getString(R.string.merge_video);
        Intrinsics.checkNotNullExpressionValue(mergeVideo, "getString(R.string.merge_video)");
        ProblemSurvey mergeVideoProblem = new ProblemSurvey(mergeVideo, null);
        String pelroLin = getString(R.string.video_to_audio);
        Intrinsics.checkNotNullExpressionValue(pelroLin, "getString(R.string.video_to_audio)");
        ProblemSurvey pelroLinProblem = new ProblemSurvey(pelroLin, null);
        // The seven export features form the sub-list; each has a null detail list, so tapping one
        // goes to Describe.
        ArrayList exportProblems = CollectionsKt.arrayListOf(new ProblemSurvey[]{addAudioToVideoProblem, addMusicToPhotoProblem, cutAudioProblem, cutVideoProblem, mergeAudioProblem, mergeVideoProblem, pelroLinProblem});
        String errorWhenExport = getString(R.string.error_when_export);
        Intrinsics.checkNotNullExpressionValue(errorWhenExport, "getString(R.string.error_when_export)");
        // Only this top-level item carries a detail list, which is what ProblemClickListener
        // opens. The other four have null and lead straight to Describe.
        ProblemSurvey errorWhenExportProblem = new ProblemSurvey(errorWhenExport, exportProblems);
        String appNotResponding = getString(R.string.app_not_responding);
        Intrinsics.checkNotNullExpressionValue(appNotResponding, "getString(R.string.app_not_responding)");
        ProblemSurvey appNotRespondingProblem = new ProblemSurvey(appNotResponding, null);
        String errorWhileEdit = getString(R.string.error_while_edit);
        Intrinsics.checkNotNullExpressionValue(errorWhileEdit, "getString(R.string.error_while_edit)");
        ProblemSurvey errorWhileEditProblem = new ProblemSurvey(errorWhileEdit, null);
        String problemOnlineMusic = getString(R.string.problem_online_music);
        Intrinsics.checkNotNullExpressionValue(problemOnlineMusic, "getString(R.string.problem_online_music)");
        ProblemSurvey onlineMusicProblem = new ProblemSurvey(problemOnlineMusic, null);
        String other = getString(R.string.other);
        Intrinsics.checkNotNullExpressionValue(other, "getString(R.string.other)");
        // Top-level rows appear in this order, with the error_when_export item first and other
        // last.
        ArrayList problems = CollectionsKt.arrayListOf(new ProblemSurvey[]{errorWhenExportProblem, appNotRespondingProblem, errorWhileEditProblem, onlineMusicProblem, new ProblemSurvey(other, null)});
        SurveyProblemAdapter surveyProblemAdapter = new SurveyProblemAdapter();
        // The field must be set for ProblemClickListener and the back handler, which reach the
        // adapter only through the fragment.
        this.adapter = surveyProblemAdapter;
        surveyProblemAdapter.bindAction = new ProblemClickListener(this);
        surveyProblemAdapter.setItems(problems);
        ((DialogSurveyBinding) getBinding()).rcvProblem.setAdapter(this.adapter);
    }

    /**
     * Wires the close icon and the Submit and OK buttons; Submit and OK go through ClickUtils with
     * Kotlin function objects.
     */
    @Override
    public final void setupListeners() {
        ((DialogSurveyBinding) getBinding()).ivClose.setOnClickListener(new ActionClickListener3(3, this));
        FrameLayout frSubmit = ((DialogSurveyBinding) getBinding()).frSubmit;
        Intrinsics.checkNotNullExpressionValue(frSubmit, "binding.frSubmit");
        // Submit logs the typed text under Describe, switches to Regards, then opens an email
        // chooser whose body lists the recorded step values.
        ClickUtils.setClickListener(frSubmit, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FirebaseAnalytics analytics = EventLogger.firebaseAnalytics;
                SurveyDialogFragment surveyDialogFragment = SurveyDialogFragment.this;
                String description = ((DialogSurveyBinding) surveyDialogFragment.getBinding()).edtInput.getText().toString();
                EventLogger.logEvent("Describe", description);
                // Regards is shown before the chooser starts, so it stays visible even when
                // starting the chooser fails.
                surveyDialogFragment.showScreen("Regards");
                // SENDTO with a bare mailto URI limits the chooser to email apps; recipient and
                // subject go in extras.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
                intent.putExtra("android.intent.extra.SUBJECT", surveyDialogFragment.getString(R.string.send_feed_back));
                ArrayList steps = new ArrayList();
                HashMap stepValues = EventLogger.stepValues;
                Intrinsics.checkNotNullParameter(stepValues, "<this>");
                // Copying into a TreeMap orders the values by their keys' natural order. With
                // String keys this is text order, so 10 sorts before 2.
                for (Object item : new TreeMap(stepValues).entrySet()) {
                    steps.add(((Map.Entry) item).getValue().toString());
                }
                // A limit of -1 means no truncation, so every step is joined with a comma and
                // space. For example, Open and Cut give Open, Cut, and an empty map gives an empty
                // body.
                String text = CollectionsKt.joinToString(steps, ", ", "", "", -1, "...", null);
                intent.putExtra("android.intent.extra.TEXT", text);
                // A failure to start the chooser is printed and swallowed, leaving the dialog on
                // Regards.
                try {
                    surveyDialogFragment.startActivity(Intent.createChooser(intent, surveyDialogFragment.getString(R.string.send_feed_back)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        });
        FrameLayout frOk = ((DialogSurveyBinding) getBinding()).frOk;
        Intrinsics.checkNotNullExpressionValue(frOk, "binding.frOk");
        // OK dismisses the fragment, which runs onDismiss and its step reporting.
        ClickUtils.setClickListener(frOk, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SurveyDialogFragment.this.dismiss();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Reports the close through EventLogger.crashlytics as an exception named after this class and
     * prints each recorded step. It then empties the shared step store so the next session starts
     * from zero.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The superclass dismissal runs first; the reporting below happens after it.
        super.onDismiss(dialog);
        FirebaseAnalytics analytics = EventLogger.firebaseAnalytics;
        String simpleName = SurveyDialogFragment.class.getSimpleName();
        // The exception is created only to be recorded, never thrown.
        Exception exc = new Exception(simpleName);
        EventLogger.crashlytics.recordException(exc);
        HashMap stepValues = EventLogger.stepValues;
        Intrinsics.checkNotNullParameter(stepValues, "<this>");
        // Steps are printed in sorted key order, each as key = value, before anything is cleared.
        for (Object item : new TreeMap(stepValues).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            System.out.println((Object) (key + " = " + value));
        }
        // The shared map is emptied only after printing, and stepCounter is reset to 0 with it, so
        // a later survey starts without the old steps.
        stepValues.clear();
        EventLogger.stepCounter = 0;
    }

    /**
     * setCancelable(false) stops the default cancel paths, such as a touch outside, so the dialog
     * closes through explicit dismiss calls such as OK or the back handler.
     */
    @Override
    public final void onStart() {
        super.onStart();
        setCancelable(false);
    }
}
