/*
 * Holds ready-made composable lambdas for slot parameters. Two take AnimatedVisibilityScope
 * receivers and just call previewFooter and previewEmptyState. One is a RowScope button label in
 * onAccent color. One is a search icon followed by a spacer.
 */
package app.signup.ui

import theme.LocalAppColors
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.textfield.BodyText

object FieldPreviews {
    val visibilityComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        previewFooter()
    }
    val animatedContentComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        previewEmptyState()
    }
    val buttonLabelComposable: @Composable RowScope.() -> Unit = {
        BodyText(
            text = stringResource(id = R.string.capture_image),
            color = LocalAppColors.current.onAccent
        )
    }
    val searchFieldComposable = @Composable {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "search",
            tint = LocalAppColors.current.iconTint
        )
        // Width only gives a gap in a horizontal parent, where it separates the icon from what
        // comes next.
        Spacer(modifier = Modifier.width(8.dp))
    }
}
