/*
 * Rate-the-app dialog plus the Launcher that decides when it appears. Launcher.showIfEligible is
 * meant to be called once per export: it bumps an export counter, then applies rules on the
 * key_low_rate, rated, later_once and time_later_to_rate preferences and on the export count
 * before showing the dialog. Inside the dialog, "later" dismisses it and rateApp records "rated"
 * before opening the store listing. Every dismissal records later_once and a timestamp that the
 * Launcher reads on its next call. prefs is injected on attach by the Hilt base class.
 */
package app.confirmdialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import app.albetia.ui.ActionClickListener2;
import app.binding.RateDialogBinding;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.rating.RatingChangeListener;
import app.util.PrefsUtils;

import com.supereffect.musictovideo.videoeditor.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.viewbinding.ViewBindings;

public final class RateDialog extends InjectableDialogFragment<RateDialogBinding> {
    public static final int DEFAULT_FLAG;
    public static final int DEFAULT_REQUEST_CODE = 0;
     public float rating = 5.0F;
    /**
     * Injected on attach. rateApp and onDismiss dereference it, so they need the dialog to have
     * been attached first.
     */
    public SharedPref prefs;

    @Override
    public final RateDialogBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        // As in InformationDialog, id tracks the lookup in progress so the exception names the
        // first missing view.
        int id = R.id.btn_later;
        FrameLayout btnLater = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_later);
        if (btnLater != null) {
            id = R.id.btn_rate;
            FrameLayout btnRate = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_rate);
            if (btnRate != null) {
                id = R.id.rating_bar;
                MaterialRatingBar ratingBar = (MaterialRatingBar) ViewBindings.findChildViewById(view, R.id.rating_bar);
                if (ratingBar != null) {
                    id = R.id.tv_thanks;
                    AppCompatTextView tvThanks = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_thanks);
                    if (tvThanks != null) {
                        return new RateDialogBinding((LinearLayoutCompat) view, btnLater, btnRate, ratingBar, tvThanks);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onInitViews(Bundle savedInstanceState) {
        TextView textView = getBinding().tvThanks;
        String artAppString = getString(R.string.add_music);
        textView.setText(getString(R.string.thanks_for_using, artAppString));
    }

    @Override
    public final void setupListeners() {
        getBinding().ratingBar.setOnRatingChangeListener(new RatingChangeListener(2, this));
        // Code 0 makes ClickActionListener dismiss this dialog, which in turn runs onDismiss.
        getBinding().btnLater.setOnClickListener(new ClickActionListener(0, this));
        getBinding().btnRate.setOnClickListener(new ActionClickListener2(4, this));
    }

   public final void rateApp() {
     SharedPref sharedPrefs = prefs;
       Intrinsics.checkNotNullExpressionValue(sharedPrefs.sharedPref, "sharedPref");
     // "rated" is written before the store is opened, so the Launcher stops offering the dialog
     // even if the store launch fails.
     PrefsUtils.putBoolean(sharedPrefs.sharedPref, "rated", true);
     String pack = requireActivity().getPackageName();

     Uri uri = Uri.parse("market://details?id=" + pack);
     Intrinsics.checkNotNullExpressionValue(uri, "parse(\"market://details?id=$pack\")");
     Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
     // NO_HISTORY keeps the store screen out of the back stack. MULTIPLE_TASK together with
     // NEW_DOCUMENT opens it in a task of its own rather than on top of this app.
     rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    try {
      startActivity(rateIntent);
    } catch (ActivityNotFoundException e) {
      // No store app installed: fall back to the web listing.
      startActivity(
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + pack)));
    }
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    super.onDismiss(dialog);

    SharedPref sharedPrefs = prefs;
    Intrinsics.checkNotNullExpressionValue(sharedPrefs.sharedPref, "sharedPref");
    SharedPreferences sharedPreferences = sharedPrefs.sharedPref;

    // This runs on every dismissal, including after rating, so the next check uses the one-export
    // threshold and restarts the interval from now.
    PrefsUtils.putBoolean(sharedPreferences, "later_once", true);
    long currentTime = System.currentTimeMillis();
    PrefsUtils.putLong(sharedPreferences, "time_later_to_rate", currentTime);
  }
  
    public static final class Launcher {
    public static void showIfEligible(FragmentManager fm, SharedPref sharedPrefs) {
      boolean shouldShow = true;
      SharedPreferences sharedPreferences = sharedPrefs.sharedPref;
      // When true, the method returns without showing and without incrementing the export counter.
      boolean keyLowRate = sharedPreferences.getBoolean("key_low_rate", false);
      if (keyLowRate) {
        shouldShow = false;
      } else {
        // The counter is bumped before the rated, time and threshold checks, so every call that
        // passes the key_low_rate check counts as an export, even when the time check blocks the
        // dialog.
        int exports = sharedPreferences.getInt("total_export", 0) + 1;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPref");
        sharedPreferences.edit().putInt("total_export", exports).apply();
          Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPref");
        if (sharedPreferences.getBoolean("rated", false)) {
          shouldShow = false;
        } else {
          Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPref");
          // After "later" was chosen once, one more export is enough to ask again.
          boolean laterOnce = sharedPreferences.getBoolean("later_once", false);
          int thresholdCount = laterOnce ? 1 : 3;

          // 0 when the dialog was never dismissed, which makes timeSinceLater the current epoch
          // milliseconds, so the interval check passes unless rateInterval is larger than that.
          long lastLaterTime = sharedPreferences.getLong("time_later_to_rate", 0L);
          long timeSinceLater = System.currentTimeMillis() - lastLaterTime;
          // rateInterval is compared with a difference of currentTimeMillis values, so it is in
          // milliseconds.
          if (timeSinceLater < sharedPrefs.rateInterval) {
            shouldShow = false;
          } else {
            int currentCount = sharedPreferences.getInt("total_export", 0);
            // With later_once false, the first and second calls stop here (count 1 and 2) and the
            // third shows the dialog. Once later_once is true, any call after the interval shows
            // it, since the counter is at least 1 by then.
            if (currentCount < thresholdCount) {
              shouldShow = false;
            } else {
              Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPref");
              // The counter restarts at 0 each time the dialog is shown, so the next prompt needs
              // a fresh run of exports.
              sharedPreferences.edit().putInt("total_export", 0).apply();
            }
          }
        }
      }
      if (shouldShow) {
        RateDialog dialog = new RateDialog();
        dialog.show(fm, "RateDialog");
      }
    }
  }

  static {
      DEFAULT_FLAG = 0;

  }
}
