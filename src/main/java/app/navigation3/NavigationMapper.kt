/*
 * A single Function1 whose behavior is fixed by kind. Some kinds return a constant, while others
 * cast t to a specific model and map it, so a wrong type throws ClassCastException.
 * ExpandSportAction uses kind 0 for its log line.
 */
package app.navigation3

import com.evdavio.apiclient.data.models.account.history.BankingHistoryResponseModel
import com.evdavio.apiclient.data.models.account.obbevik.StakeObbeVikResponse
import com.evdavio.bottombar.data.model.Section
import com.evdavio.feature.account.domain.data.converter.toBankingHistory2
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl
import com.evdavio.feature.evtavio.domain.models.evtavio.PendingPayoutTranslationsMapModel
import app.ui.callbacks2.PlacedBetModel

class NavigationMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        // Kinds 0, 2, 4 and 7 ignore t and return Unit; kind 0 also logs. Any kind outside 0–7
        // reads StakeObbeVikResponse.result.
        return when(kind) {
            0 -> {
                println("=> ExpandSport")
                Unit
            }
            // Kind 1 ignores t and always returns Section.DEFAULT.
            1 -> Section.DEFAULT
            2 -> Unit
            // Kinds 3, 5 and 6 need t to be of the cast type, and a null t throws as well, because
            // these casts are non-null.
            3 -> EvtaVioRepositoryImpl.mapPendingPayoutTranslations(t as PendingPayoutTranslationsMapModel)
            4 -> Unit
            5 -> (t as PlacedBetModel).data.value
            6 -> toBankingHistory2((t as BankingHistoryResponseModel))
            7 -> Unit
            else -> (t as StakeObbeVikResponse).result
        }
    }
}
