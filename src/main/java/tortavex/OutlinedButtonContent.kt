package tortavex

import androidx.compose.foundation.layout.Q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdavio.tortavex.TortaVexComposables
import composelayout.OutlinedButtonScope
import composelayout.SpacerComposables
import icons.tintedIcon
import app.textfield.BodyText
import theme.LocalAppColors

/**
 * Lays out the label, a small spacer, then the download icon, tinted from the current theme's
 * colours so it follows theme changes.
 */
fun OutlinedButtonContent(label: String): @Composable OutlinedButtonScope.() -> Unit = {

    BodyText(label)

    SpacerComposables.spacer(Q_2.p(Modifier, TortaVexComposables.smallPadding))

    tintedIcon(
        resId = R.drawable.download,
        modifier = Q_2.p(Modifier, TortaVexComposables.largePadding),
        tintColor = LocalAppColors.current.iconTint,
    )
}
