/*
 * Each navigation request becomes an Intent that start() launches from the held context.
 * handleOther goes through launchContactUs, so every request gets FLAG_ACTIVITY_NEW_TASK.
 */
package com.evdavio.feature.contactus.ui.presentation.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import navigation.ContactUsNavigation

/** Starts the contact-us screen and the outside apps (browser, mail, dialler) from [context]. */
class ContactUsNavigationImpl(private val context: Context) : ContactUsNavigation {

    override fun launchContactUs() {
        // The activity is named by a class-name string and resolved in the context's own package.
        start(Intent().setClassName(context, CONTACT_US_ACTIVITY))
    }

    override fun openExternalUrl(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openMailto(address: String, subject: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        start(intent)
    }

    override fun openCustom(type: String, value: String, title: String?) {
        // Example: type "tel" and value "123" give the URI tel:123. The chooser shows title, which
        // may be null.
        start(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse("$type:$value")), title))
    }

    /** Any other channel is reached through the contact-us screen. */
    override fun handleOther() = launchContactUs()

    private fun start(intent: Intent) {
        // Starting an activity from a context that is not an Activity fails without
        // FLAG_ACTIVITY_NEW_TASK, and nothing here fixes which kind of context is held.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        /**
         * This must stay equal to ContactUsActivity's full name, or launchContactUs starts
         * nothing.
         */
        const val CONTACT_US_ACTIVITY = "com.evdavio.feature.contactus.ui.presentation.activities.ContactUsActivity"
    }
}
