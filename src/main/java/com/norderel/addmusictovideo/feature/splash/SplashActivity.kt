/*
 * Launcher screen that bumps a launch counter in preferences and, after a fixed delay on the main
 * thread, picks the next screen from a stored flag.
 */
package com.norderel.addmusictovideo.feature.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.databinding.ActivitySplashBinding
import com.norderel.addmusictovideo.feature.main.ui.MainActivity
import com.norderel.addmusictovideo.feature.term.TermActivity
import javax.inject.Inject

/**
 * Launcher screen: shows the splash, counts the start in "open_app", then opens the terms until
 * they are accepted ("accept_terms"), else the main screen.
 */
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    @Inject
    lateinit var sharedPref: SharedPref

    private val handler = Handler(Looper.getMainLooper())

    override fun bindingView(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun initTask() {
        val preferences = sharedPref.preferences
        // Read-plus-one written with apply(), so the write is asynchronous; the first launch
        // stores 1.
        preferences.edit().putInt("open_app", preferences.getInt("open_app", 0) + 1).apply()
        handler.postDelayed({
            // The flag is read when the delay ends, not when the screen starts.
            val next = if (preferences.getBoolean("accept_terms", false)) MainActivity::class.java else TermActivity::class.java
            startActivity(Intent(this, next))
            // Removes the splash from the back stack, so Back from the next screen does not return
            // here.
            finish()
        }, SPLASH_DURATION)
    }

    override fun release() {
        // A null token removes every pending callback, cancelling the navigation if the screen
        // goes away within the delay.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Milliseconds: two seconds.
         */
        const val SPLASH_DURATION = 2000L
    }
}
