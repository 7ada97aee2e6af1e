package bottombardomain

import bottombar.domain.BottomBarItems
import com.evdavio.bottombar.data.model.BottomBarItem
import com.evdavio.core.accountmanager.AccountManagerProxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import storage.LocalStorage

/** The bottom bar's items for the signed-in customer; none until a source sends them. */
class BottomBarItemsUseCase(val repository: Any, val proxy: AccountManagerProxy, val preferences: LocalStorage) : BottomBarItems {
    override fun invoke(): Flow<List<BottomBarItem>> = emptyFlow()
}
