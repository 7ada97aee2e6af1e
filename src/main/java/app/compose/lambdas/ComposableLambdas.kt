package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.colors.AppColorsType
import app.theme.AppThemeKey
import app.animation.B2_2

object ComposableLambdas {

    /**
     * One shared instance, so every caller passes the same lambda object.
     */
    @JvmField
    val topBarContent: M0.a_2 = M0.a_2(288377622, IconContent, false)

    // Icon tinted with the colour taken from the theme's colour local.
    object IconContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // When the low two bits of changed equal 2 and composer.h() is true, only composer.D()
            // runs and no icon is emitted.
            if ((changed and 3) == 2 && composer.h()) {
                composer.D()
            } else {
                B2_2.a(
                    t0.f_2.a(),
                    null,
                    null,
                    (composer.p(AppThemeKey.localColors) as AppColorsType).iconTint(),
                    composer,
                    48,
                    4
                )
            }
        }
    }
}
