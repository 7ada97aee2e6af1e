/*
 * Assembles a new ScoreboardUseCase on every get(), fetching each dependency from its provider.
 * The push-gateway subscription is passed as a bound function reference. Comment subscription is
 * passed as an ActionHandler with id 0, which calls subscribeScoreboardComments once for each
 * string it receives.
 */
package app.di.providers3

import network.NetworkModule as AppModule
import betsdata.GetBetsByIdUseCase
import betsdata.ScoreboardDataUseCase
import app.evtavio.repository.EvtaVioApi as BetsRepository
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import app.di4.Factory
import inprogress.ScoreboardCommentsUpdates
import javax.inject.Provider
import scoreboard.ScoreboardUseCase
import dagger.internal.Provider as DaggerProvider

class BetsScoreboardFactory(
    private val module: AppModule,
    private val betUpdates: Provider<PushGatewayBetUpdates>,
    private val commentsUpdates: Provider<ScoreboardCommentsUpdates>,
    private val getScoreboardDataUseCase: Provider<ScoreboardDataUseCase>,
    private val getBetsByIdUseCase: DaggerProvider<*>,
    private val repository: Provider<BetsRepository>,
) : Factory<Any> {
    override fun get(): Any {
        val updates = betUpdates.get()
        val comments = commentsUpdates.get()
        val scoreboardData = getScoreboardDataUseCase.get()
        // This is the only untyped provider, so its value is cast and throws if it is not a
        // GetBetsByIdUseCase.
        val betsById = getBetsByIdUseCase.get() as GetBetsByIdUseCase
        val betsRepository = repository.get()
        // Arity 2 matches the two List parameters, and the name and JVM signature describe
        // subscribePushGateway(List, List) returning void.
        return ScoreboardUseCase(
            betsRepository,
            betsById,
            scoreboardData,
            SubscribePushGatewayReference(
                2, updates, PushGatewayBetUpdates::class.java, "subscribePushGateway",
                "subscribePushGateway(Ljava/util/List;Ljava/util/List;)V", 0
            ),
            ActionHandler(comments, 0),
        )
    }
}
