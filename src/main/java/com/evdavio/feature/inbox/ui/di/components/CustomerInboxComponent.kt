package com.evdavio.feature.inbox.ui.di.components

import androidx.lifecycle.ViewModelProvider
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import com.evdavio.feature.inbox.ui.views.fragments.CustomerInboxFragment
import pelladex.callbacks.CustomerInboxMessageFragment

/** The customer inbox's component: it injects the inbox screens. */
interface CustomerInboxComponent {
    fun inject(fragment: CustomerInboxMessageFragment)

    fun inject(fragment: CustomerInboxFragment)

    /** The inbox's server service, over the Retrofit of the server that is set now. */
    fun getInboxService(): CustomerInboxLegacyApiService

    /** The inbox's view-model factory, for a screen that asks for its view model by class. */
    fun getViewModelFactory(): ViewModelProvider.Factory
}
