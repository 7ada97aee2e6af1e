package com.evdavio.feature.velderio.ui.presenters.widgets

import com.evdavio.core.api.push.PushGatewayService
import kotlinx.coroutines.CoroutineScope
import modules.ModuleProvider
import usecases.LuckyDipPollingUseCase
import usecases.LuckyDipUseCase

/** The lucky dip widget's view model: the widgets' mapper, its outcomes and polling use cases, the push gateway and the app's scope. */
class SyreVikWidgetViewModel(
    val mapper: ModuleProvider,
    val getOutcomeUseCase: LuckyDipUseCase,
    val pollingUseCase: LuckyDipPollingUseCase,
    val pushGatewayService: PushGatewayService,
    val outcomeProxy: CoroutineScope,
)
