@file:JvmName("FormComposable")

package form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A form's titled block: [title] over [subtitle], then [text]. */
@Composable
fun TitledBlock(modifier: Modifier, title: String, subtitle: String, text: String) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, style = MaterialTheme.typography.labelMedium)
        Text(text, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun FormPreview() {
    AppTheme {
        TitledBlock(Modifier.padding(16.dp), "Deposit limit", "Daily", "Set how much you can deposit each day.")
    }
}
