package com.evdavio.feature.contactus.ui.presentation.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evdavio.feature.contactus.ui.presentation.fragments.ContactUsFragment
import com.evdavio.feature.contactus.ui.presentation.fragments.RequestCallbackFragment

/**
 * Contact us, as ContactUsNavigationImpl starts it: the screen holds the contact options, and the
 * call-back option opens the call-back request form.
 */
class ContactUsActivity : FragmentActivity(), ContactUsFragment.Callback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ContactUsFragment()).commit()
        }
    }

    override fun onOptionSelected(option: Companion.Option) {
        when (option) {
            Companion.Option.REQUEST_A_CALLBACK -> supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, RequestCallbackFragment()).addToBackStack(null).commit()
        }
    }

    companion object {
        /** The contact options that open another screen. */
        enum class Option { REQUEST_A_CALLBACK }
    }
}
