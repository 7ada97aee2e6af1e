/*
 * Acts as a zero-argument function whose behaviour is chosen by the kind given at construction.
 * Each branch casts the stored target to the one type it expects, then either builds a dependency
 * component or performs a UI action. Kinds 0 to 5 have their own branches and every other kind
 * falls through to the last branch. Action branches return Unit, and builder branches return the
 * new object.
 */
package app.providers2

import app.adapters.AccountModule
import app.adapters.ApiProviderFactory
import app.di.portal.TimeOutModule
import app.modules.ModuleProvider
import velderio.definitions.FeatureDefinitions
import app.velderio.di3.VelderioComponentImpl
import obrevo.di.TimeOutComponentImpl
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.jalvedor.ui.fragments.PlacedBetsFragment
import com.evdavio.feature.obrevo.ui.activities.LimitHistoryActivity
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.widgets.InPlayWidgetViewHolder
import kotlin.Unit

class ActionLambda(
    val target: Any,
    val kind: Int
) : () -> Any? {
    /**
     * A kind paired with a target of the wrong class makes the cast in its branch throw
     * ClassCastException rather than return null.
     */
    override fun invoke(): Any? {
        val targetValue = target
        when (kind) {
            0 -> {
                val a = (targetValue as ProviderRegistry).component
                val y = TimeOutModule()
                val v = AccountModule(2)
                val n = TimeOutComponentImpl(y, v, a)
                return n
            }
            1 -> {
                val c = (targetValue as PlacedBetsFragment).behaviour
                c.t(5)
                return Unit
            }
            2 -> {
                val b1 = targetValue as StakeAndObbeVikFragment
                // requireContext throws if the fragment is not attached, so this branch must run
                // while the fragment is attached.
                LimitHistoryActivity.startWith(b1.requireContext(), b1.getSelectedLimitType())
                return Unit
            }
            3 -> {
                // Returns an Int in pixels, resolved through the holder's context so the device
                // density applies.
                return (targetValue as InPlayWidgetViewHolder).getContext().getResources().getDimensionPixelSize(2131166673)
            }
            4 -> {
                (targetValue as () -> Unit).invoke()
                return Unit
            }
            5 -> {
                return MainActivity.provideValue(targetValue as MainActivity)
            }
        }
        // Reached for any unmatched kind, including negative ones, so the target must then be
        // FeatureDefinitions.
        val a2 = (targetValue as FeatureDefinitions).component
        val i = ModuleProvider(13)
        val u = ApiProviderFactory(13)
        val e = VelderioComponentImpl(u, i, a2)
        return e
    }
}
