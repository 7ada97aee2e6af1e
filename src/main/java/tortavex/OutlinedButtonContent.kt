/*
 * Returns the content lambda for an outlined download button: the label, a small-padding spacer,
 * then the download icon.
 */
package tortavex

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdavio.bettingapp.R
import com.evdavio.tortavex.largePadding
import com.evdavio.tortavex.smallPadding
import composelayout.OutlinedButtonScope
import composelayout.SpacerComposables
import icons.tintedIcon
import app.textfield.BodyText
import theme.LocalAppColors

/**
 * The icon is as wide as largePadding and is tinted with the theme's iconTint, read when the
 * content composes.
 */
fun OutlinedButtonContent(label: String): @Composable OutlinedButtonScope.() -> Unit = {

    BodyText(label)

    SpacerComposables.spacer(Modifier.width(smallPadding))

    tintedIcon(
        resId = R.drawable.download,
        modifier = Modifier.width(largePadding),
        tintColor = LocalAppColors.current.iconTint,
    )
}
