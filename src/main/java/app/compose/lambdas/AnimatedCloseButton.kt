package app.compose.lambdas

import androidx.compose.foundation.layout.Q_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class AnimatedCloseButton(val onClick: () -> Unit) : (T.y_2, Composer, Int) -> Unit {
    override fun invoke(scope: T.y_2, composer: Composer, changed: Int) {
        val modifier = Q_2.d(Modifier, 1.0f)
        composer.K(-1010051460)
        val onClickChanged = composer.J(onClick)
        var remembered = composer.v()
        // The click wrapper is rebuilt only when composer.J(onClick) is true or the stored slot is
        // Composer.Empty. Otherwise the stored wrapper is reused.
        if (onClickChanged || remembered == Composer.Empty) {
            remembered = InvokeAction(0, onClick)
            composer.n(remembered)
        }
        // The cast relies on the slot holding the wrapper stored just above.
        val function = remembered as () -> Unit
        composer.E()
        // Clickable full-size scrim with a half-transparent black background.
        d0.f_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.b_2.b(modifier, null, null, false, null, function, 28),
                Color.Black.copy(alpha = 0.5f),
                androidx.compose.ui.graphics.t_2.a
            ),
            composer,
            0
        )
    }
}
