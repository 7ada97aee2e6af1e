@file:JvmName("CasinoDataSource")

package app.callbacks2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.BodyText

/** Four texts in their order ([title], [subtitle], [label], [text]); a tap anywhere on the block runs [onClick]. */
@Composable
fun TextBlock(title: String, subtitle: String, label: String, text: String, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick).padding(16.dp)) {
        listOf(title, subtitle, label, text).forEach { BodyText(it) }
    }
}
