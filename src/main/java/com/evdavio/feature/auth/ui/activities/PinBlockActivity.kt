/*
 * Shows a PinBlockFragment as the whole content and serves as its Listener, so the fragment's
 * onDone ends this activity.
 */
package com.evdavio.feature.auth.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment

/** Hosts the PIN lock; closes once the PIN is entered. */
class PinBlockActivity : AppCompatActivity(), PinBlockFragment.Listener {

    companion object {
        fun intent(context: Context) = Intent(context, PinBlockActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a first start: after recreation the fragment manager restores the lock itself,
        // and a new replace would discard it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, PinBlockFragment()).commit()
        }
    }

    override fun onDone() = finish()
}
