package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import theme.LocalAppColors

/** A failure told in [message]; its one button ([buttonText]), a tap outside or back all call [onDismissRequest]. */
@Composable
fun ErrorDialog(message: String, buttonText: String, onDismissRequest: () -> Unit) =
    MessageDialog(Icons.Filled.Warning, LocalAppColors.current.error, message, buttonText, onDismissRequest)

/** A success told in [message]; its one button ([buttonText]), a tap outside or back all call [onDismissRequest]. */
@Composable
fun SuccessDialog(message: String, buttonText: String, onDismissRequest: () -> Unit) =
    MessageDialog(Icons.Filled.CheckCircle, LocalAppColors.current.success, message, buttonText, onDismissRequest)

/** A notice told in [message], with [icon] when one is given; its one button ([buttonText]), a tap outside or back all call [onDismissRequest]. */
@Composable
fun MessageDialog(icon: ImageVector? = null, tint: Color = Color.Unspecified, message: String, buttonText: String, onDismissRequest: () -> Unit) =
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text(buttonText, color = LocalAppColors.current.accent) } },
        icon = icon?.let { { Icon(it, contentDescription = null, tint = tint) } },
        text = { Text(message, color = LocalAppColors.current.textPrimary) },
        containerColor = LocalAppColors.current.surface,
    )
