package ui.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.R

/** The brand art that [ProviderHolder.firstProvider] hands out when nothing else is provided. */
object LogoArt {
    @Composable
    fun logo(): Painter = painterResource(R.drawable.bvlogo)
}
