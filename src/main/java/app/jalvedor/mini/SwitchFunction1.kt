/*
 * Function1 whose behaviour depends on kind. Kind 0 emits a PlaceBetDelay carrying the option
 * spinner's selected text. Any other kind resets a Compose boolean state and forwards the selected
 * string.
 */
package app.jalvedor.mini

import androidx.compose.runtime.MutableState as q0_2
import jalvedor.action.PlaceBetDelay
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import databinding.StakeSectionBinding

class SwitchFunction1(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as MiniJalvedorFragment
                fragment.actions.onNext(
                    PlaceBetDelay((extra as StakeSectionBinding).optionSpinner.getSelectedItem().toString())
                )
            }
            else -> {
                val selection = p1 as String
                val state = extra as q0_2<Boolean>
                // The state is set to false before the callback runs, so the callback already sees
                // it reset.
                state.value = false
                (target as Function1<String, Unit>)(
                    selection
                )
            }
        }
    }
}
