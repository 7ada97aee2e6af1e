package app.callbacks2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import theme.LocalAppColors

/** The cashier's notice: [title] over [message]; its one button ([buttonText]), a tap outside or back all call [onClose]. */
@Composable
fun CashierMessageDialog(title: String, buttonText: String, message: String, onClose: () -> Unit) =
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(buttonText, color = LocalAppColors.current.accent) } },
        title = { Text(title, color = LocalAppColors.current.textPrimary) },
        text = { Text(message, color = LocalAppColors.current.textPrimary) },
        containerColor = LocalAppColors.current.surface,
    )
