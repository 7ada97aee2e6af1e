/*
 * Holds one reusable composable lambda that draws a filled check icon. It reads the theme's
 * iconTint each time it is invoked. Its null content description leaves the icon unlabeled for
 * accessibility services.
 */
package app.signup.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import theme.LocalAppColors

object TintedIconHolder {
    /** 20dp icon tinted with the theme's default icon color. */
    val tintedIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LocalAppColors.current.iconTint
        )
    }
}
