package com.evdavio.feature.contactus.ui.presentation.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evdavio.feature.contactus.ui.presentation.fragments.RequestCallbackFragment

/**
 * Contact us, as ContactUsNavigationImpl starts it: the screen holds the call-back request form.
 */
class ContactUsActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, RequestCallbackFragment()).commit()
        }
    }
}
