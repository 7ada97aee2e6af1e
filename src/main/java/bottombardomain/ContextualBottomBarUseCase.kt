package bottombardomain

import bottombar.domain.BottomBarItems
import bottombar.domain.OpenBetsCountCoroutine
import bottombar.domain.OpenBetsCountUseCase
import com.evdavio.bottombar.data.BottomBarRepository
import com.evdavio.bottombar.data.model.BottomBarItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow

/**
 * The bottom bar's [items] in the customer's context: the my-bets item shows the open bets count, counted anew
 * whenever the account's state changes (a sign-in or sign-out).
 */
class ContextualBottomBarUseCase(val repository: BottomBarRepository, val items: BottomBarItemsUseCase) : BottomBarItems {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(): Flow<List<BottomBarItem>> {
        val counts = items.proxy.observeAccountState().asFlow()
            .flatMapLatest { flow { OpenBetsCountCoroutine(OpenBetsCountUseCase(items.proxy, repository))(this) } }
        return combine(items(), counts) { list, count ->
            list.map { if (it.section == BottomBarItem.MY_BETS) it.copy(count = count) else it }
        }
    }
}
