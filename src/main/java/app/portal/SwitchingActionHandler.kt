/*
 * Lets one untyped function object serve several call sites: the action code fixed at construction
 * decides how target and the argument are cast and used, and any code outside 0–4 writes a string
 * into a MutableState. Branch 1 returns the sports navigation mapper's item; every other branch
 * returns Unit. A mismatched target or argument surfaces as a ClassCastException only when
 * invoked.
 */
package app.portal

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.feature.cashier.ui.views.fragments.QuickDepositDialog
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent
import com.evdavio.apiclient.data.models.account.CurrencyModel as CurrencyItem
import com.valentinilk.shimmer.Shimmer
import registration.form.CurrencySettingsFragment
import sports.SportsMenuViewModel

// Several unrelated callbacks, chosen by action.
class SwitchingActionHandler(val target: Any, val action: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (action) {
            // Adds 20 SupportPlaceholder rows to the scope, all sharing the one Shimmer target.
            0 -> {
                (p1 as LazyListScope).items(20) {
                    SupportPlaceholder(target as Shimmer)
                }
                return Unit
            }
            1 -> {
                return (target as SportsMenuViewModel).navigationMapper.createItem("SPORTS", p1 as NavigationItem)
            }
            2 -> {
                (target as (TimeOutEvent) -> Unit).invoke(TimeOutEvent.OptionSelected(p1 as String))
                return Unit
            }
            // The field is assigned before updateSelectedCurrency is called, so that call runs
            // with the new currency already set.
            3 -> {
                val fragment = target as CurrencySettingsFragment
                fragment.selectedCurrency = p1 as CurrencyItem
                fragment.updateSelectedCurrency()
                return Unit
            }
            4 -> {
                val dialog = target as QuickDepositDialog
                // True shows deposit success; false dismisses the dialog even if its state was
                // already saved.
                if (p1 as Boolean) {
                    dialog.showDepositSuccess()
                } else {
                    dialog.dismissAllowingStateLoss()
                }
                return Unit
            }
            else -> {
                (target as MutableState<String>).value = p1 as String
                return Unit
            }
        }
    }
}
