package bonuses

import com.evdavio.core.bus.Bus

/** Asks the balance holders on the [bus] to reload the account's bonus-bet cash. */
class BonusBetCashRefresher(private val bus: Bus) {
    fun refreshBonusBetCash() {
        bus.post(RefreshBonusBetCash)
    }
}

/** The bus event that asks for the bonus-bet cash to be reloaded. */
object RefreshBonusBetCash
