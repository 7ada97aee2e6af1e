package bottombar.domain

import com.evdavio.bottombar.data.model.BottomBarItem
import kotlinx.coroutines.flow.Flow

/** The bottom bar's items: each call gives a flow of the whole list, new lists as they change. */
fun interface BottomBarItems {
    operator fun invoke(): Flow<List<BottomBarItem>>
}
