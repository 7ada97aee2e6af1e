/*
 * Wraps the list of sorting methods in a card with full width, 8dp rounded corners, the theme's
 * surface color and 2dp elevation, tagged for tests.
 */
package app.referral.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evdavio.raf.v2.data.model.SortingMethod
import theme.LocalAppColors
import kotlin.enums.EnumEntries

@Composable
internal fun SortingMethodDialog(
    onDismiss: () -> Unit,
    methodEntries: EnumEntries<SortingMethod>,
    selectedMethod: SortingMethod,
    onMethodSelected: (SortingMethod) -> Unit
) {
    Card(
        modifier = Modifier
            .testTag("raf2_sortingMethodDialog")
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = LocalAppColors.current.surface,
        elevation = 2.dp,
    ) {
        SortingMethodDialogContent(onDismiss, methodEntries, selectedMethod, onMethodSelected)
    }
}
