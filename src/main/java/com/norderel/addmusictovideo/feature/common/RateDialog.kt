/*
 * Asks the user to rate the app with a star bar and two buttons, sending high ratings to the store
 * page and low ones to a feedback email. A rating of 4 or more opens the store right away, while a
 * lower one is only kept in rate until the Rate button acts on it. Every dismissal, whatever the
 * path, records a later time through SharedPref.
 */
package com.norderel.addmusictovideo.feature.common

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.databinding.DialogRateBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RateDialog : BaseSafeDialog<DialogRateBinding>() {
    /**
     * Starts at 5, so pressing Rate without touching the stars leads to the store.
     */
    var rate = 5f

    @Inject
    lateinit var sharedPref: SharedPref

    override fun bindingView(): DialogRateBinding {
        return DialogRateBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        binding.tvThanks.text = getString(R.string.thanks_for_using, getString(R.string.add_music))
    }

    override fun initListener() {
        super.initListener()
        binding.ratingBar.setOnRatingChangeListener { _, newRate ->
            if (newRate >= 4) {
                rateApp()
                dismiss()
            } else {
                rate = newRate
            }
        }

        binding.btnLater.setOnClickListener {
            dismiss()
        }

        binding.btnRate.setOnClickListener {
            sharedPref.setRated()
            // A stored rating below 4 marks a low rating and opens an email chooser instead of the
            // store; if the chooser fails to start, the error is only logged.
            if (rate < 4) {
                sharedPref.lowRate()
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(MAIL))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_feed_back))
                try {
                    startActivity(
                        Intent.createChooser(
                            emailIntent, getString(R.string.send_feed_back)
                        )
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else {
                rateApp()
            }
            dismiss()
        }
    }

    /**
     * This runs on every close, including after rating, so saveTimeLater is called even when
     * setRated was too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sharedPref.saveTimeLater()
    }

    private fun rateApp() {
        sharedPref.setRated()
        val packageName: String = requireActivity().packageName
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(
            Intent.ACTION_VIEW, uri
        )
        // To count with Play market backstack, After pressing back button, to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        // If no app handles market links, the same listing is opened as a web page.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    companion object {
        private const val TAG = "RateDialog"
        private const val MAIL = "feedback@mail.example"
        const val COUNT_LOW_RATE = 5
        fun show(manager: FragmentManager, sharedPref: SharedPref) {
            // Whether to show is left entirely to SharedPref, and a new instance is created each
            // time.
            if (sharedPref.shouldShowRate()) {
                RateDialog().show(manager, TAG)
            }
        }
    }
}
