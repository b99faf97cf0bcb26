/*
 * Shows a full-screen dialog with a lifetime-purchase button and a quit button, built into a
 * binding that throws if either button is missing. A price string passed under
 * "argument_lifetime_price" is formatted into the purchase button text. On attach, a host context
 * that implements ExitPurchaseListener is kept as the listener. Each button gets its own click
 * listener object, which receives this dialog.
 */
package com.norderel.addmusictovideo.feature.vip;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.supereffect.musictovideo.videoeditor.R;

import app.albetia.ui.ButtonClickListener;
import app.binding.DialogExitPurchaseLifetimeBinding;
import app.click.ActionClickListener3;
import app.player.BindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ExitPurchaseDialog
    extends BindingDialogFragment
{
    public static final int 
        DEFAULT_VALUE = 0;
    public static final int DEFAULT_CODE = 0;
    public ExitPurchaseListener listener;

    public ExitPurchaseDialog()
    {
    }

    @Override
    public final ViewBinding createBinding()
    {
        // The view is inflated without a parent, so the returned root is the layout's own top
        // element, and it is cast to LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.dialog_exit_purchase_lifetime, null, false);
        // Holds the ID of the view looked up last, for the error message
        int i = R.id.btnPurchaseLifetime;
        TextView textview = (TextView)ViewBindings.findChildViewById(view, R.id.btnPurchaseLifetime);
        if (textview != null)
        {
            i = R.id.btn_quit;
            TextView textview1 = (TextView)ViewBindings.findChildViewById(view, R.id.btn_quit);
            if (textview1 != null)
            {
                return new DialogExitPurchaseLifetimeBinding((LinearLayout)view, textview, textview1);
            }
        }
        // Reached when either lookup fails; i holds whichever ID was searched last. For example,
        // it names btn_quit when the purchase button was found but the quit button was not.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onInitViews(Bundle bundle)
    {
        BaseBundle args = getArguments();
        // If there are no arguments or no price, the button keeps the text from its layout.
        if (args != null)
        {
            String price = args.getString("argument_lifetime_price");
            if (price != null)
            {
                String text = getString(R.string.for_lifetime, price);
                ((DialogExitPurchaseLifetimeBinding)getBinding()).btnPurchaseLifetime.setText(text);
            }
        }
    }

    @Override
    public final void setupListeners()
    {
        ((DialogExitPurchaseLifetimeBinding)getBinding()).btnPurchaseLifetime.setOnClickListener(new ButtonClickListener(14, this));
        ((DialogExitPurchaseLifetimeBinding)getBinding()).btnQuit.setOnClickListener(new ActionClickListener3(13, this));
    }

    @Override
    public final boolean isFullScreen()
    {
        return true;
    }

    @Override
    public final void onAttach(Context context)
    {
        // Rejects a null context before the superclass sees it.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that doesn't implement the interface leaves listener unassigned by this call.
        if (context instanceof ExitPurchaseListener)
        {
            listener = (ExitPurchaseListener)context;
        }
    }

    public interface ExitPurchaseListener
    {
        void onExitConfirmed();

    }

}
