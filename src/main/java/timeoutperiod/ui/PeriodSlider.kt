package timeoutperiod.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.evdavio.bettingapp.R
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutUiState
import portal.PortalItem

/** A period of the slider, a circle [height] across; the selected one reports itself through [onEvent]. */
internal fun PeriodSliderItem(item: PortalItem, height: Dp, onEvent: (TimeOutEvent) -> Unit): @Composable (Boolean) -> Unit =
    { selected -> TimeOutItem(height.value, onEvent)(item, selected) }

/** The password field's label. */
@Composable
internal fun PasswordInputLabel(@Suppress("UNUSED_PARAMETER") state: TimeOutUiState) = Text(stringResource(R.string.timeout_password))
