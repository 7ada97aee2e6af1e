/*
 * Declares the single injection method of the reality-check fragment.
 */
package obrevo.di

import com.evdavio.feature.obrevo.ui.views.fragments.RealityCheckFragment

/** Injects the reality-check screen. */
interface RealityCheckComponent {
    fun injectRealityCheck(realityCheckFragment: RealityCheckFragment)
}
