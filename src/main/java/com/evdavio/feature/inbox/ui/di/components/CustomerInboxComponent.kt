package com.evdavio.feature.inbox.ui.di.components

import com.evdavio.feature.inbox.ui.views.activities.CustomerInboxActivity
import pelladex.callbacks.CustomerInboxMessageFragment

/** The customer inbox's component: it injects the inbox screens. */
interface CustomerInboxComponent {
    fun inject(fragment: CustomerInboxMessageFragment)

    fun inject(activity: CustomerInboxActivity)
}
