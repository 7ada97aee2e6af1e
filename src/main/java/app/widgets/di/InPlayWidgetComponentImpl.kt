/*
 * Builds in-play widgets by wiring their dependency graph by hand: an API service, an interactor,
 * render, model and subscription collaborators, and a presenter. Only the API service is kept
 * across calls. Every other object is created fresh on each createWidget call. The widget and
 * presenter are linked in both directions before the widget is returned, so callers receive a pair
 * that already reference each other.
 */
package app.widgets.di

import com.evdavio.apiclient.data.services.widget.InPlayWidgetApiService
import com.evdavio.feature.velderio.domain.models.overview.OverviewSubscriptionsModel
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.EventsAndMarketsRenderCollab
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.PushUpdatesRenderCollab
import com.evdavio.feature.velderio.ui.presenters.widgets.InPlayWidgetPresenter
import com.braintreepayments.api.InPlayWidgetModule
import factories.InPlayWidgetModule_Companion_ProvideApiServiceFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import usecases.InPlayInteractor
import rendering.RenderableCollaborator
import modelling.ModelCollaborator
import subscriptions.ManageScoreboardSubscriptions
import subscriptions.ManageMarketSubscriptions
import subscriptions.ManageScoreboardCommentsSubscription
import inplaysubscriptions.ManageMarketSummarySubscriptions
import inplaysubscriptions.ManageIrtSubscriptions
import subscribing.SubscriptionCollaborator
import runtime.ColumnMeasure
import polling.Polling
import rows.InPlayRow
import widgets.InPlayWidget
import appcomponent.AppComponent

internal class InPlayWidgetComponentImpl(
    private val module: InPlayWidgetModule,
    private val appComponent: AppComponent,
) : InPlayWidgetComponent {

    /**
     * DoubleCheck caches the first value obtained, so the API service is built once per component
     * instance and shared by every widget it creates. The anonymous Provider delays
     * appComponent.retrofit() until a value is actually requested, so constructing this component
     * does not call it.
     */
    private val apiServiceProvider: Provider<InPlayWidgetApiService> = DoubleCheck.provider(
        InPlayWidgetModule_Companion_ProvideApiServiceFactory(
            module,
            object : Provider<Any> { override fun get(): Any = appComponent.retrofit() },
            0,
        ),
    )

    override fun createWidget(): InPlayWidget {
        // The first widget triggers creation of the service; later widgets get the cached
        // instance.
        val inPlayInteractor = InPlayInteractor(apiServiceProvider.get(), appComponent.brandId())
        val renderableCollaborator = RenderableCollaborator(EventsAndMarketsRenderCollab(), PushUpdatesRenderCollab())
        val modelCollaborator = ModelCollaborator()
        // Each call creates new subscription managers. They all receive whatever
        // appComponent.bus() and webSocketService() return at the moment of this call, and the
        // market manager also gets the brand id.
        val subscriptionCollaborator = SubscriptionCollaborator(
            appComponent.bus(),
            ManageScoreboardSubscriptions(appComponent.bus(), appComponent.webSocketService()),
            ManageMarketSubscriptions(appComponent.bus(), appComponent.webSocketService(), appComponent.brandId()),
            ManageMarketSummarySubscriptions(appComponent.bus(), appComponent.webSocketService()),
            ManageIrtSubscriptions(appComponent.bus(), appComponent.webSocketService()),
            ManageScoreboardCommentsSubscription(appComponent.bus(), appComponent.webSocketService()),
            OverviewSubscriptionsModel(),
        )
        val presenter = InPlayWidgetPresenter(
            inPlayInteractor,
            renderableCollaborator,
            modelCollaborator,
            subscriptionCollaborator,
            ColumnMeasure.dispatchers,
            Polling(),
        )

        val inPlayRow = InPlayRow()
        val inPlayWidget = InPlayWidget()
        // The presenter exists before the widget, so the widget's links are assigned as properties
        // rather than passed to a constructor.
        inPlayWidget.presenter = presenter
        inPlayWidget.row = inPlayRow

        // Sets the presenter's back-reference to this widget, which completes the two-way link
        // before the caller receives the widget.
        presenter.inPlayWidget = inPlayWidget
        return inPlayWidget
    }
}
