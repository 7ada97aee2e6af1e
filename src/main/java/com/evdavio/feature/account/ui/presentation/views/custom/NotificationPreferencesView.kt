package com.evdavio.feature.account.ui.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout

/** The settings screen's notification channels: email, SMS, social media and phone switches, its children in that order. */
class NotificationPreferencesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Lets the switches be changed, or not. */
    fun enableViews(enabled: Boolean) {
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
    }

    fun isNotificationEmailEnabled() = isChecked(0)
    fun isNotificationSmsEnabled() = isChecked(1)
    fun isNotificationSocialMediaEnabled() = isChecked(2)
    fun isNotificationPhoneEnabled() = isChecked(3)

    private fun isChecked(index: Int) = (getChildAt(index) as? CompoundButton)?.isChecked == true
}
