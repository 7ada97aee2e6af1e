/*
 * Takes each stake value from the numeric keyboard, shows it, then notifies the fragment.
 */
package app.jalvedor.mini

import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import databinding.StakeSectionBinding
import io.reactivex.functions.Consumer

class StakeConsumer(private val binding: StakeSectionBinding, private val fragment: MiniJalvedorFragment) : Consumer<Double> {
    override fun accept(stakes: Double?) {
        // Throws on a null stake.
        binding.stakeText.setStake(stakes!!)
        fragment.onStakeChanged()
    }
}
