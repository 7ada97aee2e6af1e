@file:JvmName("CasinoDataSource")

package app.callbacks2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import shapes.ItemShape
import styles.ShapeSpec
import styles.TypographySpec
import theme.AppTheme

/** Four texts in their order ([title], [subtitle], [label], [text]); a tap anywhere on the block runs [onClick]. */
@Composable
fun TextBlock(title: String, subtitle: String, label: String, text: String, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick).padding(16.dp)) {
        listOf(title, subtitle, label, text).forEach { BodyText(it) }
    }
}

/**
 * A casino block: [content] on a [background] surface of the [style] outline with a [border] edge and an [elevation]
 * shadow, inset by [padding], its parts [spacing] apart and its text in [foreground].
 */
@Composable
@JvmName("CasinoLayout")
fun CasinoLayout(
    theme: AppTheme,
    background: Color,
    foreground: Color,
    border: Color,
    shape: ShapeSpec,
    typography: TypographySpec,
    elevation: Dp,
    padding: Dp,
    spacing: Dp,
    style: ItemShape,
    content: @Composable () -> Any?,
) {
    Surface(shape = style, color = background, contentColor = foreground, border = BorderStroke(1.dp, border), shadowElevation = elevation) {
        Column(Modifier.padding(padding), verticalArrangement = Arrangement.spacedBy(spacing)) { content() }
    }
}
