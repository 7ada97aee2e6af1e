package app.jalvedor.mini

import android.view.View
import app.ui.callbacks.FactoryLambda
import app.ui.callbacks2.DialogCallbackDispatcher
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import databinding.MiniBetslipBinding
import databinding.StakeSectionBinding

class MultiClickListener(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : View.OnClickListener {
    /**
     * Kind 0 expects a MiniJalvedorFragment and a StakeSectionBinding. Any other kind expects a
     * Snackbar and a click listener.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as MiniJalvedorFragment
                val topSection = (fragment.binding as MiniBetslipBinding).stakeSection

                // 1. Show keyboard
                topSection.numericKeyboard.visibility = View.VISIBLE

                // 2. Mark the stake views as active
                topSection.stakeContainer.setActivated(true)
                topSection.stakeText.setActivated(true)

                // 3. Re-apply the current stake to the stake text view
                with ((fragment.binding as MiniBetslipBinding).stakeSection.stakeText) {
                    setStake(getCurrentStake())
                }

                val stakeBinding: StakeSectionBinding = extra as StakeSectionBinding
                // 4. Initialise the keyboard value and register its listeners
                with(stakeBinding.numericKeyboard) {
                    // The keyboard starts from the stake already shown, so editing continues from
                    // that value.
                    setCurrentValue(stakeBinding.stakeText.getCurrentStake())
                    setListeners(
                        StakeConsumer(stakeBinding, fragment),
                        FactoryLambda(fragment, 6),
                        DialogCallbackDispatcher(2, fragment, stakeBinding),
                    )
                }
            }
            else -> {
                // Every kind other than 0 takes this path. The wrapped listener runs before the
                // snackbar call.
                val snackbar: BaseTransientBottomBar<*> = target as Snackbar
                (extra as View.OnClickListener).onClick(v)
                snackbar.b(1)
            }
        }
    }
}
