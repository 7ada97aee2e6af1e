/*
 * Hosts the occupation and salary step's fragment as the whole content of the activity, and adds
 * it only on a fresh start.
 */
package com.evdavio.feature.account.ui.presentation.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.KYCOccupationSalaryFragment

/** The identity check's occupation and salary step: it holds [KYCOccupationSalaryFragment]. */
class KYCOccupationSalaryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so replacing again
        // would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, KYCOccupationSalaryFragment()).commit()
        }
    }
}
