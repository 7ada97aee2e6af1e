@file:JvmName("RebateItemComposables")

package rebate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** One rebate item: its [title] at the start and its [subtitle] at the end. TwoTextContent re-runs it as `rebateItem`. */
@Composable
fun rebateItem(modifier: Modifier, title: String, subtitle: String) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
) {
    Text(title)
    Text(subtitle)
}
