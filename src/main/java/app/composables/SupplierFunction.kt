/*
 * Delays one of seven actions on a captured target until invoke, with the index choosing which
 * one. Several build dependency objects from the target: an event info component, a feature
 * component, a placed-bets view model and a view model factory. One presses back on the security
 * settings screen, one turns an outcome into a horse racing outcome, and one refreshes the address
 * finder row from its presenter.
 */
package app.composables

import androidx.lifecycle.ViewModelProvider
import com.evdavio.apiclient.data.models.common.OutcomeBaseModel
import com.evdavio.apiclient.data.models.sports.HorseRacingOutcomeModel
import com.evdavio.feature.account.securitysettings.ui.SecuritySettingsActivity
import com.evdavio.feature.auth.ui.views.recyclerview.rows.registration.RegistrationAddressFinderRow
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsViewModel
import eventinfo.EventInfoComponent
import eventinfoprovider.EventInfoComponentProvider
import featurecomponent.FeatureComponent
import featureprovider.FeatureComponentProvider
import hosts.ViewModelFactoryHost
import registration.form.AddressFormPresenter

/**
 * Supplier whose body is selected by [index], working on the captured [target].
 */
@Suppress("UNCHECKED_CAST", "KotlinFunctionalInterface")
class SupplierFunction(
    val target: Any?,
    val index: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (index) {
            0 -> {
                (target as SecuritySettingsActivity).onBackPressedDispatcher.onBackPressed()
                Unit
            }
            1 -> EventInfoComponent((target as EventInfoComponentProvider).parentComponent)
            2 -> {
                val presenter = target as AddressFormPresenter
                val row = presenter.row as RegistrationAddressFinderRow
                // The new address model is always stored, but the row is bound again only when it
                // already holds an account creation model; if that is null, the row keeps the new
                // model without a rebind.
                val addressModel: RegistrationAddressFinderRow.AddressModel = presenter.buildAddressModel()
                row.addressModel = addressModel
                val accountCreationModel = row.accountCreationModel
                if (accountCreationModel != null) {
                    row.bind(accountCreationModel)
                }
                Unit
            }
            3 -> {
                val fragment = target as PlacedBetsFragment
                // A ViewModelProvider scoped to the fragment returns the PlacedBetsViewModel
                // already created for that fragment, or else builds one with the fragment's
                // factory.
                ViewModelProvider(fragment, fragment.viewModelFactory).get(PlacedBetsViewModel::class.java)
            }
            4 -> (target as ViewModelFactoryHost).viewModelFactory
            5 -> {
                val outcome = target as OutcomeBaseModel
                // An outcome that is already a horse racing outcome is returned as it is, and any
                // other is wrapped in a new HorseRacingOutcomeModel.
                if (outcome is HorseRacingOutcomeModel) outcome else HorseRacingOutcomeModel(outcome)
            }
            else -> FeatureComponent((target as FeatureComponentProvider).builder)
        }
    }
}
