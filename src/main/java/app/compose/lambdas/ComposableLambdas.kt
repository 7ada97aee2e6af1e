package app.compose.lambdas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import theme.AppColors as AppColorsType
import theme.LocalAppColors

object ComposableLambdas {

    /**
     * One shared instance, so every caller passes the same lambda object.
     */
    @JvmField
    val topBarContent: ComposableLambda = composableLambdaInstance(288377622, false, IconContent)

    // Icon tinted with the colour taken from the theme's colour local.
    object IconContent : (Composer, Int) -> Unit {
        @OptIn(InternalComposeApi::class)
        override fun invoke(composer: Composer, changed: Int) {
            // When the low two bits of changed equal 2 and the composer is skipping, only skipToGroupEnd()
            // runs and no icon is emitted.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val tint = (composer.consume(LocalAppColors) as AppColorsType).iconTint
                // Kotlin source hands no Composer to a composable: the icon runs as a composable lambda.
                @Suppress("UNCHECKED_CAST")
                (@Composable { Icon(Icons.Filled.Close, null, tint = tint) } as (Composer, Int) -> Unit)(composer, 0)
            }
        }
    }
}
