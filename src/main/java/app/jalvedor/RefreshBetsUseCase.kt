package app.jalvedor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks the betslip to refresh its bets (prices and availability). The betslip's data provider
 * listens on [refreshes]; the app's lifecycle callbacks call it when the app comes to the front.
 */
class RefreshBetsUseCase {
    private val requests = PublishSubject.create<Unit>()

    /** One item per refresh asked for, to whoever listens at that time. */
    val refreshes: Observable<Unit> = requests.hide()

    operator fun invoke() = requests.onNext(Unit)
}
