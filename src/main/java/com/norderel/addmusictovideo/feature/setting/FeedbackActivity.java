/*
 * Feedback screen. createBinding inflates the layout, checks in turn that the back button, submit
 * button, text input and header exist, and wraps them in a FeedbackBinding, failing on the first
 * view that is absent. onLoadData then attaches one click listener to the back button and one to
 * the submit button, and each listener is given this activity.
 */
package com.norderel.addmusictovideo.feature.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.supereffect.musictovideo.videoeditor.R;

import androidx.viewbinding.ViewBinding;

import app.albetia.ui.ActionClickListener3;
import app.albetia.ui.SecondaryClickListener;
import app.binding.FeedbackBinding;
import app.player.BaseActivity;

import androidx.viewbinding.ViewBindings;

public final class FeedbackActivity extends BaseActivity {
    public static final int CLINIT_MARKER = 0;
    public static final int defaultCode = 0;

    /** The click handlers' name for getBinding. */
    public final ViewBinding getRootBinding() {
        return getBinding();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // id of the view that is checked next; names the missing one in the error
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_submit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_submit);
            if (btnSubmit != null) {
                id = R.id.edt_input;
                EditText edtInput = (EditText) ViewBindings.findChildViewById(view, R.id.edt_input);
                if (edtInput != null) {
                    id = R.id.layout_header;
                    // The header is only checked for, not kept; FeedbackBinding gets the root and
                    // the three interactive views.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_header) != null) {
                        // The root of activity_feedback must be a ConstraintLayout for this cast.
                        return new FeedbackBinding((ConstraintLayout) view, btnBack, btnSubmit, edtInput);
                    }
                }
            }
        }
        // id still holds the view that failed. For example, with edt_input missing, id is
        // R.id.edt_input and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs createBinding to have run, because it casts getBinding() to FeedbackBinding.
     */
    @Override
    public final void onLoadData() {
        ((FeedbackBinding) getBinding()).btnBack.setOnClickListener(new SecondaryClickListener(8, this));
        ((FeedbackBinding) getBinding()).btnSubmit.setOnClickListener(new ActionClickListener3(9, this));
    }
}
