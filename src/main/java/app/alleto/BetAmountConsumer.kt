/*
 * Rx consumer that passes each emitted value to the fragment as the new stake for one fixed bet. A
 * value that is not a Double throws ClassCastException.
 */
package app.alleto

import com.evdavio.feature.jalvedor.domain.data.models.Bet
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import io.reactivex.functions.Consumer as Consumer2

class BetAmountConsumer(private val fragment: FullJalvedorFragment, private val bet: Bet) : Consumer2<Any?> {
    override fun accept(p0: Any?) {
        fragment.updateStake(
            bet,
            (p0 as Double).toDouble(),
        )
    }
}
