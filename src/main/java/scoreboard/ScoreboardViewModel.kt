package scoreboard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the event's web scoreboard widget (app.scoreboard2.ScoreboardScreen): the widget page's
 * address, its loader, whether the page keeps scroll gestures, and the switch back to the old
 * (native) scoreboard when the page fails.
 */
class ScoreboardViewModel(url: String) : ViewModel() {

    /** The widget page's address, which the screen opens. */
    val title: StateFlow<String> = MutableStateFlow(url).asStateFlow()

    /** True while the page loads; the loader shows meanwhile. */
    val isLoading = MutableStateFlow(true)
    val visible: StateFlow<Boolean> = isLoading.asStateFlow()

    /** Whether the page keeps scroll gestures; the page's script sets it when a tab is selected. */
    val interceptScroll = MutableStateFlow(true)
    val enabled: StateFlow<Boolean> = interceptScroll.asStateFlow()

    private val oldScoreboard = MutableStateFlow(false)

    /** True once the widget failed and the old scoreboard shows instead. */
    val oldScoreboardShown: StateFlow<Boolean> = oldScoreboard.asStateFlow()

    fun showOldScoreboard() {
        oldScoreboard.value = true
    }
}
