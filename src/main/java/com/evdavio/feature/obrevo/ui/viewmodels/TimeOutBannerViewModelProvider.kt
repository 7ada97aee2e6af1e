package com.evdavio.feature.obrevo.ui.viewmodels

import app.di.providers.AccountManagerHolder
import app.di.providers.TimeOutHistoryUseCase
import javax.inject.Provider

/** Builds a new time-out banner view model on each get(), from the time-out and account providers. */
class TimeOutBannerViewModelProvider(
    private val timeOuts: Provider<*>,
    private val accountManager: Provider<*>,
) : Provider<TimeOutBannerViewModel> {
    override fun get() = TimeOutBannerViewModel(timeOuts.get() as TimeOutHistoryUseCase, accountManager.get() as AccountManagerHolder)
}
