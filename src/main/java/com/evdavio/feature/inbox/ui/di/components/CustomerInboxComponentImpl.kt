package com.evdavio.feature.inbox.ui.di.components

import app.di.GeneralServiceFactory
import app.di4.InstanceFactory
import appcomponent.AppComponent
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import pelladex.callbacks.CustomerInboxMessageFragment
import presenters.CustomerInboxPresenter
import usecases.CustomerInboxLegacyPresenter

/**
 * The inbox component that the messaging module registers at start: the presenter over the legacy
 * inbox service (built by the app's service factory), and the app's CTA navigator for the message's action.
 */
internal class CustomerInboxComponentImpl(private val appComponent: AppComponent) : CustomerInboxComponent {

    private val presenter by lazy {
        val service = GeneralServiceFactory(Unit, InstanceFactory(appComponent.retrofit()), 0).get() as CustomerInboxLegacyApiService
        CustomerInboxPresenter(CustomerInboxLegacyPresenter(service))
    }

    override fun inject(fragment: CustomerInboxMessageFragment) {
        fragment.presenter = presenter
        fragment.ctaHandler = appComponent.ctaNavigator()
    }
}
