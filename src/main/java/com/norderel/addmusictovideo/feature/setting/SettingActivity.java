/*
 * Settings screen. createBinding checks nine child views in a fixed order and wraps them, with the
 * root LinearLayout, in a SettingBinding, failing with the id of the first view that is missing.
 * onInitialize hides or shows the rate-this-app row from a stored boolean, and onResume does the
 * same for the VIP row each time the screen comes back to the front. onLoadData attaches a click
 * handler to each of the eight buttons. prefs must be set before onInitialize or onResume runs,
 * because both throw when it is null; the click handlers reach it through getSharedPref.
 */
package com.norderel.addmusictovideo.feature.setting;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.supereffect.musictovideo.videoeditor.R;

import androidx.viewbinding.ViewBinding;

import app.binding.SettingBinding;
import app.click.MiscClickListener;
import app.click.ViewClickDispatcher;
import app.albetia.ui.ActionClickListener4;
import app.albetia.ui.MainClickListener;
import app.ui.ClickHandler;
import app.ui.events.ClickDispatcher;
import app.ui.clicks.ViewClickListener;
import app.ui2.InjectableActivity;

import app.util.ViewUtils;

import com.norderel.addmusictovideo.cache.SharedPref;

import androidx.viewbinding.ViewBindings;

public final class SettingActivity extends InjectableActivity {
    public static final int CLINIT_MARKER = 0;
    public static final int DEFAULT_ID = 0;

    /**
     * Null until it is assigned from outside this class. onInitialize and onResume both throw if
     * they read it before then.
     */
    public SharedPref prefs;

    /** The click handlers' name for prefs. */
    public final SharedPref getSharedPref() {
        return prefs;
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the binding's root is this view itself.
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // id of the view that is checked next; names the missing one in the error
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_disclaimer;
            LinearLayout btnDisclaimer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_disclaimer);
            if (btnDisclaimer != null) {
                id = R.id.btn_feed_back;
                LinearLayout btnFeedBack = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_feed_back);
                if (btnFeedBack != null) {
                    id = R.id.btn_policy;
                    LinearLayout btnPolicy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_policy);
                    if (btnPolicy != null) {
                        id = R.id.btn_rate_this_app;
                        LinearLayout btnRateThisApp = (LinearLayout) ViewBindings.findChildViewById(view,
                                R.id.btn_rate_this_app);
                        if (btnRateThisApp != null) {
                            id = R.id.btn_share_app;
                            LinearLayout btnShareApp = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.btn_share_app);
                            if (btnShareApp != null) {
                                id = R.id.btn_subscribe;
                                FrameLayout btnSubscribe = (FrameLayout) ViewBindings.findChildViewById(view,
                                        R.id.btn_subscribe);
                                if (btnSubscribe != null) {
                                    id = R.id.btn_terms;
                                    LinearLayout btnTerms = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.btn_terms);
                                    if (btnTerms != null) {
                                        id = R.id.layout_vip;
                                        LinearLayout layoutVip = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.layout_vip);
                                        // layout_vip is the last check, so reaching the return
                                        // means all nine views exist.
                                        if (layoutVip != null) {
                                            // The root of activity_setting must be a LinearLayout
                                            // for this cast.
                                            return new SettingBinding((LinearLayout) view, btnBack, btnDisclaimer,
                                                    btnFeedBack, btnPolicy, btnRateThisApp, btnShareApp,
                                                    btnSubscribe, btnTerms, layoutVip);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view. For example, with btn_policy absent, id was last set to
        // R.id.btn_policy and the checks after it never ran.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onInitialize(Bundle bundle) {
        SharedPref sharedPrefs = this.prefs;
        if (sharedPrefs == null) {
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        } else if (sharedPrefs.preferences.getBoolean("key_low_rate", false)) {
            LinearLayout linearLayout = ((SettingBinding) getBinding()).btnRateThisApp;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnRateThisApp");
            // GONE, so the row also takes no layout space.
            linearLayout.setVisibility(View.GONE);
            return;
        }
        LinearLayout linearLayout2 = ((SettingBinding) getBinding()).btnRateThisApp;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.btnRateThisApp");
        // The row is shown explicitly rather than left to the layout's initial visibility, so its
        // state always follows the stored flag.
        ViewUtils.show(linearLayout2);
    }

    /**
     * Eight listeners, one per button, and each holds this activity; layoutVip itself gets none.
     */
    @Override
    public final void onLoadData() {
        ((SettingBinding) getBinding()).btnSubscribe.setOnClickListener(new ViewClickListener(9, this));
        ((SettingBinding) getBinding()).btnBack.setOnClickListener(new ActionClickListener4(8, this));
        ((SettingBinding) getBinding()).btnDisclaimer.setOnClickListener(new MainClickListener(8, this));
        ((SettingBinding) getBinding()).btnRateThisApp.setOnClickListener(new MiscClickListener(9, this));
        ((SettingBinding) getBinding()).btnFeedBack.setOnClickListener(new ViewClickDispatcher(9, this));
        ((SettingBinding) getBinding()).btnShareApp.setOnClickListener(new ClickHandler(9, this));
        ((SettingBinding) getBinding()).btnPolicy.setOnClickListener(new app.ui.ViewClickListener(9, this));
        ((SettingBinding) getBinding()).btnTerms.setOnClickListener(new ClickDispatcher(13, this));
    }

    /**
     * Checked on every resume, so a VIP change made while another screen was in front takes effect
     * when the user returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SharedPref sharedPrefs = this.prefs;
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        } else if (sharedPrefs.isVip()) {
            LinearLayout linearLayout = ((SettingBinding) getBinding()).layoutVip;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutVip");
            // 8 is View.GONE, the same state the rate row uses above.
            linearLayout.setVisibility(8);
            return;
        }
        LinearLayout linearLayout2 = ((SettingBinding) getBinding()).layoutVip;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.layoutVip");
        ViewUtils.show(linearLayout2);
    }
}
