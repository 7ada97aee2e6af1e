package app.compose.lambdas

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.competitions.ui.InvokeCallback

class AnimatedCloseButton(val onClick: () -> Unit) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = Modifier.fillMaxSize(1.0f)
        composer.startReplaceGroup(-1010051460)
        val onClickChanged = composer.changed(onClick)
        var remembered = composer.rememberedValue()
        // The click wrapper is rebuilt only when composer.changed(onClick) is true or the stored slot is
        // Composer.Empty. Otherwise the stored wrapper is reused.
        if (onClickChanged || remembered == Composer.Empty) {
            remembered = InvokeCallback(0, onClick)
            composer.updateRememberedValue(remembered)
        }
        // The cast relies on the slot holding the wrapper stored just above.
        val function = remembered as () -> Unit
        composer.endReplaceGroup()
        // Clickable full-size scrim with a half-transparent black background.
        // Kotlin source hands no Composer to a composable: the box runs as a composable lambda.
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            Box(
                modifier.clickable(null, null, onClick = function)
                    .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
