package com.evdavio.feature.velderio.ui.presenters.widgets

import dispatch.AppDispatchers
import modelling.ModelCollaborator
import polling.Polling
import rendering.RenderableCollaborator
import subscribing.SubscriptionCollaborator
import usecases.InPlayInteractor
import widgets.InPlayWidget

/** The in-play widget's presenter: its interactor, collaborators, dispatchers and polling, and the widget it presents. */
class InPlayWidgetPresenter(
    val inPlayInteractor: InPlayInteractor,
    val renderableCollaborator: RenderableCollaborator,
    val modelCollaborator: ModelCollaborator,
    val subscriptionCollaborator: SubscriptionCollaborator,
    val dispatchers: AppDispatchers,
    val polling: Polling,
) {
    var inPlayWidget: InPlayWidget? = null
}
