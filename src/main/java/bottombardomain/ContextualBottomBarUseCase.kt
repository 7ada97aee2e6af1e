package bottombardomain

import bottombar.domain.BottomBarItems
import com.evdavio.bottombar.data.model.BottomBarItem
import kotlinx.coroutines.flow.Flow

/** The bottom bar's items in the screen's context: the [items] as they come. */
class ContextualBottomBarUseCase(val repository: Any, val items: BottomBarItemsUseCase) : BottomBarItems {
    override fun invoke(): Flow<List<BottomBarItem>> = items()
}
