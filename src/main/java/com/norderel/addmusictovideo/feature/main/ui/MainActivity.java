/*
 * Hosts the app's main screen: a two-page pager (home and creation) driven by a custom bottom bar,
 * a billing client that keeps a "vip" flag in shared preferences, a storage-permission gate in
 * front of the creation page, and a back-press quit flow that may show an interstitial ad.
 * createBinding checks and binds the views, onInitialize sets up billing and the pager and then
 * selects the home tab, and onLoadData attaches the bar's click listeners. Tab changes go through
 * switchTab, which moves the pager, and the page callback sends every selected page back through
 * switchTab. sharedPref is dereferenced without a null check in onResume and in the purchase
 * callback, so it must be set before either runs.
 */
package com.norderel.addmusictovideo.feature.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import databinding.MainBinding;

import app.audiotag.ActionClickListener;
import app.audiotag.ClickActions;

import app.click.MultiClickListener;

import app.ads2.AdManager;
import app.ads2.ActionCallback;

import app.confirmdialog.AccessPermissionDialog;

import app.creation.CreationFragment;

import app.feature.HomeFragment;

import app.inject.activity.InjectableActivity;

import app.subtitle.AppFeatures;
import app.subtitle.BillingListener;
import app.subtitle.BillingManager;
import app.subtitle.PurchaseListener;

import app.util.ViewUtils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.quit.QuitActivity;

import com.norderel.addmusictovideo.cache.SharedPref;

import quit.QuitDialog;

import config.QuitConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sdk.hooks.ActivityWatcher;
import sdk.hooks.ResumeHook;
import com.android.billingclient.api.BillingClient;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Page index 0 means home and 1 means creation in MainPagerAdapter, in switchTab and in
 * pageChangeCallback, so all three must change together.
 */
public final class MainActivity extends InjectableActivity {
    /**
     * Holds the "vip" flag written by the billing callback and the audio counter reset in
     * onResume.
     */
    public SharedPref sharedPref;
    public static final int DEFAULT_TAB = 0;

