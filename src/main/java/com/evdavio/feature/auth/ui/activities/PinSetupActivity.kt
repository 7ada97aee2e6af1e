/*
 * Builds intents that carry a call to action under EXTRA_CTA and, on a first start, shows a
 * PinSetupFragment for a first PIN (neither a confirmation nor a change) as the whole content.
 */
package com.evdavio.feature.auth.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth.cta.CallToAction
import app.auth.cta.CallToAction.PinCallToAction
import app.auth.cta.CallToAction.PinSetupAlternateAction
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment

/** Hosts the PIN setup for the call to action in its intent ("CTA"). */
class PinSetupActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_CTA = "CTA"

        /**
         * The two public overloads admit only these two kinds of call to action; both build the
         * same intent.
         */
        fun intent(context: Context, cta: PinCallToAction) = intentFor(context, cta)

        fun intent(context: Context, cta: PinSetupAlternateAction) = intentFor(context, cta)

        private fun intentFor(context: Context, cta: CallToAction) =
            Intent(context, PinSetupActivity::class.java).putExtra(EXTRA_CTA, cta)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when the fragment manager restores the fragment already shown.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PinSetupFragment.newInstance(isConfirmation = false, isChangingPin = false))
                .commit()
        }
    }
}
