package com.evdavio.feature.inbox.ui.di.components

import app.di.GeneralServiceFactory
import app.di4.InstanceFactory
import appcomponent.AppComponent
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import com.evdavio.feature.inbox.domain.interactors.GetMessagesList
import com.evdavio.feature.inbox.ui.views.fragments.CustomerInboxFragment
import pelladex.callbacks.CustomerInboxMessageFragment
import presenters.CustomerInboxPresenter
import viewmodel.ViewModelFactory
import usecases.CustomerInboxLegacyPresenter

/**
 * The inbox component that the messaging module registers at start: the presenter over the legacy
 * inbox service (built by the app's service factory), and the app's CTA navigator for a message's action.
 */
internal class CustomerInboxComponentImpl(private val appComponent: AppComponent) : CustomerInboxComponent {

    /** Made for each screen, over the Retrofit of the server that is set now. */
    private val presenter: CustomerInboxPresenter
        get() {
            val service = getInboxService()
            return CustomerInboxPresenter(CustomerInboxLegacyPresenter(service), GetMessagesList(service))
        }

    override fun getInboxService() =
        GeneralServiceFactory(Unit, InstanceFactory(appComponent.retrofit()), 0).get() as CustomerInboxLegacyApiService

    /** The inbox screens are presenter-driven, so no view model is registered with it. */
    override fun getViewModelFactory() = ViewModelFactory(emptyMap())

    override fun inject(fragment: CustomerInboxMessageFragment) {
        fragment.presenter = presenter
        fragment.ctaHandler = appComponent.ctaNavigator()
        fragment.eventHandler = appComponent.ctaNavigator()
    }

    override fun inject(fragment: CustomerInboxFragment) {
        fragment.presenter = presenter
        fragment.ctaHandler = appComponent.ctaNavigator()
    }
}
