/*
 * Declares a source for placed bets and a stored EvtaVioState: plain methods read or change cached
 * data, while suspend methods fetch pages, an event's bets, or bets by id.
 */
package feature.evtavio.datasource

import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import evtavio.EvtaVioState

interface EvtaVioDataSource {

    fun getState(): EvtaVioState

    fun saveState(state: EvtaVioState)

    fun clear()

    fun getBet(betId: String): PlacedBet?

    fun removeBet(betId: String)

    fun getCachedBets(eventId: Long): ArrayList<PlacedBet?>?

    fun getPageCount(): Int

    fun getBetIds(eventId: String): List<String>

    suspend fun loadPage(page: Int): Any

    suspend fun loadBetsByEventId(eventId: Long): Any

    suspend fun requestBet(betId: String): Any

    suspend fun requestBets(betIds: List<String>): Any
}
