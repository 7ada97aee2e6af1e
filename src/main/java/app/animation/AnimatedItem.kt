package app.animation

import androidx.compose.ui.graphics.vector.ImageVector

/** One entry of an item row: its text and the icon that leads it (dimmed while the row is off). */
class AnimatedItem(val label: String, val icon: ImageVector)
