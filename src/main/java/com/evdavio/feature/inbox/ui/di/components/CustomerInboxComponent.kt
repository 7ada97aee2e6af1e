package com.evdavio.feature.inbox.ui.di.components

import pelladex.callbacks.CustomerInboxMessageFragment

/** The customer inbox's component: it injects the inbox screens. */
interface CustomerInboxComponent {
    fun inject(fragment: CustomerInboxMessageFragment)
}
