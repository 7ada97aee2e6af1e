package app.jalvedor.mini

import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import databinding.StakeSectionBinding
import su.g_2

class StakeConsumer(private val binding: StakeSectionBinding, private val fragment: MiniJalvedorFragment) : g_2<Double> {
    override fun accept(stakes: Double?) {
        // A null stake throws here, before the fragment is told of any change.
        binding.stakeText.setStake(stakes!!)
        fragment.onStakeChanged()
    }
}
