/*
 * Root composable for the full jalvedor screen. It collects the fragment view model's uiState as
 * Compose State and renders ComposeContent inside AppTheme. When Compose reports no change and the
 * composer is skipping, it skips the group instead.
 */
package app.alleto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import theme.AppTheme

class ComposeScreen(private val fragment: FullJalvedorFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        if ((p1 and 3) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            (@Composable {
            // collectAsState subscribes while this composition is active, and it triggers
            // recomposition whenever uiState emits a new value.
            val state =
                fragment.viewModel.uiState.collectAsState()

            // composableLambda wraps ComposeContent under a fixed key at this call site. The inner
            // content receives the State object itself, not its current value.
            val content =
                composableLambda(
                    currentComposer,
                    -1610747951,
                    true,
                    ComposeContent(target1 = state),
                )
            AppTheme { content(currentComposer, 0) }
            } as (Composer, Int) -> Unit)(p0, 0)
        }
    }
}
