/*
 * Shows a purchase-success screen whose only bound control is a back frame. start opens it from a
 * given context. onLoadData gives that frame a click listener object, which receives this
 * activity.
 */
package com.norderel.addmusictovideo.feature.vip;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.supereffect.musictovideo.videoeditor.R;

import app.albetia.ui.ShareClickListener;
import app.binding.ConstraintFrameBinding;
import app.player.BaseActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SuccessfullyPurchaseActivity
    extends BaseActivity
{
    public static final int 
        DEFAULT_VALUE = 0;
    public static final int DEFAULT_CODE = 0;

    public SuccessfullyPurchaseActivity()
    {
    }

    public static void start(android.content.Context context)
    {
        // The intent carries no extras, so the screen takes no arguments.
        context.startActivity(new android.content.Intent(context, SuccessfullyPurchaseActivity.class));
    }

    @Override
    public final ViewBinding createBinding()
    {
        View view = getLayoutInflater().inflate(R.layout.activity_successfully_purchase, null, false);
        // The back frame is required: if the layout lacks btn_back, a NullPointerException naming
        // the resource is thrown instead of returning a partial binding.
        FrameLayout framelayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.btn_back);
        if (framelayout != null)
        {
            return new ConstraintFrameBinding((ConstraintLayout)view, framelayout);
        } else
        {
            String resourceName = view.getResources().getResourceName(R.id.btn_back);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onLoadData()
    {
        ((ConstraintFrameBinding)getBinding()).frame.setOnClickListener(new ShareClickListener(11, this));
    }
}
