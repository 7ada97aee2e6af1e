package composelayout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SpacerComposables {
    /** Empty space of the size [modifier] gives. */
    @Composable
    @JvmStatic
    fun spacer(modifier: Modifier) = Spacer(modifier)
}
