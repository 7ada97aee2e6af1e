package com.evdavio.feature.velderio.ui.presenters.widgets

import builders.PushSubscriptionBuilder
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import modules.ModuleProvider
import polling.Polling
import usecases.OutcomeUseCase

/** The races widget's presenter: its outcomes use case, the pushed prices, its push subscription, the mapper and its polling. */
class RacesWidgetPresenter(
    val getOutcomeUseCase: OutcomeUseCase,
    val outcomeProxy: PushGatewayOutcomes,
    val pushSubscription: PushSubscriptionBuilder,
    val mapper: ModuleProvider,
    val polling: Polling,
)
