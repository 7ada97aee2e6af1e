/*
 * Lays out a titled group: a column holding the title text, then a row that hosts the caller's
 * content in RowScope. The title and row are 6dp apart, row items are 8dp apart and aligned to the
 * top. The caller's modifier, or a blank Modifier when null, applies only to the outer column.
 */
package app.signup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Section(
    modifier: Modifier?,
    title: String,
    content: @Composable RowScope.() -> Unit
) {
    val verticalArrangement = Arrangement.spacedBy(6.dp)
    val horizontalAlignment = Alignment.Start
    Column(
        modifier = modifier ?: Modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = {
            Text(text = title)
            val horizontalArrangement = Arrangement.spacedBy(8.dp)
            val verticalAlignment = Alignment.Top
            Row(
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment,
                content = content
            )
        }
    )
}
