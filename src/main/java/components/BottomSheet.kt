package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A modal sheet from the bottom, shown while [isVisible]; swiping it away or tapping outside calls [onDismissAction]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    modifier: Modifier,
    isVisible: Boolean,
    onDismissAction: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (isVisible) {
        ModalBottomSheet(onDismissRequest = onDismissAction, modifier = modifier, content = content)
    }
}
