package app.alleto

import androidx.compose.runtime.Composer
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import flows.collectAsState
import lambdas.ComposableLambdaFactory
import ui.style.LocalDensity

class ComposeScreen(private val fragment: FullJalvedorFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // Skips the whole screen when the same changed-bits check passes.
        if ((p1 and 3) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            val state =
                fragment.viewModel.uiState.collectAsState(p0)

            LocalDensity.provide(
                null,
                null,
                null,
                null,
                null,
                null,
                ComposableLambdaFactory.create(
                    -1610747951,
                    ComposeContent(target1 = state),
                    p0,
                ),
                p0,
                1572864,
                63,
            )
        }
    }
}
