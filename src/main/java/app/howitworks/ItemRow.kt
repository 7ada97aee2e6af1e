/*
 * Builds a bordered, padded row in Compose. ItemRow fills ItemRowLayout's slots with the item's
 * icon and label and leaves trailing empty. ItemRowLayout dims the content's text colour to
 * DISABLED_ALPHA when disabled, while ItemRowLeading animates the icon's alpha to the same value,
 * so icon and text dim together.
 */
@file:JvmName("ItemRowKt")

package app.howitworks

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.animation.AnimatedItem
import content.ComposableContent

/** An item's row: its icon (in [iconColor]) and its label (in [textColor]) on a bordered surface. */
@Composable
@JvmName("ItemRow")
fun ItemRow(
    item: AnimatedItem,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    iconColor: Color,
    textColor: Color,
) {
    // The icon takes its tint from LocalContentColor, so providing iconColor here colours it apart
    // from contentColor and textColor.
    ItemRowLayout(
        modifier,
        { CompositionLocalProvider(LocalContentColor provides iconColor) { ItemRowLeading(item, Modifier, enabled) } },
        {},
        enabled,
        shape,
        backgroundColor,
        contentColor,
        borderColor,
        textColor,
    ) { Text(item.label) }
}

/** The item's icon; it fades to the disabled alpha when [state] turns off. */
@Composable
fun ItemRowLeading(item: AnimatedItem, modifier: Modifier, state: Boolean) {
    // Because the alpha is animated rather than set, toggling state fades between 1 and 0.38
    // instead of jumping.
    val alpha by animateFloatAsState(if (state) 1f else DISABLED_ALPHA, label = "itemRowLeading")
    Icon(item.icon, contentDescription = null, modifier = modifier.alpha(alpha))
}

/** A row's frame: [leading], then [content] in [textColor] taking the free width, then [trailing]. A disabled row's text is dimmed. */
@Composable
@JvmName("ItemRowLayout")
fun ItemRowLayout(
    modifier: Modifier,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    enabled: Boolean,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    textColor: Color,
    content: ComposableContent,
) {
    Surface(modifier, shape = shape, color = backgroundColor, contentColor = contentColor, border = BorderStroke(1.dp, borderColor)) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            leading()
            // weight(1f) measures leading and trailing first, so they keep their own width and the
            // text box takes whatever is left.
            Box(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                // When disabled, textColor keeps its hue and only its alpha becomes 0.38.
                CompositionLocalProvider(LocalContentColor provides if (enabled) textColor else textColor.copy(alpha = DISABLED_ALPHA)) {
                    content.Content()
                }
            }
            trailing()
        }
    }
}

/**
 * Shared by the icon fade and the text dimming.
 */
private const val DISABLED_ALPHA = 0.38f
