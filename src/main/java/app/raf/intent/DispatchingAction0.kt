/*
 * Packs eight no-argument actions into one Function0 type. On invoke, target is cast to whatever
 * class the chosen branch needs, so a target that does not match its kind throws
 * ClassCastException. Branches either act on the target and return Unit, read a feature flag or a
 * dimension resource, or build a new object from the target's bindings.
 */
package app.raf.intent

import app.di.providers4.ServiceBindings
import casino.CasinoSearchFragment2
import coil.compose.AsyncImagePainter
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import com.evdavio.feature.obrevo.ui.activities.LimitHistoryActivity
import components.FormComposable
import network.NetworkModule

/**
 * Shared no-argument callback; [kind] selects the action run against [target].
 */
class DispatchingAction0(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {

    /**
     * Any kind outside 0 to 6, negative values included, falls to the else branch, which reads a
     * feature flag on an AuthenticationActivity.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as LimitHistoryActivity).finish()
            Unit
        }
        1 -> (target as RegistrationFragment).featureFlag.isEnabled("AD_5424_SPECIFIC_BINGO_STYLING")
        2 -> FormComposable(NetworkModule(4), (target as ServiceBindings).bindings)
        3 -> {
            (target as FullJalvedorFragment).handleAction()
            Unit
        }
        4 -> (target as AsyncImagePainter).s.value as coil.request.a_2
        // Kinds 5 and 6 read the same dimension resource, each from a different search fragment
        // class.
        5 -> (target as CasinoSearchFragment).resources.getDimensionPixelOffset(2131165419)
        6 -> (target as CasinoSearchFragment2).resources.getDimensionPixelOffset(2131165419)
        else -> (target as AuthenticationActivity).featureFlag.isEnabled("AD_5434_WEB_LOGIN_AND_REGISTRATION")
    }
}
