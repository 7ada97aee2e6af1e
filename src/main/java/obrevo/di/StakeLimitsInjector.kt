package obrevo.di

import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment

/** Injects the stake limits screen. */
interface StakeLimitsInjector {
    fun injectStakeAndObbeVikFragment(fragment: StakeAndObbeVikFragment)
}
