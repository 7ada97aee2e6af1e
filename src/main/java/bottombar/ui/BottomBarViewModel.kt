/*
 * Exposes the bottom bar items as a StateFlow for the UI, built from the flow that the injected
 * BottomBarItems returns when it is invoked.
 */
package bottombar.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bottombar.domain.BottomBarItems
import com.evdavio.bottombar.data.model.BottomBarItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import navigation.AnalyticsTracker

@HiltViewModel
class BottomBarViewModel @Inject constructor(
    flowBottomBarItems: BottomBarItems,
    private val navigator: AnalyticsTracker
) : ViewModel() {

    /**
     * WhileSubscribed collects the upstream only while the UI is collecting. Before the first
     * emission, collectors see an empty list.
     */
    val bottomBarState: StateFlow<List<BottomBarItem>> = flowBottomBarItems()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = listOf()
        )
}
