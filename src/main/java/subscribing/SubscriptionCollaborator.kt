package subscribing

import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.domain.models.overview.OverviewSubscriptionsModel
import inplaysubscriptions.ManageIrtSubscriptions
import inplaysubscriptions.ManageMarketSummarySubscriptions
import subscriptions.ManageMarketSubscriptions
import subscriptions.ManageScoreboardCommentsSubscription
import subscriptions.ManageScoreboardSubscriptions

/** The in-play widget's subscription collaborator: the bus, its five subscription managers and the widget's subscriptions model. */
class SubscriptionCollaborator(
    val bus: Bus,
    val scoreboards: ManageScoreboardSubscriptions,
    val markets: ManageMarketSubscriptions,
    val marketSummaries: ManageMarketSummarySubscriptions,
    val irt: ManageIrtSubscriptions,
    val scoreboardComments: ManageScoreboardCommentsSubscription,
    val subscriptionsModel: OverviewSubscriptionsModel,
)
