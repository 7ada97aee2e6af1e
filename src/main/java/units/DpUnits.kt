package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Text sizes given in dp, so they keep their size whatever the user's font scale. */
class DpUnits {
    companion object {
        @Composable
        fun textUnit(value: Number): TextUnit = with(LocalDensity.current) { value.toFloat().dp.toSp() }
    }
}
