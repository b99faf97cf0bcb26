package com.norderel.addmusictovideo.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. Callers reach the same SharedPreferences under the names they were
 * written with (preferences, sharedPreferences, sharedPref, prefs, getSharedPref()).
 */
public final class SharedPref {
  public final SharedPreferences preferences;

  public final SharedPreferences sharedPreferences;

  public final SharedPreferences sharedPref;

  public final SharedPreferences prefs;

  /** Minimum time between two automatic paywall openings from the home screen. */
  public final long interval = 24L * 60 * 60 * 1000;

  public final long secondOfDay = 24L * 60 * 60 * 1000;

  /** Time after "later" before the rate dialog may ask again. */
  public final long rateInterval = 24L * 60 * 60 * 1000;

  /** Minimum time between two showings of a hint. */
  public final long hintInterval = 24L * 60 * 60 * 1000;

  public SharedPref(Context context) {
    preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    sharedPreferences = preferences;
    sharedPref = preferences;
    prefs = preferences;
  }

  public SharedPreferences getSharedPref() {
    return preferences;
  }

  public boolean isVip() {
    return preferences.getBoolean("vip", false);
  }

  /** A VIP user sees no ads. */
  public boolean isAdsRemoved() {
    return isVip();
  }

  public boolean isPremium() {
    return isVip();
  }

  public boolean isPremiumUser() {
    return isVip();
  }

  public boolean isVipUser() {
    return isVip();
  }

  public boolean isPurchased() {
    return isVip();
  }

  /** Stores what billing reports: true only while a purchase is owned. */
  public void enableVip(boolean vip) {
    preferences.edit().putBoolean("vip", vip).apply();
  }

  public void setRated() {
    preferences.edit().putBoolean("rated", true).apply();
  }

  public void lowRate() {
    preferences.edit().putBoolean("key_low_rate", true).apply();
  }

  public void saveTimeLater() {
    preferences.edit().putLong("time_later_to_rate", System.currentTimeMillis()).apply();
  }

  public boolean shouldShowRate() {
    return !preferences.getBoolean("rated", false) && !preferences.getBoolean("key_low_rate", false)
        && System.currentTimeMillis() - preferences.getLong("time_later_to_rate", 0L) >= rateInterval;
  }

  public boolean isLongAfterOneDay(String key) {
    return System.currentTimeMillis() - preferences.getLong(key, 0L) >= secondOfDay;
  }

  public void longPressDetailTutorialShowed() {
    preferences.edit().putLong("long_press_to_view_detail", System.currentTimeMillis()).apply();
  }

  public boolean isEffectUnlockFromUser(String effect) {
    return preferences.getBoolean("effect_unlock_" + effect, false);
  }

  public void effectUnlockFromUser(String effect) {
    preferences.edit().putBoolean("effect_unlock_" + effect, true).apply();
  }

  public void setInterstitialLoaded() {
    preferences.edit().putLong("interstitial_loaded", System.currentTimeMillis()).apply();
  }

  public void setInterstitialDisplay() {
    preferences.edit().putLong("interstitial_display", System.currentTimeMillis()).apply();
  }
}
