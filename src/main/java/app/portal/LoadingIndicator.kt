/*
 * Draws a tinted icon from a resource id, tilted 10 degrees counterclockwise and fixed at the 50
 * dp default size, which other code can also read from the object.
 */
package app.portal

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.howitworks.tintedIcon
import androidx.compose.ui.draw.rotate

/**
 * Icon drawn at [defaultSize].
 */
public object LoadingIndicator {
  public val defaultSize: Dp = 50.dp

  @Composable
  public fun showProgress(imgRes: Int) {
    tintedIcon(imgRes, Modifier.rotate(-10.0f).size(LoadingIndicator.defaultSize))
  }
}
