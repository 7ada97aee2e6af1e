@file:JvmName("CompetitionTheme")

package competition

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A crack-the-code competition's page in the app's theme: [header] above [content]. */
@Composable
fun Theme(header: @Composable () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    AppTheme {
        Column(modifier) {
            header()
            content()
        }
    }
}
