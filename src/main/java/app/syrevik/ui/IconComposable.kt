/*
 * Composable lambda that, unless the skip check passes, draws IconVector's image through
 * IconView.render. The tint is the icon color read from AppTheme.LocalColors, and the modifier is
 * built from Modifier, 1f and the drop_down_button_margin dimension.
 */
package app.syrevik.ui

import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import colors.AppColors
import com.evdavio.bettingapp.R
import resources.Dimens
import theme.AppTheme
import vectors.IconVector
import widgets.IconView

internal object IconComposable : (Composer, Int) -> Unit {
  @OptIn(InternalComposeApi::class)
  override fun invoke(p1: Composer, p2: Int) {
    // This is the same check as in the card: unchanged inputs plus a skipping composer keep the
    // previous output.
    if ((p2 and 3) == 2 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      val image: ImageVector = IconVector.create()
      // Reading LocalColors through consume makes this composable recompose when the provided
      // theme colors change.
      val tint: Long = (p1.consume(AppTheme.LocalColors) as AppColors).iconColor()
      IconView.render(image, "", M_2.f(Q_2.d(Modifier, 1f), Dimens.dimension(p1, R.dimen.drop_down_button_margin)), tint, p1, 48, 0)
    }
  }
}
