/*
 * Lays out the sorting choices: a close icon at the top end, then one text row per enum entry in
 * declaration order, with spacers between them. The selected method is drawn in the accent color
 * and has no click handler. Tapping any other method reports it through onMethodSelected and then
 * calls onDismiss, so the dialog closes after every change. With no entries, only the close icon
 * shows.
 */
package app.referral.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdavio.raf.v2.data.model.SortingMethod
import components.VerticalSpacer
import sorting.getLabel
import theme.LocalAppColors
import kotlin.enums.EnumEntries

@Composable
internal fun SortingMethodDialogContent(
    onDismiss: () -> Unit,
    methodEntries: EnumEntries<SortingMethod>,
    selectedMethod: SortingMethod,
    onMethodSelected: (SortingMethod) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(8.dp),
    ) {
        Icon(
            painter = painterResource(2131232536),
            contentDescription = null,
            modifier =
                Modifier
                    .testTag("raf2_sortingMethodDialog_close")
                    .clickable(onClick = onDismiss)
                    .padding(8.dp)
                    .size(16.dp)
                    .align(Alignment.End),
            tint = LocalAppColors.current.textPrimary,
        )
        VerticalSpacer()

        val lastIndex = methodEntries.lastIndex
        methodEntries.forEachIndexed { index, method ->
            // The already selected method is not clickable.
            val clickModifier =
                if (method != selectedMethod) {
                    Modifier.clickable {
                        onMethodSelected(method)
                        // Dismissal runs after the selection callback, so the caller receives the
                        // new method before the dialog goes away.
                        onDismiss()
                    }
                } else {
                    Modifier
                }
            Text(
                text = stringResource(method.getLabel()),
                modifier =
                    Modifier
                        .testTag("raf2_sortingMethodDialog_method")
                        .fillMaxWidth()
                        .then(clickModifier)
                        .padding(8.dp),
                color =
                    if (method == selectedMethod) {
                        LocalAppColors.current.accent
                    } else {
                        LocalAppColors.current.textPrimary
                    },
            )

            // Spacers go between rows only. With three entries, lastIndex is 2, so spacers follow
            // rows 0 and 1.
            if (index != lastIndex) {
                VerticalSpacer()
            }
        }
    }
}