    /**
     * Registered in onInitialize and removed in release, so the pager does not keep this activity
     * reachable after release.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageSelected(int position) {
            // Any index other than 1, including values outside the adapter's range, is treated as
            // the home page.
            if(position == 0){
                switchTab(0);
            }else if (position == 1){
                switchTab(1);
            }else{
                switchTab(0);
            }
        }
    };

    /**
     * The labeled block lets any failed lookup jump past the return to the throw below, with id
     * still holding the view that was missing. If btn_home is absent, the checks stop there and
     * the message names btn_home's resource. Some views, such as bottom_nav, guideline2 and
     * tv_header, are only required to exist and are not passed to MainBinding.
     */
    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root is later cast to ConstraintLayout, so
        // the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id;
        // Every view below must be present in the layout; the first missing one is reported
        missingId:
        {
            id = R.id.bottom_nav;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.btn_creation;
            ConstraintLayout btnCreation = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (btnCreation == null) {
                break missingId;
            }
            id = R.id.btn_home;
            ConstraintLayout btnHome = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (btnHome == null) {
                break missingId;
            }
            id = R.id.btn_setting;
            FrameLayout btnSetting = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (btnSetting == null) {
                break missingId;
            }
            id = R.id.btn_vip;
            FrameLayout btnVip = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (btnVip == null) {
                break missingId;
            }
            id = R.id.constraintLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.creation_tab_effect;
            ImageView creationTabEffect = (ImageView) ViewBindings.findChildViewById(view, id);
            if (creationTabEffect == null) {
                break missingId;
            }
            id = R.id.fragmentContent;
            if ((FragmentContainerView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.guideline2;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.home_tab_effect;
            ImageView homeTabEffect = (ImageView) ViewBindings.findChildViewById(view, id);
            if (homeTabEffect == null) {
                break missingId;
            }
            id = R.id.iv_creation;
            ImageView ivCreation = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivCreation == null) {
                break missingId;
            }
            id = R.id.iv_home;
            ImageView ivHome = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivHome == null) {
                break missingId;
            }
            id = R.id.iv_setting;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.iv_vip;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_creation;
            TextView tvCreation = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCreation == null) {
                break missingId;
            }
            id = R.id.tv_header;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_home;
            TextView tvHome = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvHome == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            return new MainBinding((ConstraintLayout) view, btnCreation, btnHome, btnSetting, btnVip,
                    creationTabEffect, homeTabEffect, ivCreation, ivHome, tvCreation, tvHome, viewPager);
        }
        // Reached only through a break; getResourceName gives the package:type/entry form of the
        // missing id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        // The manager is only a local here; its callbacks, key lists and client are all attached
        // to it below.
        BillingManager billingManager = new BillingManager();

        billingManager.callbacks = new BillingListener.BillingCallbacks() {
            @Override
            public final void onSetupFinished() {
            }

            @Override
            public final void onSetupFailed() {
            }

            @Override
            public final void onPurchaseCancelled() {
            }

            @Override
            public final void onPurchaseFailed() {
            }

            @Override
            public final void onPurchasesUpdated(ArrayList purchases) {
                // Owning any of the premium products marks the user as VIP
                boolean isVip = false;
                // An empty list leaves isVip false, so the stored flag is cleared, not left as it
                // was. For example, ["monthly_app_features"] stores true, while ["other"] or []
                // stores false.
                if (!purchases.isEmpty()) {
                    Iterator iterator = purchases.iterator();
                    while (iterator.hasNext()) {
                        // The list is raw, so any element that is not a String throws
                        // ClassCastException here.
                        String str = (String) iterator.next();
                        if ("yearly_app_features".equals(str) || "lifetime_app_features".equals(str) || "monthly_app_features".equals(str)) {
                            isVip = true;
                            break;
                        }
                    }
                }
                SharedPref sharedPrefs = MainActivity.this.sharedPref;
                // apply() commits to memory now and writes to disk in the background.
                sharedPrefs.preferences.edit().putBoolean("vip", isVip).apply();
            }

            @Override
            public final void onPurchaseSuccess() {
            }
        };

        ArrayList<String> subscriptionFeatures = AppFeatures.subscriptionFeatures;
        ArrayList<String> subscriptionKeys = billingManager.subscriptionKeys;
        // Clearing first makes the manager's list exactly equal to the feature list, with no
        // entries left over from earlier contents.
        subscriptionKeys.clear();
        subscriptionKeys.addAll(subscriptionFeatures);

        ArrayList<String> lifetimeFeatures = AppFeatures.lifetimeFeatures;
        ArrayList<String> lifetimeKeys = billingManager.lifetimeKeys;
        lifetimeKeys.clear();
        lifetimeKeys.addAll(lifetimeFeatures);

        PurchaseListener purchaseListener = new PurchaseListener(billingManager);
        // Purchase updates go to purchaseListener, which wraps the same manager. The manager
        // itself is passed to startConnection, so it receives the connection setup result.
        BillingClient billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();
        billingClient.startConnection(billingManager);

        // The client is stored on the manager only after startConnection has already been called.
        billingManager.billingClient = billingClient;


        ((MainBinding) getBinding()).viewPager.setUserInputEnabled(false);
        ((MainBinding) getBinding()).viewPager.setAdapter(new MainPagerAdapter(this));
        ((MainBinding) getBinding()).viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Applies the home styling and page once at startup; position 0 never triggers the
        // permission check.
        switchTab(0);
    }

    /**
     * Each button gets a listener built from a numeric code and this activity; btnHome and btnVip
     * share code 10 but use different listener classes.
     */
    @Override
    public void onLoadData() {
        ((MainBinding) getBinding()).btnHome.setOnClickListener(new ActionClickListener(10, this));
        ((MainBinding) getBinding()).btnCreation.setOnClickListener(new ClickActions(8, this));
        ((MainBinding) getBinding()).btnSetting.setOnClickListener(new MultiClickListener(12, this));
        ((MainBinding) getBinding()).btnVip.setOnClickListener(new app.click.ActionClickListener(10, this));
    }

    /** The click handlers' name for switchTab. */
    public final void selectTab(int position) {
        switchTab(position);
    }

    /**
     * Position 0 updates the views at once. Position 1 changes nothing until the permission result
     * arrives, and then only if both permissions are granted. Any other value does nothing here,
     * while onPageSelected maps such values to 0.
     */
    public final void switchTab(int position) {
        if (position == 0) {
            ((MainBinding) getBinding()).ivHome.setSelected(true);
            ((MainBinding) getBinding()).ivCreation.setSelected(false);
            ((MainBinding) getBinding()).tvHome.setSelected(true);
            ((MainBinding) getBinding()).tvCreation.setSelected(false);

            // The small effect image under the tab marks the selected tab; the other tab's effect
            // is hidden.
            ViewUtils.show(((MainBinding) getBinding()).homeTabEffect);
            ViewUtils.hide(((MainBinding) getBinding()).creationTabEffect);

            ((MainBinding) getBinding()).viewPager.setCurrentItem(0);
        } else if (position == 1) {

            // The creation tab needs storage access before it can be shown
            Dexter.withContext(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                @Override
                public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // Continuing the request after a rationale lets Dexter go on to the system
                    // prompt instead of stopping. A null token leaves the request paused.
                    if (permissionToken != null) {
                        permissionToken.continuePermissionRequest();
                    }
                }

                @Override
                public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport != null) {
                        // Both permissions are needed; granting only one of them takes the dialog
                        // branch.
                        boolean areAllPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted();
                        MainActivity mainActivity = MainActivity.this;
                        if (areAllPermissionsGranted) {
                            ((MainBinding) mainActivity.getBinding()).ivHome.setSelected(false);
                            ((MainBinding) mainActivity.getBinding()).ivCreation.setSelected(true);
                            ((MainBinding) mainActivity.getBinding()).tvHome.setSelected(false);
                            ((MainBinding) mainActivity.getBinding()).tvCreation.setSelected(true);

                            ((MainBinding) mainActivity.getBinding()).homeTabEffect.setVisibility(View.GONE);
                            ViewUtils.show(((MainBinding) mainActivity.getBinding()).creationTabEffect);

                            ((MainBinding) mainActivity.getBinding()).viewPager.setCurrentItem(1);
                        } else if (!mainActivity.isStateSaved) {
                            AccessPermissionDialog accessPermissionDialog = new AccessPermissionDialog();
                            accessPermissionDialog.show(mainActivity.getSupportFragmentManager(), AccessPermissionDialog.class.getSimpleName());
                        }
                    }
                }
            }).check();
        }
    }

    /**
     * There are three outcomes: the default back action when the quit flow is off, the quit dialog
     * alone when it is enabled, and otherwise an ad followed by QuitActivity. When no ad
     * qualifies, the default back action runs instead.
     */
    @Override
    public void onBackPressed() {
        if (QuitConfig.quitFlowEnabled){
            if (QuitConfig.showQuitDialog){
                QuitDialog dialog = new QuitDialog();
                dialog.show(getSupportFragmentManager(), "QuitDialog");
            }
            else{
                // A loaded ad is only shown while it is younger than one hour
                if (AdManager.interstitialAd != null && System.currentTimeMillis() - AdManager.lastShownTime < 3600000L) {
                    AdManager.showAd(this, new ActionCallback() {
                        @Override
                        public final void onComplete() {
                            MainActivity activity = MainActivity.this;
                            Intent intent = new Intent(activity, QuitActivity.class);
                            // QuitActivity starts only once the ad callback completes. This
                            // activity then finishes, so back from QuitActivity does not return
                            // here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });
                } else {
                    super.onBackPressed();
                }
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // Both hooks run before super.onResume(), so they see the activity before the base class
        // resumes it.
        ResumeHook.up(this);
        ActivityWatcher.watch(this);
        super.onResume();

        SharedPref sharedPrefs = sharedPref;
        // The counter is reset to 0 every time this screen comes back to the foreground.
        sharedPrefs.preferences.edit().putInt("recording_audio_number", 0).apply();
    }

    /**
     * Reverses the registration made in onInitialize.
     */
    @Override
    public void release() {
        ((MainBinding) getBinding()).viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Backed by the activity's fragment manager and lifecycle. createFragment returns a new
     * fragment for each position it is asked for.
     */
    public static final class MainPagerAdapter extends FragmentStateAdapter {
        public MainPagerAdapter(MainActivity activity) {
            super(activity.getSupportFragmentManager(), activity.getLifecycle());
        }

        @Override
        public Fragment createFragment(int position) {
            // With a count of 2, only positions 0 and 1 are requested, so the default branch only
            // guards unexpected indices.
            switch (position){
                case 0:
                    return new HomeFragment();
                case 1:
                    return new CreationFragment();
                default:
                    return new HomeFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Must match the positions handled in createFragment and switchTab.
            return 2;
        }
    }
}
