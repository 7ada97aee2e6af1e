package bottombardomain

import bottombar.domain.BottomBarItems
import com.evdavio.bottombar.data.BottomBarRepository
import com.evdavio.bottombar.data.model.BottomBarItem
import com.evdavio.core.accountmanager.AccountManagerProxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import results.handleResult
import storage.LocalStorage

/** The bottom bar's items as the server lists them; a failed load gives no items. */
class BottomBarItemsUseCase(val repository: BottomBarRepository, val proxy: AccountManagerProxy, val preferences: LocalStorage) : BottomBarItems {
    override fun invoke(): Flow<List<BottomBarItem>> = flow {
        val result = repository.getItems()
        handleResult(result)
        emit(result.getOrDefault(emptyList()))
    }
}
