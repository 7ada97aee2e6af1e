@file:JvmName("ComposeWidgets")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.LabelText
import stepdata.ComposeDataModel
import theme.LocalAppColors

/** Step [index] (from 0) as its number in a circle: in the accent colour when [enabled], else greyed. */
@Composable
fun IndexContent(index: Int, enabled: Boolean) {
    val colors = LocalAppColors.current
    Box(
        Modifier.size(24.dp).background(if (enabled) colors.accent else colors.textDisabled, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        LabelText("${index + 1}", color = colors.onAccent)
    }
}

/** A registration step's heading: its [title] (the step's [model] holds no field that shows). */
@Composable
fun ModelContent(model: ComposeDataModel, title: String) {
    LabelText(title, color = LocalAppColors.current.textPrimary)
}
