package uistate

import com.evdavio.raf.v2.data.model.RafLaunch

/** The refer-a-friend screen: loading the campaign, showing it, or the load failed (retry). */
sealed interface RafUiState {
    data object Loading : RafUiState

    data class Content(val launch: RafLaunch) : RafUiState

    data object Error : RafUiState
}
