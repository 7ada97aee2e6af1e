package app.jalvedor

import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

/** Runs one update of the betslip's bets at a time: the request goes to its observer; [cancel] drops the running one. */
class BetUpdater {

    /** The bets an update carries and whether their stakes are paid from the bonus balance. */
    class Request(
        val singles: Set<SingleBet>,
        val multiples: List<MultipleBet>,
        val useBonusFunds: Boolean,
        val singlesChanged: Boolean,
        val multiplesChanged: Boolean,
    )

    private var running: Disposable? = null

    fun execute(observer: DisposableSingleObserver<Request>, request: Request) {
        running = Single.just(request).subscribeWith(observer)
    }

    fun cancel() {
        running?.dispose()
        running = null
    }
}
