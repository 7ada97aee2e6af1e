package com.evdavio.feature.account.ui.presentation.presenters.occupation

import app.adapters.AccountModule
import app.di10.AccountServiceFactory
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.feature.account.ui.presentation.views.KYCOccupationsListView
import coroutine.ScopedPresenter
import retrofitproviders.RetrofitFactory

/**
 * The identity check's occupations list: the occupations matching [searchQuery], loaded a page at a time
 * ([page] is the next one to ask for) into [occupationsView] while it is shown.
 */
class KYCOccupationsListPresenter(
    val api: AccountApiService = AccountServiceFactory(RetrofitFactory(AccountModule()), 1).get() as AccountApiService,
) : ScopedPresenter<KYCOccupationsListView>() {
    var occupationsView: KYCOccupationsListView? = null
    var isLoading = false
    var page = 0
    var isLastPage = false
    var searchQuery = ""
}
